// Stand-in for the ironSource SDK's Enums (see README, stubs/).
package com.ironsource.sdk.data;

public class Enums {
    public enum ProductType {
        RewardedVideo, Interstitial, Banner, OfferWall, OfferWallCredits
    }
}
