/*
 * Shows one News item passed by intent. It covers the header image with a shared-element name,
 * title, date, HTML content with optional removal of the first image, a share action and a banner
 * ad. onCreate must read the extra before initToolbarComponent and displayData, since both
 * dereference news.
 */
package com.obsanor.eradev.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.view.ViewCompat;

import com.obsanor.eradev.AppConfig;
import com.obsanor.eradev.R;
import com.obsanor.eradev.advertise.AdNetworkHelper;
import com.obsanor.eradev.databinding.ActivityNewsDetailBinding;
import com.obsanor.eradev.model.News;
import com.obsanor.eradev.utils.Tools;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class ActivityNewsDetail extends AppCompatActivity {

    private ActivityNewsDetailBinding binding;
    /**
     * This key also serves as the transition name, matching the name set on binding.image in
     * onCreate.
     */
    private static final String EXTRA_OBJ = "key.EXTRA_OBJ";
    private News news;

    // activity transition
    public static void navigate(AppCompatActivity activity, View transitionImage, News obj) {
        Intent intent = new Intent(activity, ActivityNewsDetail.class);
        intent.putExtra(EXTRA_OBJ, obj);
        // The caller's image and this screen's image share the name EXTRA_OBJ, so the transition
        // animates between them.
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, transitionImage, EXTRA_OBJ);
        ActivityCompat.startActivity(activity, intent, options.toBundle());
    }

    public static void navigate(Activity activity, News obj) {
        Intent intent = new Intent(activity, ActivityNewsDetail.class);
        intent.putExtra(EXTRA_OBJ, obj);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNewsDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ViewCompat.setTransitionName(binding.image, EXTRA_OBJ);

        news = (News) getIntent().getSerializableExtra(EXTRA_OBJ);

        initToolbarComponent();
        displayData();
        prepareAds();
        Tools.RTLMode(getWindow());
    }

    private void initToolbarComponent() {
        binding.toolbar.setNavigationIcon(R.drawable.ic_back);
        binding.toolbar.getNavigationIcon().setColorFilter(getResources().getColor(R.color.toolbarIconText), PorterDuff.Mode.SRC_ATOP);
        // Shifts the toolbar down by the status bar height.
        Tools.setMarginStatusBarToolbar(this, binding.toolbar);
        setSupportActionBar(binding.toolbar);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        actionBar.setTitle("");

        // A tap on the header opens the same image full screen.
        binding.image.setOnClickListener(view -> ActivityFullScreenImage.navigate(this, news.image));
        binding.date.setText(Tools.getDateTime(news.published, false));
    }

    private void displayData() {
        Tools.displayImage(this, binding.image, news.image);
        binding.title.setText(news.title);
        Document document = Jsoup.parse(news.content);

        // With the flag on, only the first img is removed. If its parent is a link, the whole link
        // goes, so <a><img></a> leaves nothing behind; a bare img is removed only when it has a
        // src.
        if (AppConfig.general.hide_first_image_content) {
            if (document.select("img").first() != null) {
                Element img = document.select("img").first();
                Element parent = img.parent();
                if (parent.tagName().equals("a")) {
                    parent.remove();
                } else if (img.hasAttr("src")) {
                    img.remove();
                }
            }
        }
        // The edited document is serialised back to HTML for display.
        String html = document.toString();
        Tools.displayContentHtml(this, binding.content, html);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_activity_news_details, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Closes the screen; the call still falls through to super.
            finish();
        } else if (item.getItemId() == R.id.action_share) {
            Tools.methodShare(this, news.link);
        }
        return super.onOptionsItemSelected(item);
    }

    private void prepareAds() {
        // Consent status is updated before the news-details banner is requested.
        AdNetworkHelper adNetworkHelper = new AdNetworkHelper(this);
        adNetworkHelper.updateConsentStatus();
        adNetworkHelper.loadBannerAd(AppConfig.ads.ad_news_details_banner);
    }
}
