package com.app.wearwatchface.config;

/**
 * <h1>ConfigCompany</h1>
 * <p>
 * 1. ConfigCompany class contains company information related to url of all social sites.<br>
 * 2. URL_COMPANY_GOOGLEPLUS : This contains googleplus url of company developers account.<br>
 * 3. URL_COMPANY_INSTAGRAM : This contains instagram page url of company developers account.<br>
 * 4. URL_COMPANY_TWITTER : This contains twitter page url of company developers account.<br>
 * 5. URL_COMPANY_FACEBOOK : This contains facebook page url of company developers account.<br>
 * 6. URL_COMPANY_ABOUT_US : This contains about us page url of company developers account.<br>
 * 7. URL_COMPANY_WEB : This contains web url of company developers account.<br>
 * 8. URL_COMPANY_BLOG : This contains blog url of company developers account.<br>
 * <p>
 */
public class ConfigCompany {
    /**
     * Each constant holds a full absolute URL that includes its scheme.
     */
    public static final String URL_COMPANY_GOOGLEPLUS = "https://plus.google.com/000000000000000000000";
    public static final String URL_COMPANY_INSTAGRAM = "https://www.instagram.com/acmewatch";
    public static final String URL_COMPANY_TWITTER = "http://www.twitter.com/acmewatch";
    public static final String URL_COMPANY_FACEBOOK = "http://www.facebook.com/acmewatch";
    /**
     * ABOUT_US and WEB hold the same address today. They are kept as separate constants so either
     * one can change without touching the other.
     */
    public static final String URL_COMPANY_ABOUT_US = "http://www.acmewatch.example";
    public static final String URL_COMPANY_WEB = "http://www.acmewatch.example";
    public static final String URL_COMPANY_BLOG = "http://blog.acmewatch.example";
}
