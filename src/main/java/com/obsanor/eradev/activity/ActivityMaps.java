/*
 * Shows places on a Google map in one of two modes, chosen by whether the intent carries a Place.
 * With a Place it draws that single marker and loads nothing. Without one it fetches listings page
 * by page from the Blogger API (bloggerAPI) into a ClusterManager, and after the last short page
 * it builds a bottom slider. Moving the slider moves the camera and opens the matching marker's
 * info window. The lists and maps below tie slider positions, place ids and markers together, and
 * the category submenu restarts loading from page 1. onMapReady must run first, because
 * clusterManager and google are only set there.
 */
package com.obsanor.eradev.activity;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.obsanor.eradev.AppConfig;
import com.obsanor.eradev.R;
import com.obsanor.eradev.data.ThisApp;
import com.obsanor.eradev.databinding.ActivityMapsBinding;
import com.obsanor.eradev.model.Place;
import com.obsanor.eradev.utils.PermissionUtil;
import com.obsanor.eradev.utils.Tools;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.snackbar.Snackbar;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

import dreamspace.blogger.sdk.listener.RequestListener;
import dreamspace.blogger.sdk.model.Listing;
import dreamspace.blogger.sdk.model.ParamList;
import dreamspace.blogger.sdk.model.RespPosts;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.jsoup.Jsoup;

public class ActivityMaps extends AppCompatActivity implements OnMapReadyCallback {

    public ActivityMapsBinding binding;
    /**
     * Intent key for the Place; navigate(activity) puts null under it, which selects the
     * multi-place mode.
     */
    public static final String EXTRA_OBJ = "key.EXTRA_OBJ";

    private Menu menu;
    private GoogleMap google;

    // configuration from other class
    private boolean isSinglePlace;
    /**
     * Stays null in multi-place mode.
     */
    private Place place = null;
    private List<String> categories;
    /**
     * Null or empty means no category filter; only onCategorySelected sets it.
     */
    private String category;

    /**
     * Becomes true once a page comes back shorter than maps_pagination_count. The slider is
     * built only then.
     */
    private boolean allLoaded = false;
    /**
     * Map taps invert this, and toggleViewPager records it even when the slider is disabled in
     * AppConfig.
     */
    private boolean showSlider = true;
    /**
     * Counts the chains started at page 1. Answers for an older chain are dropped.
     */
    private int chain = 0;

    // for multiple places, keep track position between place and place-id
    private HashMap<String, Place> hashMapPlaces = new HashMap<>();
    /**
     * Place id to rendered marker, filled by the renderer and read by the slider to open info
     * windows; hashMapPlaces maps the other way, from marker id to Place, for info-window clicks.
     */
    private HashMap<String, Marker> markerPlaces = new HashMap<>();
    /**
     * Place id to slider index. displayApiResult appends to this and to items in the same order,
     * so an index here is also an index into items.
     */
    private HashMap<String, Integer> placesPosition = new HashMap<>();
    /**
     * Places that have coordinates, across all pages of the current chain, in slider order; the
     * adapter reads it directly.
     */
    private List<Place> items = new ArrayList<>();

    // slider on bottom map
    private MyViewPagerAdapter myViewPagerAdapter;
    private PlaceMarkerRenderer placeMarkerRenderer;
    /**
     * Created only in multi-place mode, so it stays null for a single place; onCategorySelected
     * relies on that.
     */
    private ClusterManager<Place> clusterManager;

    // navigation to maps
    public static void navigate(Activity activity, Place obj) {
        Intent intent = new Intent(activity, ActivityMaps.class);
        intent.putExtra(EXTRA_OBJ, obj);
        activity.startActivity(intent);
    }

    // navigation to maps
    public static void navigate(Activity activity) {
        navigate(activity, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMapsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The extra alone decides the mode for the life of the activity.
        place = (Place) getIntent().getSerializableExtra(EXTRA_OBJ);
        isSinglePlace = place != null;

        // The map arrives later through onMapReady, so nothing here may touch google.
        initMapFragment();
        initToolbar();

        // Cached list, possibly empty; loadCategory fetches it when nothing is cached.
        categories = ThisApp.get().getCategories();
    }

    private void initToolbar() {
        binding.toolbar.setNavigationIcon(R.drawable.ic_back);
        binding.toolbar.getNavigationIcon().setColorFilter(getResources().getColor(R.color.toolbarIconText), PorterDuff.Mode.SRC_ATOP);
        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        actionBar.setTitle(null);
        binding.progressLoading.setVisibility(View.GONE);
        setToolbarTitle();
    }

    private void setToolbarTitle() {
        if (!TextUtils.isEmpty(category)) {
            binding.title.setText(category);
        } else {
            binding.title.setText(R.string.activity_title_maps);
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // From here on, the map returned by Tools.configActivityMaps is the one used everywhere.
        google = Tools.configActivityMaps(googleMap);
        CameraUpdate cameraUpdate;
        // A single place gets a plain accent marker at zoom 12, with no clustering, paging or
        // slider.
        if (isSinglePlace) {
            MarkerOptions options = new MarkerOptions()
                    .title(place.title)
                    .position(place.getPosition());
            options.icon(Tools.getMarkerIconFromDrawable(this, R.color.accent));
            google.addMarker(options);
            cameraUpdate = CameraUpdateFactory.newLatLngZoom(place.getPosition(), 12);
            binding.title.setText(place.title);
            placesPosition.put(place.id, 0);
        } else {
            // Multi-place mode starts at the configured default centre and zoom.
            cameraUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(AppConfig.general.default_map_latitude,
                    AppConfig.general.default_map_langitude), AppConfig.general.default_map_zoom);

            clusterManager = new ClusterManager<>(this, google);
            // The renderer needs the manager, so the manager is built first.
            placeMarkerRenderer = new PlaceMarkerRenderer(this, google, clusterManager);
            // A tap on a single marker scrolls the slider to its index. Returning false leaves the
            // click unconsumed, so the map's default marker handling still runs.
            clusterManager.setOnClusterItemClickListener(place -> {
                Integer pos = placesPosition.get(place.id);
                if (pos != null) {
                    binding.viewPager.setCurrentItem(pos, true);
                }
                return false;
            });
            clusterManager.setOnClusterItemInfoWindowClickListener(place -> {
                ActivityListingDetail.navigate(this, place);
            });
            clusterManager.setRenderer(placeMarkerRenderer);
            // Each camera stop hands over to the manager, which re-clusters for the new zoom.
            google.setOnCameraIdleListener(clusterManager);
            // Starts the first loading chain.
            requestAction(1);
        }
        google.animateCamera(cameraUpdate);
        // The marker id is looked up among clustered places first; when there is no entry, the
        // single place is opened.
        google.setOnInfoWindowClickListener(marker ->
                ActivityListingDetail.navigate(this, hashMapPlaces.get(marker.getId()) != null ? hashMapPlaces.get(marker.getId()) : place));
        // Any tap on empty map hides a visible slider or shows a hidden one.
        google.setOnMapClickListener(latLng -> toggleViewPager(!showSlider));

        if (AppConfig.general.show_location_request_on_map) {
            requestLocationPermission();
        }
    }

    private void showMyLocation() {
        // The my-location layer is switched on only when permission is already granted.
        if (PermissionUtil.isLocationGranted(this)) {
            google.setMyLocationEnabled(true);
        }
        // With permission granted, a tap either offers GPS settings when the GPS provider is off,
        // or centres on the last known location at zoom 12. Any exception inside is swallowed, so
        // the tap then does nothing.
        google.setOnMyLocationButtonClickListener(() -> {
            try {
                if (PermissionUtil.isLocationGranted(this)) {
                    LocationManager locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
                    if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                        showAlertDialogGps();
                    } else {
                        Location location = Tools.getLastKnownLocation(this);
                        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 12);
                        google.animateCamera(cameraUpdate);
                    }
                }
            } catch (Exception ignored) {
            }
            // Returning true consumes the click, so the map's own my-location camera move does not
            // run as well.
            return true;
        });
    }

    private void requestAction(final int page_no) {
        binding.progressLoading.setVisibility(View.VISIBLE);
        // Page 1 opens a new chain. Bumping chain makes any in-flight older answer stale, and the
        // clears drop old markers, positions and slider items before new ones arrive.
        if (page_no == 1) {
            chain++;
            clusterManager.clearItems();
            clusterManager.cluster();
            placesPosition.clear();
            items.clear();
        }
        // The chain number is captured now so the callbacks can compare it with the live value.
        final int current = chain;
        // Posts the request to the main looper after 100 ms.
        new Handler(Looper.getMainLooper()).postDelayed(() -> request(page_no, current), 100);
    }

    /**
     * Chains itself page after page until a short page arrives, so every page is loaded before the
     * slider appears, unless a newer chain has started.
     */
    private void request(Integer pageNo, int current) {
        ParamList paramList = new ParamList();
        paramList.url = AppConfig.general.blogger_url;
        paramList.page = pageNo.toString();
        // The category is sent only when one is chosen; otherwise all posts are requested.
        if (!TextUtils.isEmpty(category)) {
            paramList.category = category;
        }
        paramList.count = AppConfig.general.maps_pagination_count.toString();

        ThisApp.get().bloggerAPI.getPosts(paramList, new RequestListener<RespPosts>() {
            @Override
            public void onSuccess(RespPosts resp) {
                super.onSuccess(resp);
                // Answers belonging to an older chain are ignored, so a category switch cannot mix
                // results.
                if (current != chain) return;
                // If maps_pagination_count is 20, a page of 20 fetches the next page, while a
                // page of 7 ends the chain.
                allLoaded = resp.list.size() < AppConfig.general.maps_pagination_count || resp.list.size() == 0;
                // The spinner stays visible while more pages are still due.
                binding.progressLoading.setVisibility(allLoaded ? View.GONE : View.VISIBLE);
                // Results are added before the next page is requested, so the next page's
                // positions start after these.
                displayApiResult(resp.list);
                if (!allLoaded) request(pageNo + 1, current);
            }

            @Override
            public void onFailed(String messages) {
                super.onFailed(messages);
                Log.e("Error", messages);
                // A failure is reported only for the live chain.
                if (current == chain) onFailRequest(pageNo);
            }
        });
    }

    /**
     * The snackbar stays until Retry is tapped. Retry on page 1 restarts the chain; on any later
     * page it repeats only that page under the same chain number. For example, a failure on page 3
     * re-requests page 3 and keeps the items from pages 1 and 2.
     */
    private void onFailRequest(int pageNo) {
        binding.progressLoading.setVisibility(View.INVISIBLE);
        // The message depends on whether a connection exists.
        String msg = Tools.isConnect(this) ? getString(R.string.failed_text_plain) : getString(R.string.no_internet_text_plain);
        Snackbar snackbar = Snackbar.make(binding.lytParent, msg, Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction(R.string.RETRY, view -> {
            snackbar.dismiss();
            requestAction(pageNo);
        });
        snackbar.show();
    }

    private void initMapFragment() {
        SupportMapFragment supportMapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // Registers this activity's onMapReady as the map's callback.
        supportMapFragment.getMapAsync(this);
    }

    private void displayApiResult(final List<Listing> listings) {
        List<Place> places = new ArrayList<>();
        // startPos is the number of places kept so far. If page 1 kept 18 of 20 listings, the
        // first kept place of page 2 gets index 18.
        int startPos = placesPosition.size();
        int i = 0;
        for (Listing listing : listings) {
            Place place = Tools.parseListingToPlace(listing);
            // Listings without coordinates are skipped and take no index, so indexes stay
            // contiguous.
            if (place.getLatLng() != null) {
                places.add(place);
                placesPosition.put(place.id, startPos + i);
                i++;
            }
        }
        clusterManager.addItems(places);
        clusterManager.cluster();
        items.addAll(places);
        // The slider is built only once the last page has arrived.
        if (allLoaded) initViewPager();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu m) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_activity_maps, m);
        menu = m;
        // The submenu is rebuilt on every menu creation. Categories get group 1000 and ids from
        // 1001 upward, so three categories become 1001, 1002 and 1003.
        SubMenu subMenu = m.findItem(R.id.action_category).getSubMenu();
        subMenu.clear();
        int position = 1000;
        for (String value : categories) {
            position++;
            subMenu.add(1000, position, 0, value);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // The toolbar's home arrow acts as back.
            super.onBackPressed();
            return true;
        } else if (id == R.id.action_category) {
            loadCategory(item);
            return true;
        }
        // Group 1000 holds only category entries, and each entry's title is the category name.
        if (item.getGroupId() == 1000) {
            onCategorySelected(item.getTitle().toString());
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * While loading, a 60×30 dp spinner replaces the menu icon. On failure the icon comes back
     * with a message, and a tap asks again.
     */
    public void loadCategory(final MenuItem item) {
        // A fetch happens only when no categories are cached; otherwise nothing is done here.
        if (categories == null || categories.size() == 0) {
            ProgressBar progressBar = new ProgressBar(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(Tools.dpToPx(this, 30) * 2, Tools.dpToPx(this, 30));
            progressBar.setLayoutParams(params);
            progressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.toolbarIconText), PorterDuff.Mode.MULTIPLY);
            item.setActionView(progressBar);
            ThisApp.get().bloggerAPI.getCategories(AppConfig.general.blogger_url, new RequestListener<List<String>>() {
                @Override
                public void onSuccess(List<String> resp) {
                    super.onSuccess(resp);
                    categories = resp;
                    // Caching in ThisApp lets later screens skip the fetch.
                    ThisApp.get().setCategories(categories);
                    item.setActionView(null);
                    // Rebuilds the menu so onCreateOptionsMenu fills the submenu with the new
                    // list.
                    invalidateOptionsMenu();
                    if (!categories.isEmpty()) showCategoryMenu();
                }

                @Override
                public void onFailed(String messages) {
                    super.onFailed(messages);
                    Log.e("Error", messages);
                    item.setActionView(null);
                    Snackbar.make(binding.lytParent, Tools.isConnect(ActivityMaps.this) ? R.string.failed_text_plain : R.string.no_internet_text_plain, Snackbar.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * The rebuild from invalidateOptionsMenu happens later, so this polls every 50 ms until the
     * submenu has items, so an empty category list never calls it.
     */
    private void showCategoryMenu() {
        new Handler().postDelayed(() -> {
            if (menu.findItem(R.id.action_category).getSubMenu().size() <= 0) {
                showCategoryMenu();
            } else {
                // Opens the category submenu in code, as if the user had tapped it.
                menu.performIdentifierAction(R.id.action_category, 0);
            }
        }, 50);
    }

    public void onCategorySelected(String item) {
        // Single-place mode, or the map isn't ready: there is no clustered map to reload.
        if (clusterManager == null) return;
        category = item;
        // Reset so the slider waits for the new category's full load.
        allLoaded = false;
        setToolbarTitle();
        // The old slider and its map padding go before the new chain starts.
        clearViewPager();
        requestAction(1);
    }

    //ask for location permission dynamically
    ActivityResultLauncher<String[]> locationPermissionRequest = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(),
            result -> {
                Boolean fineLocationGranted = result.getOrDefault(Manifest.permission.ACCESS_FINE_LOCATION, false);
                Boolean coarseLocationGranted = result.getOrDefault(Manifest.permission.ACCESS_COARSE_LOCATION, false);
                // Either fine or coarse location is enough to enable my location.
                if ((fineLocationGranted != null && fineLocationGranted) || (coarseLocationGranted != null && coarseLocationGranted)) {
                    showMyLocation();
                }
            }
    );

    private void requestLocationPermission() {
        // When Tools.needRequestPermission is false, no request is launched.
        if (!Tools.needRequestPermission()) return;
        locationPermissionRequest.launch(new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION});
    }

    private void showAlertDialogGps() {
        // A yes opens the system location settings; a no just cancels the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.dialog_content_gps);
        builder.setPositiveButton(R.string.YES, (dialogInterface, i) -> {
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivity(intent);
        });
        builder.setNegativeButton(R.string.NO, (dialogInterface, i) -> dialogInterface.cancel());
        builder.create().show();
    }

    //bottom page slider
    private void initViewPager() {
        // With the slider disabled in config, no adapter is set and the map keeps its padding.
        if (!AppConfig.general.show_place_slider_on_map) return;
        // 140 dp of bottom padding keeps map controls and the camera centre above the slider.
        google.setPadding(0, 0, 0, Tools.dpToPx(this, 140));
        myViewPagerAdapter = new MyViewPagerAdapter();
        binding.viewPager.setAdapter(myViewPagerAdapter);
        binding.viewPager.setClipToPadding(false);
        // The 20 dp side padding, with clipping off and a −6 dp margin, lets neighbouring cards
        // peek in at both edges.
        binding.viewPager.setPadding(Tools.dpToPx(this, 20), 0, Tools.dpToPx(this, 20), 0);
        binding.viewPager.setPageMargin(Tools.dpToPx(this, -6));

        // The slider is rebuilt on each category, so the previous listener goes first.
        binding.viewPager.clearOnPageChangeListeners();
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Stopping the running animation lets the newest page selection win.
                google.stopAnimation();
                // Zooms to 16 on the selected place.
                CameraUpdate cu = CameraUpdateFactory.newLatLngZoom(items.get(position).getPosition(), 16);
                google.animateCamera(cu, new GoogleMap.CancelableCallback() {
                    @Override
                    public void onFinish() {
                        // The camera-idle re-cluster may not yet have produced the single marker
                        // at the new zoom. So when the marker is missing or its window is already
                        // showing, it looks again once after 1 s.
                        Marker marker = markerPlaces.get(items.get(position).id);
                        if (marker != null && !marker.isInfoWindowShown()) {
                            marker.showInfoWindow();
                        } else {
                            new Handler().postDelayed(() -> {
                                Marker marker1 = markerPlaces.get(items.get(position).id);
                                if (marker1 != null && !marker1.isInfoWindowShown()) {
                                    marker1.showInfoWindow();
                                }
                            }, 1000);
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
        });
    }

    private void clearViewPager() {
        // Restores the map's full height and detaches the adapter so no stale pages remain.
        google.setPadding(0, 0, 0, 0);
        binding.viewPager.setAdapter(null);
    }

    private void toggleViewPager(boolean show) {
        showSlider = show;
        if (!AppConfig.general.show_place_slider_on_map) return;
        float cur = 0;
        float dest = 0;
        if (show) {
            // Showing slides the pager up from its own height to 0; hiding slides it down by its
            // height, below the bottom edge.
            cur = binding.viewPager.getHeight();
            dest = 0;
        } else {
            cur = 0;
            dest = binding.viewPager.getHeight();
        }
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(binding.viewPager, "translationY", cur, dest);
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Padding changes only after the slide ends, to 140 dp when shown and 0 when
                // hidden.
                google.setPadding(0, 0, 0, show ? Tools.dpToPx(ActivityMaps.this, 140) : 0);
            }
        });
        objectAnimator.start();
    }

    /**
     * Pages are inflated on demand from items, so getCount follows items.size().
     */
    public class MyViewPagerAdapter extends PagerAdapter {
        private LayoutInflater layoutInflater;

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            layoutInflater = (LayoutInflater) getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            Place place = items.get(position);
            View view = layoutInflater.inflate(R.layout.item_place_slider, container, false);
            ((TextView) view.findViewById(R.id.title)).setText(place.title);
            ImageView image = view.findViewById(R.id.image);
            View lytAddress = view.findViewById(R.id.lyt_address);
            TextView address = view.findViewById(R.id.address);
            Tools.displayImageThumb(ActivityMaps.this, image, place.image, 0.5f);
            // The address is taken from the place's parsed HTML content; when none is found, the
            // address row is hidden.
            if (Tools.findAddressFromContent(Jsoup.parse(place.content), place)) {
                address.setText(place.address);
            } else {
                lytAddress.setVisibility(View.GONE);
            }

            view.findViewById(R.id.lyt_parent).setOnClickListener(view1 -> {
                // Opens the detail screen with the card image as the shared element.
                ActivityListingDetail.navigate(ActivityMaps.this, image, place);
            });
            container.addView(view);

            return view;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object obj) {
            return view == obj;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            View view = (View) object;
            container.removeView(view);
        }
    }

    //cluster renderer for map marker
    private class PlaceMarkerRenderer extends DefaultClusterRenderer<Place> {

        public PlaceMarkerRenderer(Context context, GoogleMap map, ClusterManager<Place> clusterManager) {
            super(context, map, clusterManager);
        }

        @Override
        protected void onBeforeClusterItemRendered(Place place, MarkerOptions markerOptions) {
            markerOptions.title(place.title);
            // Every clustered place gets a title and a primary-colour marker.
            markerOptions.icon(Tools.getMarkerIconFromDrawable(ActivityMaps.this, R.color.primary));
            if (ActivityMaps.this.place != null && Objects.equals(ActivityMaps.this.place.id, place.id)) {
                markerOptions.visible(false);
            }
        }

        @Override
        protected void onClusterItemRendered(Place clusterItem, Marker marker) {
            // Records both lookups as each marker appears, serving info-window clicks and slider
            // selection.
            hashMapPlaces.put(marker.getId(), clusterItem);
            markerPlaces.put(clusterItem.id, marker);
            super.onClusterItemRendered(clusterItem, marker);
        }
    }
}
