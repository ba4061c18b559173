package com.lorveza.anubhavmedia;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.*;

import backend.Backend;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.time.Duration;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

/* The start, not a test: runs the app in its host and prints the home screen. Its helpers serve the tests. */
@RunWith(RobolectricTestRunner.class)
public class Start {
    /* Starts the backend stand-in once and points the app's http:// calls at it through the proxy setting. */
    static void backend() throws Exception {
        if (System.getProperty("http.proxyPort") == null) {
            HttpServer server = Backend.start(new File("stubs/backend"));
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        }
    }

    /* Volley answers on the main looper: idles it until done holds, 10 s at most. */
    static void until(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 200 && !done.call(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void start() throws Exception {
        backend();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Splash splash = Robolectric.buildActivity(Splash.class, launcher).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent next = shadowOf(splash).getNextStartedActivity();
        MainActivityhome home = Robolectric.buildActivity(MainActivityhome.class, next).setup().get();
        ListView list = (ListView) home.findViewById(R.id.listView);
        until(() -> list.getAdapter() != null);
        System.out.println(home.getTitle());
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            System.out.println(((TextView) row.findViewById(R.id.textViewname)).getText() + " ("
                    + ((TextView) row.findViewById(R.id.textViewunreadmsg)).getText() + ")");
        }
    }
}
