/*
 * Checks that the news detail screen fills its ad container only while ads are on both globally
 * and for that screen, and asks for consent only while GDPR is on. Each banner() call opens the
 * screen anew through AppTest's open helper, so a flag changed in AppConfig.ads takes effect on
 * the next call.
 */
package com.obsanor.eradev.advertise;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obsanor.eradev.AppConfig;
import com.obsanor.eradev.AppTest;
import com.obsanor.eradev.R;
import com.obsanor.eradev.activity.ActivityNewsDetail;
import com.obsanor.eradev.model.News;

import dreamspace.ads.sdk.AdNetwork;

import org.junit.Test;

public class AdNetworkHelperTest extends AppTest {

    static LinearLayout banner() {
        News news = new News();
        news.content = "<p>News</p>";
        news.published = "2024-03-05T14:30:00.000+08:00";
        return open(ActivityNewsDetail.class, from -> ActivityNewsDetail.navigate(from, news)).findViewById(R.id.ad_container);
    }

    @Test
    public void bannerOnlyWhenAdsAndTheScreenAreOn() {
        LinearLayout container = banner();
        assertEquals(View.VISIBLE, container.getVisibility());
        // The text is the stub's placeholder, so it names the configured network and banner unit.
        assertEquals("Ad: APPLOVIN YOUR_APPLOVIN_BANNER_UNIT_ID", ((TextView) container.getChildAt(0)).getText().toString());

        AppConfig.ads.ad_news_details_banner = false;
        assertEquals(View.GONE, banner().getVisibility());
        assertEquals(0, banner().getChildCount());
        AppConfig.ads.ad_news_details_banner = true;
        AppConfig.ads.ad_enable = false;
        assertEquals(0, banner().getChildCount());
    }

    @Test
    public void consentOnlyWithGdprOn() {
        // The counter is static and shared by every test, so only its growth from this starting
        // value is checked.
        int asked = AdNetwork.consentRequests;
        banner();
        assertEquals(asked + 1, AdNetwork.consentRequests);
        AppConfig.ads.ad_enable_gdpr = false;
        banner();
        assertEquals(asked + 1, AdNetwork.consentRequests);
    }
}
