/*
 * Checks that SdkController routes an ad-product init failure to the right listener. Rewarded
 * video, interstitial and banner failures go to the per-product listeners set with
 * setAdUnitListener. OfferWall and OfferWallCredits failures go to the OnOfferWallListener given
 * to the constructor. Every call to fail() drains the main looper, so callbacks posted there land
 * in reports in call order. The single assertion shows that banner failures with null details or
 * an empty id produce no report at all.
 */
package com.ironsource.sdk.controller;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ironsource.sdk.data.AdUnitDetails;
import com.ironsource.sdk.data.Enums.ProductType;
import com.ironsource.sdk.listeners.OnOfferWallListener;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SdkControllerTest {
    /**
     * Both listener kinds write to this one list, so the final assertion checks which listener
     * fired and the order of all deliveries together.
     */
    final List<String> reports = new ArrayList<>();
    final SdkController controller = new SdkController("test", new OnOfferWallListener() {
        @Override
        public void onOfferwallInitFail(String message) {
            reports.add("offerwall " + message);
        }

        @Override
        public void onGetOWCreditsFailed(String message) {
            reports.add("credits " + message);
        }
    });

    /**
     * Drains the main looper after each failure so a callback posted there runs before the next
     * failure starts, keeping reports in the same order as the calls.
     */
    void fail(ProductType product, AdUnitDetails details) {
        controller.onAdProductInitFailed(product, details, "down");
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void initFailuresReachTheirListeners() {
        // Only the three ad-unit products get a listener here; OfferWall and OfferWallCredits have
        // none and must reach the constructor's listener instead.
        for (ProductType product : new ProductType[]{ProductType.RewardedVideo, ProductType.Interstitial, ProductType.Banner}) {
            controller.setAdUnitListener(product, (p, id, message) -> reports.add(p + " " + id + " " + message));
        }
        fail(ProductType.RewardedVideo, new AdUnitDetails("r1"));
        fail(ProductType.Interstitial, new AdUnitDetails("i1"));
        fail(ProductType.Banner, new AdUnitDetails("b1"));
        fail(ProductType.OfferWall, null);
        fail(ProductType.OfferWallCredits, null);
        // Banner with null details, then with an empty id: the expected list has no entry for
        // either, so both must be dropped without a report and without an exception.
        fail(ProductType.Banner, null);
        fail(ProductType.Banner, new AdUnitDetails(""));
        assertEquals(List.of("RewardedVideo r1 down", "Interstitial i1 down", "Banner b1 down", "offerwall down", "credits down"), reports);
    }
}
