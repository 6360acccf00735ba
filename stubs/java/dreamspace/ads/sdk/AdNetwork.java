// Stand-in for the ad library (see README, stubs/): serves no real ad. A banner request is answered
// with a plain placeholder naming the network and unit id; consent requests are only counted.
package dreamspace.ads.sdk;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import dreamspace.ads.sdk.data.AdNetworkType;

public class AdNetwork {
    public static int consentRequests;

    private final Activity activity;

    public AdNetwork(Activity activity) {
        this.activity = activity;
    }

    public void updateConsentStatus() {
        consentRequests++;
    }

    public void loadBannerAd(AdNetworkType network, String unitId, ViewGroup container) {
        TextView banner = new TextView(activity);
        banner.setGravity(Gravity.CENTER);
        banner.setPadding(0, 24, 0, 24);
        banner.setText("Ad: " + network + " " + unitId);
        container.removeAllViews();
        container.addView(banner);
    }
}
