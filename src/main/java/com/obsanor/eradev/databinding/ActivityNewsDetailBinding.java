/*
 * Inflates activity_news_detail, whose root must be a LinearLayout, and looks up its toolbar,
 * image, title, date and content WebView once.
 */
package com.obsanor.eradev.databinding;

import android.view.LayoutInflater;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.obsanor.eradev.R;

// view binding of layout activity_news_detail
public final class ActivityNewsDetailBinding {
    private final LinearLayout rootView;
    public final Toolbar toolbar;
    public final ImageView image;
    public final TextView title;
    public final TextView date;
    public final WebView content;

    private ActivityNewsDetailBinding(LinearLayout root) {
        rootView = root;
        toolbar = root.findViewById(R.id.toolbar);
        image = root.findViewById(R.id.image);
        title = root.findViewById(R.id.title);
        date = root.findViewById(R.id.date);
        content = root.findViewById(R.id.content);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityNewsDetailBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached; a missing id leaves its field null.
        return new ActivityNewsDetailBinding((LinearLayout) inflater.inflate(R.layout.activity_news_detail, null, false));
    }
}
