/*
 * Inflates activity_maps and holds its toolbar, title, progress bar and view pager. It also
 * exposes the root a second time as lytParent. The root must be a CoordinatorLayout.
 */
package com.obsanor.eradev.databinding;

import android.view.LayoutInflater;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.obsanor.eradev.R;

// view binding of layout activity_maps
public final class ActivityMapsBinding {
    private final CoordinatorLayout rootView;
    public final CoordinatorLayout lytParent;
    public final Toolbar toolbar;
    public final TextView title;
    public final ProgressBar progressLoading;
    public final ViewPager viewPager;

    private ActivityMapsBinding(CoordinatorLayout root) {
        rootView = root;
        // lytParent is the root itself, not a child found by id, so it and getRoot return the same
        // view.
        lytParent = root;
        toolbar = root.findViewById(R.id.toolbar);
        title = root.findViewById(R.id.title);
        progressLoading = root.findViewById(R.id.progress_loading);
        viewPager = root.findViewById(R.id.view_pager);
    }

    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static ActivityMapsBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent; the caller attaches the root with setContentView.
        return new ActivityMapsBinding((CoordinatorLayout) inflater.inflate(R.layout.activity_maps, null, false));
    }
}
