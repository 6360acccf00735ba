package com.ironsource.sdk.controller;

import android.text.TextUtils;
import android.util.Log;

/**
 * Runnable that reports one product's init failure to its listener or to the controller callback.
 */
final class SdkController$2 implements Runnable {
    private SdkController controller;
    private com.ironsource.sdk.data.Enums.ProductType product;
    private com.ironsource.sdk.data.AdUnitDetails adUnit;
    private String message;

    SdkController$2(SdkController controller, com.ironsource.sdk.data.Enums.ProductType adProduct, com.ironsource.sdk.data.AdUnitDetails adUnitDetails, String str) {
        this.controller = controller;
        this.product = adProduct;
        this.adUnit = adUnitDetails;
        this.message = str;
    }

    @Override
    public final void run() {
        // Any product type not matched by these branches is dropped silently.
        if (com.ironsource.sdk.data.Enums.ProductType.RewardedVideo == this.product || com.ironsource.sdk.data.Enums.ProductType.Interstitial == this.product || com.ironsource.sdk.data.Enums.ProductType.Banner == this.product) {
            // Ad units with no details or an empty id report nothing, not even the log line.
            if (!(this.adUnit == null || TextUtils.isEmpty(this.adUnit.id))) {
                com.ironsource.sdk.listeners.ad.AdUnitListener adUnitListener = SdkController.getListener(this.controller, this.product);
                Log.d(this.controller.tag, "onAdProductInitFailed (message:" + this.message + ")(" + this.product + ")");
                // The log line is written even when no listener is registered for this product.
                if (adUnitListener != null) {
                    adUnitListener.onAdProductInitFailed(this.product, this.adUnit.id, this.message);
                }
            }
        } else if (com.ironsource.sdk.data.Enums.ProductType.OfferWall == this.product) {
            this.controller.callback.onOfferwallInitFail(this.message);
        } else if (com.ironsource.sdk.data.Enums.ProductType.OfferWallCredits == this.product) {
            this.controller.callback.onGetOWCreditsFailed(this.message);
        }
    }
}
