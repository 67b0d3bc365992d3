package com.app.wearwatchface.config;

/**
 * <h1>ConfigAds</h1>
 * <p>
 * 1. ConfigAds class contains Configuration setting/values for advertisement.<br>
 * 2. billboard_change_interval : This contains the interval between billboard changes.<br>
 * 3. URL_WATCHFACE_AD_INFO : This contains url of company server from which all innovative ads will be identify at runtime.
 * <p>
 */

public class ConfigAds {
    /**
     * Not final, so other code can change it at runtime. Every reader shares the one value.
     */
    public static int billboard_change_interval = 2;
    public static final String URL_WATCHFACE_AD_INFO = "http://www.acmewatch.example/marketing/data/app_assets/acmewatch/apps/_common/watchface/watchface_ads.xml";
}
