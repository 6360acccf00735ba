/*
 * Pages through a list of image URLs in full screen. Both navigate methods put the list in the
 * intent; the first also stores a start index and starts a shared-element transition. onCreate
 * reads the list back and gives the pager an ImagePagerAdapter, which builds one ImageView per
 * page. displayPage writes the position label at start and after every page change, and the close
 * button finishes the activity.
 */
package com.obsanor.eradev.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.obsanor.eradev.R;
import com.obsanor.eradev.databinding.ActivityFullScreenImageBinding;
import com.obsanor.eradev.utils.Tools;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows images one a page, from the given index, with a page counter and a close button.
 */
public class ActivityFullScreenImage extends AppCompatActivity {

    /**
     * Also serves as the shared-element transition name, both on the caller's view and on the
     * pager.
     */
    private static final String EXTRA_IMAGES = "key.EXTRA_IMAGES";
    private static final String EXTRA_POS = "key.EXTRA_POS";

    // activity transition
    public static void navigate(Activity activity, ArrayList<String> images, int index, View transitionView) {
        Intent intent = new Intent(activity, ActivityFullScreenImage.class);
        intent.putExtra(EXTRA_IMAGES, images);
        intent.putExtra(EXTRA_POS, index);
        // The transition links the two views only because onCreate sets this same name on the
        // pager.
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, transitionView, EXTRA_IMAGES);
        ActivityCompat.startActivity(activity, intent, options.toBundle());
    }

    /**
     * No index is stored here, so onCreate falls back to 0, and the activity starts without a
     * transition.
     */
    public static void navigate(Activity activity, String image) {
        ArrayList<String> images = new ArrayList<>();
        images.add(image);
        Intent intent = new Intent(activity, ActivityFullScreenImage.class);
        intent.putExtra(EXTRA_IMAGES, images);
        activity.startActivity(intent);
    }

    private ActivityFullScreenImageBinding binding;
    private List<String> images;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFullScreenImageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ViewCompat.setTransitionName(binding.pager, EXTRA_IMAGES);

        images = getIntent().getStringArrayListExtra(EXTRA_IMAGES);
        // Falls back to 0 when absent; with the one-image navigate, 0 is the only page.
        int position = getIntent().getIntExtra(EXTRA_POS, 0);

        binding.pager.setAdapter(new ImagePagerAdapter());
        // setCurrentItem comes after setAdapter, because a pager without an adapter has no pages
        // to move to.
        binding.pager.setCurrentItem(position);
        // The page listener is added only after this point, so the first label has to be written
        // here directly.
        displayPage(position);
        binding.pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                displayPage(position);
            }
        });
        binding.btnClose.setOnClickListener(v -> finish());
        Tools.RTLMode(getWindow());
    }

    private void displayPage(int position) {
        // Positions start at 0, so index 2 of 5 images is shown through image_of as 3 of 5.
        binding.textPage.setText(getString(R.string.image_of, position + 1, images.size()));
    }

    private class ImagePagerAdapter extends PagerAdapter {

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView image = (ImageView) getLayoutInflater().inflate(R.layout.item_slider_image, container, false);
            Tools.displayImage(ActivityFullScreenImage.this, image, images.get(position));
            // The adapter owns the page view: it is added to the container here and removed in
            // destroyItem.
            container.addView(image);
            return image;
        }

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object obj) {
            // instantiateItem returns the view itself as the page key, so comparing identity is
            // enough.
            return view == obj;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
