/*
 * Inflates activity_category_detail and looks up its toolbar, progress bar and list once, so the
 * activity can use them as fields. The layout's root must be a CoordinatorLayout, or the cast in
 * inflate fails.
 */
package com.obsanor.eradev.databinding;

import android.view.LayoutInflater;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.obsanor.eradev.R;

// view binding of layout activity_category_detail
public final class ActivityCategoryDetailBinding {
    private final CoordinatorLayout rootView;
    public final Toolbar toolbar;
    public final ProgressBar progressLoading;
    public final RecyclerView recyclerView;

    private ActivityCategoryDetailBinding(CoordinatorLayout root) {
        rootView = root;
        toolbar = root.findViewById(R.id.toolbar);
        progressLoading = root.findViewById(R.id.progress_loading);
        recyclerView = root.findViewById(R.id.recycler_view);
    }

    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static ActivityCategoryDetailBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached; the caller attaches the root with
        // setContentView. A missing id leaves its field null.
        return new ActivityCategoryDetailBinding((CoordinatorLayout) inflater.inflate(R.layout.activity_category_detail, null, false));
    }
}
