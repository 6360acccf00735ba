/*
 * Inflates activity_full_screen_image and looks up the pager, the page label and the close button
 * once. The layout's root must be a FrameLayout and btn_close must be a Button, or the casts fail.
 */
package com.obsanor.eradev.databinding;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.obsanor.eradev.R;

// view binding of layout activity_full_screen_image
public final class ActivityFullScreenImageBinding {
    private final FrameLayout rootView;
    public final ViewPager pager;
    public final TextView textPage;
    public final Button btnClose;

    private ActivityFullScreenImageBinding(FrameLayout root) {
        rootView = root;
        pager = root.findViewById(R.id.pager);
        textPage = root.findViewById(R.id.text_page);
        btnClose = root.findViewById(R.id.btn_close);
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivityFullScreenImageBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached; the activity attaches the root with
        // setContentView.
        return new ActivityFullScreenImageBinding((FrameLayout) inflater.inflate(R.layout.activity_full_screen_image, null, false));
    }
}
