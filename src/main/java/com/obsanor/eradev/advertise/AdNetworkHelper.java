/*
 * Wraps one AdNetwork for one activity and checks the AppConfig.ads flags before each call.
 * updateConsentStatus runs only when ads and GDPR handling are both on. loadBannerAd shows or
 * hides the screen's ad_container; when shown, it loads a banner from the configured network using
 * that network's unit ID, which bannerUnitId picks.
 */
package com.obsanor.eradev.advertise;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.obsanor.eradev.AppConfig;
import com.obsanor.eradev.R;

import dreamspace.ads.sdk.AdNetwork;
import dreamspace.ads.sdk.data.AdNetworkType;

public class AdNetworkHelper {

    private final Activity activity;
    private final AdNetwork adNetwork;

    public AdNetworkHelper(Activity activity) {
        this.activity = activity;
        this.adNetwork = new AdNetwork(activity);
    }

    public void updateConsentStatus() {
        if (!AppConfig.ads.ad_enable || !AppConfig.ads.ad_enable_gdpr) return;
        adNetwork.updateConsentStatus();
    }

    // a banner in the screen's ad container, only when ads and the screen's flag are on
    public void loadBannerAd(boolean enable) {
        // The activity's layout must already be set and must hold a LinearLayout with id
        // ad_container, so call this after setContentView.
        LinearLayout container = activity.findViewById(R.id.ad_container);
        if (!AppConfig.ads.ad_enable || !enable) {
            // Hiding the container stops an empty ad slot from taking up space.
            container.setVisibility(View.GONE);
            return;
        }
        container.setVisibility(View.VISIBLE);
        adNetwork.loadBannerAd(AppConfig.ads.ad_network, bannerUnitId(AppConfig.ads.ad_network), container);
    }

    private static String bannerUnitId(AdNetworkType network) {
        switch (network) {
            case ADMOB:
                return AppConfig.ads.ad_admob_banner_unit_id;
            case FAN:
                return AppConfig.ads.ad_fan_banner_unit_id;
            case IRONSOURCE:
                return AppConfig.ads.ad_ironsource_banner_unit_id;
            case UNITY:
                return AppConfig.ads.ad_unity_banner_unit_id;
            // Every network type not listed above falls back to the AppLovin unit ID.
            default:
                return AppConfig.ads.ad_applovin_banner_unit_id;
        }
    }
}
