/*
 * Inflates activity_listing_detail and holds every view the listing detail screen works with.
 * These cover the header (toolbar, image, app bar, collapsing toolbar, fab), the title, and an
 * info block with the address, the website and a divider. They also cover a maps block with
 * navigate and open buttons, the gallery list, a WebView for the post body and a flexbox for its
 * categories. The root must be a CoordinatorLayout.
 */
package com.obsanor.eradev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.obsanor.eradev.R;

// view binding of layout activity_listing_detail
public final class ActivityListingDetailBinding {
    private final CoordinatorLayout rootView;
    public final Toolbar toolbar;
    public final ImageView image;
    public final AppBarLayout appBarLayout;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final FloatingActionButton fab;
    public final TextView title;
    public final LinearLayout lytInfo;
    public final LinearLayout lytAddress;
    public final TextView address;
    public final LinearLayout lytWebsite;
    public final TextView websiteText;
    /**
     * Typed as a plain View, so the divider can be any kind of view in the layout.
     */
    public final View dividerInfo;
    public final LinearLayout lytMaps;
    public final Button btnNavigate;
    public final Button btnOpen;
    public final RecyclerView galleryRecycler;
    public final WebView content;
    public final FlexboxLayout flexCategory;

    /**
     * Each lookup searches the whole tree from the root, so every id must be unique in the layout;
     * a missing id leaves its field null.
     */
    private ActivityListingDetailBinding(CoordinatorLayout root) {
        rootView = root;
        toolbar = root.findViewById(R.id.toolbar);
        image = root.findViewById(R.id.image);
        appBarLayout = root.findViewById(R.id.app_bar_layout);
        collapsingToolbar = root.findViewById(R.id.collapsing_toolbar);
        fab = root.findViewById(R.id.fab);
        title = root.findViewById(R.id.title);
        lytInfo = root.findViewById(R.id.lyt_info);
        lytAddress = root.findViewById(R.id.lyt_address);
        address = root.findViewById(R.id.address);
        lytWebsite = root.findViewById(R.id.lyt_website);
        websiteText = root.findViewById(R.id.website_text);
        dividerInfo = root.findViewById(R.id.divider_info);
        lytMaps = root.findViewById(R.id.lyt_maps);
        btnNavigate = root.findViewById(R.id.btn_navigate);
        btnOpen = root.findViewById(R.id.btn_open);
        galleryRecycler = root.findViewById(R.id.gallery_recycler);
        content = root.findViewById(R.id.content);
        flexCategory = root.findViewById(R.id.flex_category);
    }

    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static ActivityListingDetailBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached; the cast fails unless the layout's root is a
        // CoordinatorLayout.
        return new ActivityListingDetailBinding((CoordinatorLayout) inflater.inflate(R.layout.activity_listing_detail, null, false));
    }
}
