package com.app.wearwatchface.config;

import com.app.wearwatchface.keys.KeysInteger;

/**
 * <h1>ConfigApp</h1>
 * <p>
 * 1. ConfigApp provides configuration settings for any application<br>
 * 2. BUILDER_FOR : This variable tells builder is generating code for which platform i.e handheld or wearable<br>
 * 3. IS_FREE_VERSION : This variable tells application is free version or paid version.<br>
 * 4. IS_DEVELOPER_MODE : This variable tells is debug and check environment set up or application is in live mode. <br>
 * 5. DEVELOPER : This variable tells current developer for which developer related path will be generated<br>
 * 6. CURRENT_APP_LOOKANDFEEL_TEMPLATE : This variable tells which look and feel of application is currently in used in coded before generation<br>
 * 7. CURRENT_APP_UI_TEMPLATE : This variable tells which ui of application is currently in used in coded before generation<br>
 * 8. MAX_COUNT_FOR_FEEDBACK  : This variable tells after what usage count the feedback dialog will show to user.
 * 9. EXTRA_COUNT_FOR_FEEDBACK  : This variable helps in increasing count of app usage for feedback dialog in future.
 * <p>
 */

public class ConfigApp {
    /**
     * Besides marking developer mode, this also scales EXTRA_COUNT_FOR_FEEDBACK tenfold.
     */
    public static final boolean IS_DEVELOPER_MODE = false;
    public static final boolean IS_FREE_VERSION = false;
    public static final int DEVELOPER = KeysInteger.KEY_DEVELOPER_DROIIPD;
    public static final int BUILDER_FOR = KeysInteger.KEY_BUILDER_FOR_HANDHELD;
    public static final int CURRENT_APP_LOOKANDFEEL_TEMPLATE = KeysInteger.TEMPLATE_1_LOOKANDFEEL_1;
    public static final int CURRENT_APP_UI_TEMPLATE = KeysInteger.TEMPLATE_UI_1;
    /**
     * Not final, because the feedback dialog shifts it by EXTRA_COUNT_FOR_FEEDBACK. For example,
     * choosing "Never" turns 5 into 13 and "Not now" turns it back to 5. It restarts at 5 whenever
     * the class is loaded again.
     */
    public static int MAX_COUNT_FOR_FEEDBACK = 5;
    /**
     * This is 8 in live mode and 80 in developer mode, so testers reach the feedback threshold far
     * less often after choosing "Never".
     */
    public static final int EXTRA_COUNT_FOR_FEEDBACK = 8*(IS_DEVELOPER_MODE ? 10 : 1);
    public static final int DURATION_FOR_SPLASH = 0;
    public static final String PACKAGE_ANDROID_WEAR_APP = "com.google.android.wearable.app";
}
