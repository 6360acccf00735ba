// Stand-in for the ad library's AdNetworkType (see README, stubs/): the networks the config names.
package dreamspace.ads.sdk.data;

public enum AdNetworkType {
    ADMOB, FAN, IRONSOURCE, UNITY, APPLOVIN
}
