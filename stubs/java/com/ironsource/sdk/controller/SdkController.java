// Stand-in for the ironSource SDK's controller (see README, stubs/): keeps each product's listener
// and hands a product's init failure to InitFailureReport, the SDK's own code, on the main thread.
package com.ironsource.sdk.controller;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.ironsource.sdk.data.AdUnitDetails;
import com.ironsource.sdk.data.Enums;
import com.ironsource.sdk.listeners.OnOfferWallListener;
import com.ironsource.sdk.listeners.ad.AdUnitListener;

import java.util.EnumMap;
import java.util.Map;

public class SdkController {
    final String tag;
    final OnOfferWallListener callback;
    private final Map<Enums.ProductType, AdUnitListener> listeners = new EnumMap<>(Enums.ProductType.class);
    private final Handler main = new Handler(Looper.getMainLooper());

    public SdkController(String tag, OnOfferWallListener callback) {
        this.tag = tag;
        this.callback = callback;
    }

    public void setAdUnitListener(Enums.ProductType product, AdUnitListener listener) {
        listeners.put(product, listener);
    }

    static AdUnitListener getListener(SdkController controller, Enums.ProductType product) {
        return controller.listeners.get(product);
    }

    public void onAdProductInitFailed(Enums.ProductType product, AdUnitDetails adUnitDetails, String message) {
        main.post(new InitFailureReport(this, product, adUnitDetails, message));
    }

    /**
     * Runnable that reports one product's init failure to its listener or to the controller callback.
     */
    private static final class InitFailureReport implements Runnable {
        private SdkController controller;
        private Enums.ProductType product;
        private AdUnitDetails adUnit;
        private String message;

        InitFailureReport(SdkController controller, Enums.ProductType product, AdUnitDetails adUnit, String message) {
            this.controller = controller;
            this.product = product;
            this.adUnit = adUnit;
            this.message = message;
        }

        @Override
        public final void run() {
            // Any product type not matched by these branches is dropped silently.
            if (Enums.ProductType.RewardedVideo == this.product || Enums.ProductType.Interstitial == this.product || Enums.ProductType.Banner == this.product) {
                // Ad units with no details or an empty id report nothing, not even the log line.
                if (!(this.adUnit == null || TextUtils.isEmpty(this.adUnit.id))) {
                    AdUnitListener adUnitListener = SdkController.getListener(this.controller, this.product);
                    Log.d(this.controller.tag, "onAdProductInitFailed (message:" + this.message + ")(" + this.product + ")");
                    // The log line is written even when no listener is registered for this product.
                    if (adUnitListener != null) {
                        adUnitListener.onAdProductInitFailed(this.product, this.adUnit.id, this.message);
                    }
                }
            } else if (Enums.ProductType.OfferWall == this.product) {
                this.controller.callback.onOfferwallInitFail(this.message);
            } else if (Enums.ProductType.OfferWallCredits == this.product) {
                this.controller.callback.onGetOWCreditsFailed(this.message);
            }
        }
    }
}
