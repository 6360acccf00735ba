/*
 * Shows the posts of one blog label as a list. navigate passes the label in the intent, and
 * onCreate reads it back, titles the toolbar with it and calls requestAction. requestAction asks
 * the shared BloggerAPI for page 1. On success each Listing is turned into a Place and stored in
 * items, which ListingAdapter reads directly. On failure onFailRequest offers a retry that runs
 * requestAction again. Tapping a row opens ActivityListingDetail with that row's Place.
 */
package com.obsanor.eradev.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.obsanor.eradev.AppConfig;
import com.obsanor.eradev.R;
import com.obsanor.eradev.advertise.AdNetworkHelper;
import com.obsanor.eradev.data.ThisApp;
import com.obsanor.eradev.databinding.ActivityCategoryDetailBinding;
import com.obsanor.eradev.model.Place;
import com.obsanor.eradev.utils.Tools;

import dreamspace.blogger.sdk.listener.RequestListener;
import dreamspace.blogger.sdk.model.Listing;
import dreamspace.blogger.sdk.model.ParamList;
import dreamspace.blogger.sdk.model.RespPosts;

import java.util.ArrayList;
import java.util.List;

/**
 * The listings of one category (a label of the blog), one page of listing_pagination_count.
 */
public class ActivityCategoryDetail extends AppCompatActivity {

    /**
     * navigate stores the label under this key and onCreate reads it back, so both must use the
     * same key.
     */
    private static final String EXTRA_OBJ = "key.EXTRA_OBJ";

    public static void navigate(Activity activity, String category) {
        Intent intent = new Intent(activity, ActivityCategoryDetail.class);
        intent.putExtra(EXTRA_OBJ, category);
        activity.startActivity(intent);
    }

    private ActivityCategoryDetailBinding binding;
    private String category;
    /**
     * The adapter reads this list directly and keeps no copy of its own, so any change here must
     * be followed by a notify call, as onSuccess does.
     */
    private final List<Place> items = new ArrayList<>();
    private final ListingAdapter adapter = new ListingAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCategoryDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // getStringExtra gives null when the extra is absent; the value is used both as the
        // toolbar title and as the category of the request.
        category = getIntent().getStringExtra(EXTRA_OBJ);

        binding.toolbar.setNavigationIcon(R.drawable.ic_back);
        // getNavigationIcon is non-null only because setNavigationIcon ran on the line before;
        // SRC_ATOP keeps the icon's shape and paints it in toolbarIconText.
        binding.toolbar.getNavigationIcon().setColorFilter(getResources().getColor(R.color.toolbarIconText), PorterDuff.Mode.SRC_ATOP);
        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        // setSupportActionBar has just run, so getSupportActionBar returns the toolbar's action
        // bar here.
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(category);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        // The request starts before the ad setup below; the list fills in whenever the callback
        // arrives.
        requestAction();

        AdNetworkHelper adNetworkHelper = new AdNetworkHelper(this);
        adNetworkHelper.updateConsentStatus();
        adNetworkHelper.loadBannerAd(AppConfig.ads.ad_category_details_banner);
        Tools.RTLMode(getWindow());
    }

    private void requestAction() {
        binding.progressLoading.setVisibility(View.VISIBLE);
        ParamList paramList = new ParamList();
        paramList.url = AppConfig.general.blogger_url;
        // Only the first page is ever requested, so a label with more posts than count shows only
        // the first count of them.
        paramList.page = "1";
        paramList.category = category;
        // The SDK takes the count as text, so a configured 20 is sent as "20".
        paramList.count = AppConfig.general.listing_pagination_count.toString();
        ThisApp.get().bloggerAPI.getPosts(paramList, new RequestListener<RespPosts>() {
            // Hides the progress bar, then rebuilds items from the response and redraws the whole
            // list.
            @Override
            public void onSuccess(RespPosts resp) {
                super.onSuccess(resp);
                binding.progressLoading.setVisibility(View.GONE);
                // Clearing first means a success after a retry replaces the rows instead of adding
                // to them.
                items.clear();
                // Each post's HTML is parsed once here, so every row and the detail screen receive
                // a Place whose images and coordinates are already filled in.
                for (Listing listing : resp.list) items.add(Tools.parseListingToPlace(listing));
                adapter.notifyDataSetChanged();
            }

            // Logs the message and hands the screen over to onFailRequest, which also hides the
            // progress bar.
            @Override
            public void onFailed(String messages) {
                super.onFailed(messages);
                Log.e("Error", messages);
                onFailRequest();
            }
        });
    }

    // as on the maps screen: the snackbar stays until Retry asks again
    private void onFailRequest() {
        binding.progressLoading.setVisibility(View.GONE);
        // isConnect is checked at the moment of failure, and that alone decides between the
        // no-internet text and the generic failure text.
        String msg = Tools.isConnect(this) ? getString(R.string.failed_text_plain) : getString(R.string.no_internet_text_plain);
        Snackbar snackbar = Snackbar.make(binding.getRoot(), msg, Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction(R.string.RETRY, view -> {
            // The snackbar is dismissed before the new request, so at most one is on screen; a
            // second failure builds a new one.
            snackbar.dismiss();
            requestAction();
        });
        snackbar.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up closes the screen, but the call still goes on to the superclass, so this method does
        // not report the item as handled.
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }

    private class ListingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is used; the
            // row's views are looked up again on every bind rather than cached.
            return new RecyclerView.ViewHolder(getLayoutInflater().inflate(R.layout.item_listing, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Place place = items.get(position);
            ((TextView) holder.itemView.findViewById(R.id.title)).setText(place.title);
            // A half-size preview loads first, then the full image replaces it.
            Tools.displayImageThumb(ActivityCategoryDetail.this, holder.itemView.findViewById(R.id.image), place.image, 0.5f);
            // The listener captures the place of this bind, so a recycled row gets a fresh
            // listener for its new place.
            holder.itemView.setOnClickListener(v -> ActivityListingDetail.navigate(ActivityCategoryDetail.this, place));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
