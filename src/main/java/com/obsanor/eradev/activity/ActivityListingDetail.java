/*
 * Shows one listing passed in through the launching Intent: a header image, the title, the HTML
 * body, category chips, and address, website and map rows that appear only when Tools finds that
 * data in the parsed content. onCreate binds the layout, reads the Place, then sets up the
 * toolbar, fills the views, sets the favorite icon and loads a banner. Favorite state is stored
 * through the ThisApp DAO under place.id. toggleFavorite writes it, and checkFavorite reads it
 * back to pick the fab icon. Share and up navigation come from the options menu.
 */
package com.obsanor.eradev.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obsanor.eradev.AppConfig;
import com.obsanor.eradev.R;
import com.obsanor.eradev.adapter.AdapterImageList;
import com.obsanor.eradev.advertise.AdNetworkHelper;
import com.obsanor.eradev.data.ThisApp;
import com.obsanor.eradev.databinding.ActivityListingDetailBinding;
import com.obsanor.eradev.model.Place;
import com.obsanor.eradev.room.table.EntityListing;
import com.obsanor.eradev.utils.Tools;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class ActivityListingDetail extends AppCompatActivity {

    /**
     * This key is both the Intent extra key and the shared-element transition name, so both
     * navigate methods and onCreate rely on the same string.
     */
    private static final String EXTRA_OBJ = "key.EXTRA_OBJ";

    // activity transition
    public static void navigate(AppCompatActivity activity, View transitionImage, Place obj) {
        // The Place goes in as a Serializable extra because onCreate reads it back with
        // getSerializableExtra.
        Intent intent = new Intent(activity, ActivityListingDetail.class);
        intent.putExtra(EXTRA_OBJ, obj);
        // The transition name passed here must equal the one onCreate sets on binding.image, or
        // the header image will not animate between screens.
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, transitionImage, EXTRA_OBJ);
        ActivityCompat.startActivity(activity, intent, options.toBundle());
    }

    /**
     * Same launch without a shared-element animation, for callers that have no image view to
     * animate from.
     */
    public static void navigate(Activity activity, Place obj) {
        Intent i = new Intent(activity, ActivityListingDetail.class);
        i.putExtra(EXTRA_OBJ, obj);
        activity.startActivity(i);
    }

    private ActivityListingDetailBinding binding;
    /**
     * Set once in onCreate, then filled in by displayData with images, address, website and
     * coordinates found in the content.
     */
    private Place place;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityListingDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // shared element transition name for the header image
        ViewCompat.setTransitionName(binding.image, EXTRA_OBJ);

        // get extra object intent
        place = (Place) getIntent().getSerializableExtra(EXTRA_OBJ);

        // The toolbar listeners read place.images only when clicked, so it is fine that
        // displayData fills that list after they are registered.
        initToolbarComponent();

        // display data
        displayData();

        // check favorite from database
        checkFavorite();

        // display banner ads
        prepareAds();

        Tools.RTLMode(getWindow());
    }

    private void initToolbarComponent() {
        binding.toolbar.setNavigationIcon(R.drawable.ic_back);
        // SRC_ATOP tints the back arrow with toolbarIconText so it matches the other toolbar
        // icons.
        binding.toolbar.getNavigationIcon().setColorFilter(getResources().getColor(R.color.toolbarIconText), PorterDuff.Mode.SRC_ATOP);

        Tools.setMarginStatusBarToolbar(this, binding.toolbar);
        setSupportActionBar(binding.toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        supportActionBar.setHomeButtonEnabled(true);
        // The action bar title stays empty because displayData puts the listing title into
        // binding.title.
        supportActionBar.setTitle("");

        // The header image opens the full-screen viewer at index 0, on a copy of the image list.
        binding.image.setOnClickListener(v -> ActivityFullScreenImage.navigate(this, new ArrayList<>(place.images), 0, v));
        binding.appBarLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            // show fab only when the toolbar is nearly collapsed
            if (binding.collapsingToolbar.getHeight() + verticalOffset < ViewCompat.getMinimumHeight(binding.collapsingToolbar) * 2) {
                binding.fab.show();
            } else {
                binding.fab.hide();
            }
        });

        binding.fab.setOnClickListener(view -> toggleFavorite());
    }

    private void displayData() {
        Tools.displayImage(this, binding.image, place.image);
        binding.title.setText(place.title);

        // The content is parsed once. The same Document is read by the finders below, then edited
        // and rendered, so the order of these steps matters.
        Document document = Jsoup.parse(place.content);
        // Each finder writes what it finds into place and returns whether it found it. The
        // booleans then decide which rows stay visible.
        place.images = Tools.findImagesFromContent(document);
        boolean addressLabelFound = Tools.findAddressFromContent(document, place);
        boolean websiteLabelFound = Tools.findWebsiteFromContent(document, place);
        boolean isDirectionsFound = Tools.findLatLngFromContent(document, place);

        if (addressLabelFound) {
            binding.address.setText(place.address);
            binding.lytAddress.setOnClickListener(v -> {
                Tools.navigateWithMaps(this, place);
            });
        } else {
            binding.lytAddress.setVisibility(View.GONE);
        }

        if (websiteLabelFound) {
            binding.websiteText.setText(place.website_text);
            binding.lytWebsite.setOnClickListener(v -> {
                Tools.directLinkCustomTab(this, place.website);
            });
        } else {
            binding.lytWebsite.setVisibility(View.GONE);
        }

        if (isDirectionsFound) {
            initGoogleMap();
            binding.btnNavigate.setOnClickListener(v -> {
                Tools.navigateWithMaps(this, place);
            });

            binding.btnOpen.setOnClickListener(v -> {
                ActivityMaps.navigate(ActivityListingDetail.this, place);
            });
        } else {
            binding.lytMaps.setVisibility(View.GONE);
            // Without coordinates the address row still shows, but it is made non-clickable even
            // though a maps listener was set on it above.
            binding.lytAddress.setClickable(false);
        }

        // The info block is hidden only when both the address and the website are missing. The map
        // row is handled separately above.
        if (!addressLabelFound && !websiteLabelFound) {
            binding.dividerInfo.setVisibility(View.GONE);
            binding.lytInfo.setVisibility(View.GONE);
        }

        // display gallery list
        binding.galleryRecycler.setLayoutManager(new LinearLayoutManager(ActivityListingDetail.this, RecyclerView.HORIZONTAL, false));
        // The adapter gets the same list object as place.images. The click handlers pass copies of
        // it to the viewer.
        AdapterImageList adapter = new AdapterImageList(this, place.images);
        binding.galleryRecycler.setAdapter(adapter);
        adapter.setOnItemClickListener((v, obj, index) -> {
            // The tapped gallery position becomes the viewer's starting index.
            ActivityFullScreenImage.navigate(ActivityListingDetail.this, new ArrayList<>(place.images), index, v);
        });

        // optionally remove the first image from the content
        if (AppConfig.general.hide_first_image_content && document.select("img").first() != null) {
            Element img = document.select("img").first();
            Element parent = img.parent();
            if (parent.tagName().equals("a")) {
                parent.remove();
            } else {
                if (img.hasAttr("src")) img.remove();
            }
        }

        // display html content
        // This shows the edited document, not the raw place.content.
        Tools.displayContentHtml(this, binding.content, document.toString());

        displayCategory(place.category);
    }

    private void displayCategory(List<String> categories) {
        // A null or empty category list hides the chip container entirely.
        if (categories == null || categories.size() == 0) {
            binding.flexCategory.setVisibility(View.GONE);
            return;
        }

        int left_right = getResources().getDimensionPixelOffset(R.dimen.spacing_4);
        int top_bottom = getResources().getDimensionPixelOffset(R.dimen.spacing_4);

        // The container is cleared first so a repeated call does not duplicate chips.
        binding.flexCategory.removeAllViews();
        for (String category : categories) {
            TextView textView = new TextView(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // The top margin is 5 pixels larger than the bottom margin.
            params.setMargins(left_right, top_bottom + 5, left_right, top_bottom);
            textView.setLayoutParams(params);
            int padding = getResources().getDimensionPixelOffset(R.dimen.spacing_15);
            // The TextView's default vertical padding is kept, while the horizontal padding is
            // replaced with spacing_15.
            int vertical_padding = textView.getPaddingTop();
            textView.setClickable(true);
            textView.setFocusable(true);
            textView.setPadding(padding, vertical_padding, padding, vertical_padding);
            textView.setGravity(Gravity.CENTER);
            textView.setBackgroundResource(R.drawable.button_category);

            // set value
            textView.setText(category);
            textView.setTextColor(getResources().getColor(R.color.textIconPrimary));
            // getDimension already returns pixels, so the size is applied as COMPLEX_UNIT_PX
            // rather than being scaled a second time.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.txt_small));
            textView.setOnClickListener(v -> {
                // Each chip captures its own category string for the detail screen.
                ActivityCategoryDetail.navigate(ActivityListingDetail.this, category);
            });
            binding.flexCategory.addView(textView);
        }
    }

    private void initGoogleMap() {
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // If the layout has no map fragment, the map is simply skipped.
        if (mapFragment == null) return; // map fragment not found
        mapFragment.getMapAsync(googleMap -> {
            // The callback runs later, so coordinates are checked again before configuring the
            // static map.
            if (place.getLatLng() == null) return;
            Tools.configStaticMap(this, googleMap, place);
        });
    }

    private void toggleFavorite() {
        // The existing row decides the direction of the toggle: present means remove, absent means
        // insert a new entity built from place.
        EntityListing listing = ThisApp.dao().getListing(place.id);
        if (listing != null) {
            ThisApp.dao().deleteListing(place.id);
            Snackbar.make(binding.getRoot(), R.string.remove_from_favorite, Snackbar.LENGTH_SHORT).show();
        } else {
            EntityListing entity = EntityListing.entity(place);
            ThisApp.dao().insertListing(entity);
            Snackbar.make(binding.getRoot(), R.string.add_to_favorite, Snackbar.LENGTH_SHORT).show();
        }
        // The icon is refreshed by reading the database again rather than by assuming the outcome
        // of the write.
        checkFavorite();
    }

    private void checkFavorite() {
        EntityListing listing = ThisApp.dao().getListing(place.id);
        // No stored row means the listing is not a favorite, so the plain icon is shown.
        int icon = (listing == null) ? R.drawable.ic_favorite : R.drawable.ic_favorite_added;
        binding.fab.setImageResource(icon);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_activity_listing_details, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up finishes the screen and share sends place.link. Every item still falls through to the
        // superclass result.
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else if (item.getItemId() == R.id.action_share) {
            Tools.methodShare(this, place.link);
        }
        return super.onOptionsItemSelected(item);
    }

    private void prepareAds() {
        AdNetworkHelper adNetworkHelper = new AdNetworkHelper(this);
        // Consent status is updated before the banner is requested. The banner unit comes from
        // AppConfig.
        adNetworkHelper.updateConsentStatus();
        adNetworkHelper.loadBannerAd(AppConfig.ads.ad_listing_details_banner);
    }

}
