package com.example.lejiaxueche;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.example.lejiaxueche.app.utils.SPUtils;
import com.example.lejiaxueche.server.LejServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;

/**
 * The start command (README), no test: the replacement server, the launcher with lej.server set, its
 * first screen in target/start.png. -Dtab=N: seed user 13800000001 logged in, tab N in start-tabN.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        LejServer server = new LejServer().start();
        System.setProperty("lej.server", server.url());
        Application app = RuntimeEnvironment.getApplication();
        // the native graphics runtime looks up its NIO buffer classes once, on its first such call: made here on
        // the main thread, as Glide's threads abort the JVM when they make it ("Class not found: java/nio/...")
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(ByteBuffer.allocate(4));
        String tab = System.getProperty("tab");
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (tab != null) {
            SPUtils.putBoolean(app, "login_success", true);
            SPUtils.putBoolean(app, "FirstRun", false);
            SPUtils.putString(app, "open_id", "oU_li");
            SPUtils.putString(app, "login_phone_no", "13800000001");
            intent.putExtra("index", Integer.parseInt(tab));
        }
        Activity activity = launch(intent);
        // a screen that hands over at once (the launcher without a login) is followed to the next one
        while (activity.isFinishing() && (intent = shadowOf(activity).getNextStartedActivity()) != null) {
            activity = launch(intent);
        }
        ServerRule.await(() -> false);
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File("target", tab == null ? "start.png" : "start-tab" + tab + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[StartApp] " + activity.getClass().getSimpleName() + " drawn to " + png.getAbsolutePath());
        server.stop();
    }

    @SuppressWarnings("unchecked")
    private static Activity launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }
}
