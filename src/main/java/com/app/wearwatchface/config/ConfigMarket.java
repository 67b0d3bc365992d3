package com.app.wearwatchface.config;

/**
 * <h1>ConfigMarket</h1>
 * <p>
 * 1. ConfigMarket class contains company name and url of developers account on google play.
 * <p>
 */

public class ConfigMarket {
    public static String DEVELOPER_NAME_DROIIPD = "Acme Watch Faces";
    /**
     * Built once when the class loads. Later changes to the non-final DEVELOPER_NAME_DROIIPD do
     * not update this URL.
     */
    public static final String URL_DEVELOPER_DROIIPD_GOOGLEPLAY = "http://play.google.com/store/search?q=" + DEVELOPER_NAME_DROIIPD;
    public static final int MARKETPLACE = 2;
}
