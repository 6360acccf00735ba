/*
 * Creates one General and one Ads config object when the class loads and keeps them in static
 * fields.
 */
package com.obsanor.eradev.utils;

import com.obsanor.eradev.AppConfig;

/**
 * The config instances that the screens read as AppConfig.general and AppConfig.ads.
 */
public class AppConfigExt {
    public static AppConfig.General general = new AppConfig.General();
    public static AppConfig.Ads ads = new AppConfig.Ads();
}
