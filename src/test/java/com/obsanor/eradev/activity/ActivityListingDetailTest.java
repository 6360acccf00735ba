/*
 * Tests the listing detail screen, driving it with Places whose HTML content holds labelled
 * Address, Website and Directions paragraphs and images. From that content the screen is expected
 * to fill the address and website rows and to show the maps row only when a Directions link
 * exists. It is also expected to drop the first image from the rendered HTML while keeping it in
 * the gallery. The binding is read by reflection so tests can reach the views directly. The
 * favorite test relies on the DAO state its first click leaves behind.
 */
package com.obsanor.eradev.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.obsanor.eradev.AppTest;
import com.obsanor.eradev.R;
import com.obsanor.eradev.data.ThisApp;
import com.obsanor.eradev.databinding.ActivityListingDetailBinding;
import com.obsanor.eradev.model.Place;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.junit.Test;

public class ActivityListingDetailTest extends AppTest {
    /**
     * Three images, the first wrapped in a link. All three are expected in the gallery, but 1.png
     * must be missing from the rendered HTML. The Directions link holds -8.7180,115.1686, which
     * the navigation intents are expected to contain as -8.718,115.1686, without the trailing
     * zero.
     */
    static final String FULL = "<a href=\"http://127.0.0.1:1/1.png\"><img src=\"http://127.0.0.1:1/1.png\"></a><p>Intro</p>"
            + "<img src=\"http://127.0.0.1:1/2.png\"><img src=\"http://127.0.0.1:1/3.png\">"
            + "<p><b>Address:</b> Jl. Pantai Kuta</p><p><b>Website:</b> <a href=\"https://kuta.example\">Kuta site</a></p>"
            + "<p><b>Directions:</b> <a href=\"https://maps.google.com/?q=-8.7180,115.1686\">map</a></p>";

    /**
     * Sets no coordinates, so any location the screen uses must come from the content's Directions
     * link. The link is what the share intent is expected to carry.
     */
    static Place place(String content, String... categories) {
        Place place = new Place();
        place.id = "7";
        place.title = "Kuta Beach";
        place.link = "http://127.0.0.1:1/p/7.html";
        place.content = content;
        place.category = Arrays.asList(categories);
        return place;
    }

    /**
     * Overloads AppTest.open by argument count, starting the screen the way its own navigate does.
     */
    static ActivityListingDetail open(Place place) {
        return open(ActivityListingDetail.class, from -> ActivityListingDetail.navigate(from, place));
    }

    static ActivityListingDetailBinding binding(ActivityListingDetail activity) throws Exception {
        // Read by reflection with setAccessible; the name must match the activity's field name or
        // getDeclaredField throws NoSuchFieldException.
        Field field = ActivityListingDetail.class.getDeclaredField("binding");
        field.setAccessible(true);
        return (ActivityListingDetailBinding) field.get(activity);
    }

    @Test
    public void showsThePlace() throws Exception {
        ActivityListingDetailBinding b = binding(open(place(FULL, "Beach", "Nature")));
        assertEquals("Kuta Beach", b.title.getText().toString());
        assertEquals("Jl. Pantai Kuta", b.address.getText().toString());
        assertEquals("Kuta site", b.websiteText.getText().toString());
        assertEquals(View.VISIBLE, b.lytMaps.getVisibility());
        assertEquals(3, b.galleryRecycler.getAdapter().getItemCount());
        assertEquals(2, b.flexCategory.getChildCount());
        assertEquals("Nature", ((TextView) b.flexCategory.getChildAt(1)).getText().toString());
        // The shadow records the last loadDataWithBaseURL call, and its data field is the HTML the
        // WebView was given.
        String html = shadowOf(b.content).getLastLoadDataWithBaseURL().data;
        assertFalse(html.contains("1.png"));
        assertTrue(html.contains("2.png") && html.contains("Intro"));
    }

    @Test
    public void hidesWhatTheContentLacks() throws Exception {
        // A first image with no surrounding link is still removed. An address without Directions
        // shows a row that is not clickable, with maps and website hidden. No categories hides the
        // category chips.
        ActivityListingDetailBinding b = binding(open(place("<p><img src=\"b.png\"><b>Address:</b> Jl. Pantai Kuta</p>")));
        assertFalse(shadowOf(b.content).getLastLoadDataWithBaseURL().data.contains("b.png"));
        assertEquals(View.VISIBLE, b.lytAddress.getVisibility());
        assertFalse(b.lytAddress.isClickable());
        assertEquals(View.GONE, b.lytMaps.getVisibility());
        assertEquals(View.GONE, b.lytWebsite.getVisibility());
        assertEquals(View.GONE, b.flexCategory.getVisibility());

        // An img without src is kept, since its alt text survives. With no labelled fields, the
        // whole info block and its divider are hidden.
        b = binding(open(place("<p><img alt=\"no source\">Nothing else</p>")));
        assertTrue(shadowOf(b.content).getLastLoadDataWithBaseURL().data.contains("no source"));
        assertEquals(View.GONE, b.lytInfo.getVisibility());
        assertEquals(View.GONE, b.dividerInfo.getVisibility());
    }

    @Test
    public void favoriteToggles() throws Exception {
        ActivityListingDetail activity = open(place(FULL));
        binding(activity).fab.performClick();
        // The first click stores the place in the DAO under id "7". The second open at 387 is
        // expected to read that stored state and show the added icon before its click removes the
        // entry.
        assertEquals("Kuta Beach", ThisApp.dao().getListing("7").title);
        assertEquals(activity.getString(R.string.add_to_favorite), snackbar(activity));
        assertEquals(R.drawable.ic_favorite_added, shadowOf(binding(activity).fab.getDrawable()).getCreatedFromResId());

        activity = open(place(FULL));
        assertEquals(R.drawable.ic_favorite_added, shadowOf(binding(activity).fab.getDrawable()).getCreatedFromResId());
        binding(activity).fab.performClick();
        assertNull(ThisApp.dao().getListing("7"));
        assertEquals(activity.getString(R.string.remove_from_favorite), snackbar(activity));
        assertEquals(R.drawable.ic_favorite, shadowOf(binding(activity).fab.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void linksStartTheirScreens() throws Exception {
        ActivityListingDetail activity = open(place(FULL, "Beach"));
        ActivityListingDetailBinding b = binding(activity);
        shadowOf(activity).clickMenuItem(R.id.action_share);
        Intent share = next(activity);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("http://127.0.0.1:1/p/7.html", share.getStringExtra(Intent.EXTRA_TEXT));
        // Both the navigate button and the address row must start the same ACTION_VIEW intent
        // carrying the Directions coordinates.
        for (View view : new View[]{b.btnNavigate, b.lytAddress}) {
            view.performClick();
            Intent navigate = next(activity);
            assertEquals(Intent.ACTION_VIEW, navigate.getAction());
            assertTrue(navigate.getDataString().contains("-8.718,115.1686"));
        }
        b.lytWebsite.performClick();
        assertEquals("https://kuta.example", next(activity).getDataString());
        b.btnOpen.performClick();
        Intent maps = next(activity);
        assertEquals(ActivityMaps.class.getName(), maps.getComponent().getClassName());
        assertEquals("7", ((Place) maps.getSerializableExtra(ActivityMaps.EXTRA_OBJ)).id);
        // The gallery needs a layout before findViewHolderForAdapterPosition can return a holder;
        // position 1 is expected back as key.EXTRA_POS.
        b.galleryRecycler.measure(0, 0);
        b.galleryRecycler.layout(0, 0, 1000, 300);
        b.galleryRecycler.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent gallery = next(activity);
        assertEquals(ActivityFullScreenImage.class.getName(), gallery.getComponent().getClassName());
        assertEquals(1, gallery.getIntExtra("key.EXTRA_POS", -1));
        // Chip 0 is "Beach", the only category passed to place(), and it must start the category
        // screen with that name as key.EXTRA_OBJ.
        b.flexCategory.getChildAt(0).performClick();
        assertEquals("Beach", next(activity).getStringExtra("key.EXTRA_OBJ"));
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }
}
