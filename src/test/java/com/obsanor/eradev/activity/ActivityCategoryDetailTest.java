/*
 * Tests the category screen against four served posts, three of them labelled Beach. The first
 * test expects exactly those three rows in served order and the category as the action-bar title.
 * It also expects that tapping a row starts the detail screen with that Place. The second test
 * expects the no-internet snackbar when there is no network and the server is down, and a full
 * reload after the server restarts and Retry is tapped.
 */
package com.obsanor.eradev.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import blogserver.BlogServer;
import com.obsanor.eradev.AppTest;
import com.obsanor.eradev.R;
import com.obsanor.eradev.model.Place;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ActivityCategoryDetailTest extends AppTest {

    void serveBeach() throws Exception {
        // Posts 1, 3 and 4 are the Beach posts, so a correct filter yields 3 items and Sanur sits
        // at index 1.
        serve(BlogServer.post("1", "Kuta", "<p>1</p>", "Beach"), BlogServer.post("2", "Uluwatu", "<p>2</p>", "Temple"),
                BlogServer.post("3", "Sanur", "<p>3</p>", "Beach"), BlogServer.post("4", "Nusa Dua", "<p>4</p>", "Beach"));
    }

    static ActivityCategoryDetail openBeach() {
        return open(ActivityCategoryDetail.class, from -> ActivityCategoryDetail.navigate(from, "Beach"));
    }

    @Test
    public void listsTheCategory() throws Exception {
        serveBeach();
        ActivityCategoryDetail activity = openBeach();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        waitUntil(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("Beach", activity.getSupportActionBar().getTitle());
        // Measuring and laying out into a 500x1000 area makes the RecyclerView create its child
        // views; before that, getChildAt returns null.
        list.measure(0, 0);
        list.layout(0, 0, 500, 1000);
        assertEquals("Sanur", ((TextView) list.getChildAt(1).findViewById(R.id.title)).getText().toString());
        list.getChildAt(1).performClick();
        // The intent the click started carries the Place under key.EXTRA_OBJ; id "3" is Sanur.
        assertEquals("3", ((Place) next(activity).getSerializableExtra("key.EXTRA_OBJ")).id);
    }

    @Test
    public void failureOffersRetry() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the expected message the no-internet text rather than a
        // general failure.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        serveBeach();
        server.stop();
        ActivityCategoryDetail activity = openBeach();
        waitUntil(() -> snackbar(activity) != null);
        assertEquals(activity.getString(R.string.no_internet_text_plain), snackbar(activity));
        // Restarts the same server object, so it still holds the four posts when Retry triggers
        // the reload.
        server.start();
        activity.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        waitUntil(() -> list.getAdapter().getItemCount() == 3);
    }
}
