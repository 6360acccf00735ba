// Stand-in for the ironSource SDK's offerwall callback (see README, stubs/).
package com.ironsource.sdk.listeners;

public interface OnOfferWallListener {
    void onOfferwallInitFail(String message);

    void onGetOWCreditsFailed(String message);
}
