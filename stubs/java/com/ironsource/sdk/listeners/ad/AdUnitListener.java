// Stand-in for the ironSource SDK's AdUnitListener (see README, stubs/).
package com.ironsource.sdk.listeners.ad;

import com.ironsource.sdk.data.Enums;

public interface AdUnitListener {
    void onAdProductInitFailed(Enums.ProductType product, String adUnitId, String message);
}
