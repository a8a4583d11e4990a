package com.example.lejiaxueche;

import com.example.lejiaxueche.server.LejServer;

import org.junit.rules.ExternalResource;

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
        System.clearProperty("lej.server");
        server.stop();
    }
}
