/*
 * Base class for the Robolectric screen tests. Two kinds of state are shared: the server field,
 * which serve() or a subclass sets and reset() stops after every test, and the static AppConfig
 * objects, which reset() replaces. The helpers run the main looper so that posted work has
 * finished before they read results. open() lets a screen start the way a real caller would start
 * it. waitUntil() polls for work done on other threads.
 */
package com.obsanor.eradev;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import blogserver.BlogServer;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;

import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * What the screen tests share: the blog server stand-in, the config reset, waits and look-ups.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Stays null when a test never serves posts, so reset() checks for null before stopping.
     */
    protected BlogServer server;

    @After
    public void reset() {
        if (server != null) server.stop();
        // AppConfig.general and AppConfig.ads are static, so a setting changed by one test, such
        // as maps_pagination_count, would carry into later tests unless these objects are replaced
        // here.
        AppConfig.general = new AppConfig.General();
        AppConfig.ads = new AppConfig.Ads();
    }

    // the app reads its blog from these posts, on 127.0.0.1
    protected void serve(JSONObject... posts) throws Exception {
        server = new BlogServer(new JSONArray(Arrays.asList(posts)));
        // start() returns the base URL, which is stored in blogger_url so every blog request the
        // app makes goes to this server.
        AppConfig.general.blogger_url = server.start();
    }

    // a screen as another screen's navigate() starts it
    protected static <T extends Activity> T open(Class<T> type, Consumer<Activity> navigate) {
        // A bare Activity serves as the caller, since navigate only needs a context that can start
        // the next screen.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        navigate.accept(from);
        // The recorded intent is passed to buildActivity, so the target screen reads its extras
        // exactly as navigate wrote them.
        return Robolectric.buildActivity(type, next(from)).setup().get();
    }

    protected static Intent next(Activity activity) {
        // Idles first so that a start posted to the main looper is recorded before the intent is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    protected static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // Up to 300 rounds. Each round advances the looper clock by 100 ms and sleeps 10 ms of
        // real time so background threads can progress. That is about 30 s of looper time and at
        // least 3 s of real time before the final assert fails the test.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    protected static GoogleMap map(AppCompatActivity activity) {
        // A one-element array lets the callback store the map. The result stays null if
        // getMapAsync does not call back during the idle.
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        shadowOf(Looper.getMainLooper()).idle();
        return map[0];
    }

    protected static String snackbar(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        // Uses Material's snackbar_text id; returns null when no snackbar is showing.
        TextView text = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }
}
