// Stand-in for the ironSource SDK's controller (see README, stubs/): keeps each product's listener
// and hands a product's init failure to SdkController$2 on the main thread. It must hold no
// anonymous class: javac would name one SdkController$2.
package com.ironsource.sdk.controller;

import android.os.Handler;
import android.os.Looper;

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
        main.post(new SdkController$2(this, product, adUnitDetails, message));
    }
}
