/*
 * Tests the maps screen against seven served listings, of which only five carry Directions
 * coordinates. Each test launches the screen through the launch intent or through navigate with
 * one Place. It then waits for background loads and checks markers, slider cards, camera target
 * and menu state. maps_pagination_count is lowered to 2, and the expected five markers and five
 * cards show that every page was read and only geotagged listings were kept. Stopping and
 * restarting the server drives the failure and retry paths.
 */
package com.obsanor.eradev.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import blogserver.BlogServer;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.obsanor.eradev.AppConfig;
import com.obsanor.eradev.AppTest;
import com.obsanor.eradev.R;
import com.obsanor.eradev.data.ThisApp;
import com.obsanor.eradev.model.Place;

import java.time.Duration;
import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class ActivityMapsTest extends AppTest {

    /**
     * The coordinates are built from n, so listing 2 sits at -8.2,115.2, which the camera check at
     * 514 expects. An ungeotagged listing has an address but no Directions link.
     */
    static JSONObject listing(int n, boolean geotagged, String label) throws Exception {
        return BlogServer.post("" + n, "Place " + n, "<img src=\"http://127.0.0.1:1/" + n + ".png\"><b>Address:</b> Street " + n
                + (geotagged ? "<b>Directions:</b> <a href=\"https://m.example/?q=-8." + n + ",115." + n + "\">map</a>" : ""), label);
    }

    // seven listings, five geotagged, two a page
    ActivityMaps launchOnSeven() throws Exception {
        serve(listing(1, true, "Beach"), listing(2, true, "Temple"), listing(3, false, "Beach"), listing(4, true, "Beach"),
                listing(5, true, "Temple"), listing(6, false, "Temple"), listing(7, true, "Beach"));
        // Two per page means the seven listings can only all appear if the screen keeps requesting
        // pages.
        AppConfig.general.maps_pagination_count = 2;
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Confirms the manifest's launcher is ActivityMaps before building it from that intent.
        assertEquals(ActivityMaps.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(ActivityMaps.class, launch).setup().get();
    }

    static Marker marker(GoogleMap map, String title) {
        // Returns null when no marker has the title, so a missing place fails on the caller's use
        // of the marker.
        for (Marker marker : map.getMarkers()) if (marker.getTitle().equals(title)) return marker;
        return null;
    }

    static String placeId(Intent detail) {
        return ((Place) detail.getSerializableExtra("key.EXTRA_OBJ")).id;
    }

    static Place one() {
        Place place = new Place();
        place.id = "9";
        place.title = "Kuta";
        place.latitude = -8.7;
        place.longitude = 115.1;
        return place;
    }

    @Test
    public void showsAllPlacesPageByPage() throws Exception {
        ActivityMaps activity = launchOnSeven();
        waitUntil(() -> activity.binding.viewPager.getAdapter() != null);
        GoogleMap map = map(activity);
        assertEquals(5, map.getMarkers().size());
        assertEquals(5, activity.binding.viewPager.getAdapter().getCount());

        map.tapMarker(marker(map, "Place 5"));
        // The geotagged listings in order are 1, 2, 4, 5 and 7, so Place 5 is card index 3.
        assertEquals(3, activity.binding.viewPager.getCurrentItem());
        map.tapInfoWindow(marker(map, "Place 5"));
        assertEquals("5", placeId(next(activity)));

        activity.binding.viewPager.setCurrentItem(1);
        // Selecting page 1 (Place 2) must move the camera to -8.2,115.2 and open that marker's
        // info window.
        assertEquals(new LatLng(-8.2, 115.2), map.getCameraPosition().target);
        assertTrue(marker(map, "Place 2").isInfoWindowShown());
        // Pager children are not in page order, so the card is found by its title.
        for (int i = 0; i < activity.binding.viewPager.getChildCount(); i++) {
            View card = activity.binding.viewPager.getChildAt(i);
            if (((TextView) card.findViewById(R.id.title)).getText().toString().equals("Place 2")) card.performClick();
        }
        assertEquals("2", placeId(next(activity)));

        View mapView = activity.getSupportFragmentManager().findFragmentById(R.id.map).getView();
        mapView.performClick();
        // Tapping the map is expected to slide the pager down by its own height and a second tap
        // to bring it back to 0. Idling one second lets each animation finish before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(activity.binding.viewPager.getHeight(), activity.binding.viewPager.getTranslationY(), 0);
        mapView.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, activity.binding.viewPager.getTranslationY(), 0);
    }

    @Test
    public void categoryMenuLoadsLabelsAndFilters() throws Exception {
        ActivityMaps activity = launchOnSeven();
        waitUntil(() -> activity.binding.viewPager.getAdapter() != null);
        Menu toolbar = activity.binding.toolbar.getMenu();
        // With the server stopped, the first category request must fail and clear the menu item's
        // loading action view, so the later click is a real retry.
        server.stop();
        activity.onOptionsItemSelected(toolbar.findItem(R.id.action_category));
        waitUntil(() -> toolbar.findItem(R.id.action_category).getActionView() == null);
        server.start();
        shadowOf(activity).clickMenuItem(R.id.action_category);
        // Two labels, Beach and Temple, are expected in the submenu and in ThisApp's stored
        // categories.
        waitUntil(() -> toolbar.findItem(R.id.action_category).getSubMenu().size() == 2);
        assertEquals(Arrays.asList("Beach", "Temple"), ThisApp.get().getCategories());

        activity.onOptionsItemSelected(toolbar.findItem(R.id.action_category).getSubMenu().getItem(1));
        waitUntil(() -> activity.binding.viewPager.getAdapter() != null);
        assertEquals("Temple", activity.binding.title.getText().toString());
        // Temple listings are 2, 5 and 6, but 6 has no coordinates, so two markers are expected.
        assertEquals(2, map(activity).getMarkers().size());
        assertEquals("Place 5", marker(map(activity), "Place 5").getTitle());

        // a second choice while the first is still loading
        activity.onCategorySelected("Beach");
        // Choosing Beach and then Temple before the first load finishes must end with Temple's two
        // cards, so the later choice wins.
        activity.onCategorySelected("Temple");
        waitUntil(() -> activity.binding.progressLoading.getVisibility() == View.GONE);
        assertEquals(2, activity.binding.viewPager.getAdapter().getCount());
    }

    @Test
    public void categoryMenuWithoutLabelsStopsAsking() throws Exception {
        // The one post has an empty label, so the category list comes back empty.
        serve(BlogServer.post("1", "Place 1", ""));
        ActivityMaps activity = Robolectric.buildActivity(ActivityMaps.class).setup().get();
        MenuItem item = activity.binding.toolbar.getMenu().findItem(R.id.action_category);
        activity.onOptionsItemSelected(item);
        waitUntil(() -> item.getActionView() == null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // With no labels, the menu must stop asking: Duration.ZERO as the next scheduled time
        // means nothing is left queued on the main looper after one second.
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    @Test
    public void failureOffersRetry() throws Exception {
        ActivityMaps activity = launchOnSeven();
        // The network state is left as is here, so the expected message is the general failure
        // text, not the no-internet one.
        server.stop();
        waitUntil(() -> snackbar(activity) != null);
        assertEquals(activity.getString(R.string.failed_text_plain), snackbar(activity));
        server.start();
        activity.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        waitUntil(() -> activity.binding.viewPager.getAdapter() != null);
        assertEquals(5, map(activity).getMarkers().size());
    }

    @Test
    public void showsOnePlace() {
        // In single-place mode one marker is expected, centred on the Place, and a category choice
        // must not replace the title.
        ActivityMaps activity = open(ActivityMaps.class, from -> ActivityMaps.navigate(from, one()));
        GoogleMap map = map(activity);
        assertEquals(1, map.getMarkers().size());
        assertEquals(new LatLng(-8.7, 115.1), map.getCameraPosition().target);
        activity.onCategorySelected("Beach");
        assertEquals("Kuta", activity.binding.title.getText().toString());
    }

    @Test
    public void myLocationButtonMovesTheCameraOrAsksForGps() {
        // Granting location permissions, enabling GPS and setting a last known fix makes
        // my-location enabled, and a tap moves the camera to -8.65,115.2.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locationManager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(-8.65);
        here.setLongitude(115.2);
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        GoogleMap map = map(open(ActivityMaps.class, from -> ActivityMaps.navigate(from, one())));
        assertTrue(map.isMyLocationEnabled());
        map.tapMyLocationButton();
        assertEquals(new LatLng(-8.65, 115.2), map.getCameraPosition().target);

        // With GPS disabled, the same button must show a dialog instead of moving the camera.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        map.tapMyLocationButton();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
