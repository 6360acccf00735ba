/*
 * Holds the app's settings as plain default values, with compile-time switches as static constants
 * and three nested holders for ads, general behaviour and notifications. The nested classes keep
 * their values in public, non-final instance fields. Each instance therefore starts with these
 * defaults, and code holding it can overwrite any field. AppConfig itself adds Serializable on top
 * of whatever AppConfigExt provides.
 */
package com.obsanor.eradev;

import com.obsanor.eradev.utils.AppConfigExt;

import dreamspace.ads.sdk.data.AdNetworkType;

import java.io.Serializable;

public class AppConfig extends AppConfigExt implements Serializable {

    // enable rtl supporting layout
    public final static boolean RTL_LAYOUT = false;

    // get remote config
    public final static boolean USE_REMOTE_CONFIG = true;

    // setting for ad controller
    public static class Ads {
        /**
         * Ad settings start as field initialisers, so a fresh Ads instance begins with every ad
         * flag below turned on.
         */
        public boolean ad_enable = true;
        /**
         * Enum constant from the ad SDK's AdNetworkType. The id fields further down are grouped by
         * network, one group each for AdMob, FAN, ironSource, Unity and AppLovin.
         */
        public AdNetworkType ad_network = AdNetworkType.APPLOVIN;
        public boolean ad_enable_gdpr = true;

        public boolean ad_main_banner = true;
        public boolean ad_main_interstitial = true;
        public boolean ad_listing_details_banner = true;
        public boolean ad_news_details_banner = true;
        public boolean ad_category_details_banner = true;
        public boolean ad_search_banner = true;

        public int ad_inters_interval = 5;

        public String ad_admob_publisher_id = "YOUR_ADMOB_PUBLISHER_ID";
        public String ad_admob_banner_unit_id = "YOUR_ADMOB_BANNER_UNIT_ID";
        public String ad_admob_interstitial_unit_id = "YOUR_ADMOB_INTERSTITIAL_UNIT_ID";

        public String ad_fan_banner_unit_id = "YOUR_FAN_BANNER_UNIT_ID";
        public String ad_fan_interstitial_unit_id = "YOUR_FAN_INTERSTITIAL_UNIT_ID";

        public String ad_ironsource_app_key = "YOUR_IRONSOURCE_APP_KEY";
        /**
         * Unlike the YOUR_ placeholders, the ironSource and Unity unit ids default to concrete
         * placement names.
         */
        public String ad_ironsource_banner_unit_id = "DefaultBanner";
        public String ad_ironsource_interstitial_unit_id = "DefaultInterstitial";

        public String ad_unity_game_id = "YOUR_UNITY_GAME_ID";
        public String ad_unity_banner_unit_id = "Banner_Android";
        public String ad_unity_interstitial_unit_id = "Interstitial_Android";

        public String ad_applovin_banner_unit_id = "YOUR_APPLOVIN_BANNER_UNIT_ID";
        public String ad_applovin_interstitial_unit_id = "YOUR_APPLOVIN_INTERSTITIAL_UNIT_ID";
    }

    // general config
    public static class General {
        public String blogger_url = "sample-blog.example";
        public String access_key = "YOUR_ACCESS_KEY";
        /**
         * Stored as double degrees. The pair with default_map_langitude and the zoom level below
         * set one starting map position.
         */
        public double default_map_latitude = -8.3304977;
        public double default_map_langitude = 115.0906401;
        public int default_map_zoom = 9;
        public boolean show_location_request_on_map = true;
        public boolean show_place_slider_on_map = true;
        public boolean hide_first_image_content = true;
        public boolean sort_category_alphabetically = true;
        public String non_playstore_market_android = "";
        public boolean open_link_in_app = true;
        public boolean enable_text_selection = false;
        /**
         * Boxed Integer, unlike the int fields, so it can hold null, and unboxing a null here
         * would throw a NullPointerException.
         */
        public Integer listing_pagination_count = 20;
        public Integer maps_pagination_count = 100;
        public String privacy_policy_url = "https://www.sample-site.example/p/privacy-policy.html";
        public String more_apps_url = "https://play.google.com/store/apps/developer?id=Sample+Developer";
        public String contact_us_url = "https://www.sample-site.example/p/contact.html";
    }

    // notification config
    public static class Notification {
        public String notif_one_signal_appid = "YOUR_ONESIGNAL_APP_ID";
    }

}
