package com.example.lejiaxueche;

import com.example.lejiaxueche.server.LejServer;

import android.os.Looper;

import org.junit.rules.ExternalResource;

import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the replacement backend on 127.0.0.1 (free port) for a test, points lej.server at it and
 * stops it afterwards. Tests read what the server stored through {@link #server}.
 */
public class ServerRule extends ExternalResource {
    public LejServer server;

    @Override
    protected void before() throws Throwable {
        server = new LejServer().start();
        System.setProperty("lej.server", server.url());
    }

    @Override
    protected void after() {
        shadowOf(Looper.getMainLooper()).idle(); // runs what a last click left queued (ButterKnife re-enables clicks so)
        System.clearProperty("lej.server");
        server.stop();
    }

    /** Runs the main looper until the condition holds (answers arrive on OkHttp's threads), at most 15 s. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 750 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
