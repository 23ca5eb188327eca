/*
 * A test helper whose state is process-wide: one HttpServer on localhost:8765 and the settings
 * string it serves, both static, so they persist across tests in the JVM. start() always calls
 * serve() first, then builds MainActivity with Robolectric and idles the main looper until the
 * page is set up. click() and press() then drive the activity as a user would.
 */
package com.belrivio.dailyword;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebResourceRequest;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/** Runs the settings server (stubs/server on localhost) and starts MainActivity as the launcher does. */
final class Launch {
    static final String HOME = "http://localhost:8765/dailyword/";
    private static HttpServer server;
    /** A settings file served in place of stubs/server's, or null. */
    private static String settings;

    static void serve(String settingsFile) throws IOException {
        settings = settingsFile;
        if (server == null) {
            // A backlog of 0 lets the system choose its default queue length.
            server = HttpServer.create(new InetSocketAddress("localhost", 8765), 0);
            server.createContext("/", exchange -> {
                // The settings field is read on every request, so a later serve() call changes
                // what an already running server answers; when it is null, the request path is
                // looked up as a file under stubs/server.
                byte[] body = settings != null ? settings.getBytes(StandardCharsets.UTF_8)
                        : Files.readAllBytes(Paths.get("stubs/server", exchange.getRequestURI().getPath()));
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
                exchange.close();
            });
            server.start();
        }
    }

    static void stopServer() {
        if (server != null) {
            server.stop(0);
            // Cleared so the next serve() binds the port again; until then, settings requests fail
            // to connect.
            server = null;
        }
    }

    static Intent launcher() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
    }

    /** Starts MainActivity and waits until its page is set up; settingsFile null serves stubs/server's. */
    static MainActivity start(String settingsFile, Intent intent) throws IOException {
        serve(settingsFile);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // setup() returns before webActive is set, so the looper is idled until it is set or the
        // wait times out.
        idleUntil(() -> activity.webActive);
        return activity;
    }

    static MainActivity start() throws IOException {
        return start(null, launcher());
    }

    static String settings(boolean ad, int adCount, int version) {
        return "{\"url\": \"" + HOME + "\", \"ad\": " + ad + ", \"ad_count\": " + adCount + ", \"version\": " + version
                + ", \"update_url\": \"market://details?id=com.belrivio.dailyword\"}";
    }

    static void idleUntil(BooleanSupplier done) {
        // The 10-second deadline ends the wait without failing, so callers assert the outcome
        // themselves.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            // Idling runs work posted to the main thread, and the 20 ms sleep gives other threads
            // time to deliver responses.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Presses a button of the dialog on top and lets it act. */
    static void press(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Follows a page link as the WebView would: true when the app took it. */
    static boolean click(MainActivity activity, String url) {
        WebResourceRequest request = (WebResourceRequest) Proxy.newProxyInstance(Launch.class.getClassLoader(),
                new Class<?>[] {WebResourceRequest.class}, (proxy, method, args) -> Uri.parse(url));
        return shadowOf(activity.webView).getWebViewClient().shouldOverrideUrlLoading(activity.webView, request);
    }
}
