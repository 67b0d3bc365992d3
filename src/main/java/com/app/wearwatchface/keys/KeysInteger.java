/*
 * Defines integer codes as public static fields, grouped by purpose, so that other classes compare
 * and store the same numbers. Values repeat across groups (1 alone appears in many), so a code
 * only has meaning alongside the group it is read against. The fields without final can be
 * reassigned at run time.
 */
package com.app.wearwatchface.keys;

public class KeysInteger {

    /**
     * Integers keys
     */
    public static final int KEY_STATUS_NORMAL = 0;
    public static final int KEY_STATUS_FOCUS = 1;

    /**
     * Its value of -1 lies outside the 1 to 4 range of the fetch codes that follow, so it never
     * equals any of them.
     */
    public static final int KEY_DEFAULT = -1;
    public static final int KEY_FETCH_VIA_CITYNAME = 1;
    public static final int KEY_FETCH_VIA_CITYID = 2;
    public static final int KEY_FETCH_VIA_GEOCOORDINATE = 3;
    public static final int KEY_FETCH_VIA_ZIPCODE = 4;

    public static final int KEY_NOTIFICATION_DIALOG_FEEDBACK = 1;

    public static final int TEMPLATE_1_LOOKANDFEEL_1 = 1;

    public static final int KEY_CONFIG_ID_AMBIANT_MODE = 100;
    /**
     * Unlike the mode id above it, this field is not final, so it can be reassigned and cannot
     * serve as a switch case label; its value sits one above 100.
     */
    public static int KEY_CONFIG_ID_AMBIANT_MODE_PREVIEW = 101;

    public static final int TEMPLATE_UI_1 = 1;

    /**
     * 200 and 404 are the standard HTTP status codes for success and not found, so these fields
     * can be compared directly with a response status; both are mutable.
     */
    public static int RESPONSE_CODE_SUCCESS = 200;
    public static int RESPONSE_CODE_FILE_NOT_FOUND = 404;

    /**
     * Feature ids in this run take the values 1, 2, 3, 5, 6, 7, 8 and 9, leaving 4 unused, and
     * they are not declared in value order.
     */
    public static final int KEYS_FEATURE_DEVICE_BATTERY = 1;
    public static final int KEYS_FEATURE_WEAR_BATTERY = 2;

    public static final int KEYS_FEATURE_PROVERSION = 6;
    public static final int KEYS_FEATURE_HOWITWORKS = 7;
    public static final int KEYS_FEATURE_WATCHFACE_DESCRIPTION = 8;
    public static final int KEYS_FEATURE_ID_MOBILE_BATTERY = 3;
    public static final int KEYS_FEATURE_ID_NOTIFICATION_SMS = 5;
    public static final int KEYS_FEATURE_ID_MISSED_CALLS = 9;

    /**
     * This shares the value 1 with KEYS_FEATURE_DEVICE_BATTERY, so the two can only be told apart
     * by the code that reads them.
     */
    public static final int KEYS_FEATURE_WEATHER = 1;

    public static int KEY_BROADCAST_ACTION_UPDATE_WEATHER = 1;
    public static int KEY_BROADCAST_ACTION_UPDATE_WATCHAD = 2;

    public static final int KEY_BROADCAST_DATA_UPDATE_TYPE_DEVICE_BATTERY = 1;
    public static final int KEY_BROADCAST_DATA_UPDATE_TYPE_WEAR_BATTERY = 2;

    public static final int KEY_CLOCK_SHAPE_ROUND = 1;
    public static final int KEY_CLOCK_SHAPE_RECT = 2;

    /**
     * Stored booleans use 1 for true and 0 for false; both fields are mutable.
     */
    public static int KEY_DB_TRUE = 1;
    public static int KEY_DB_FALSE = 0;

    /**
     * The six default ambient styles run from 0 to 5 without gaps, so each value can index a
     * six-element sequence directly.
     */
    public static final int KEY_DEFAULT_AMBIANT_FULL_ANALOG_FILLED = 0;
    public static final int KEY_DEFAULT_AMBIANT_FULL_ANALOG_HOLO = 1;
    public static final int KEY_DEFAULT_AMBIANT_HALF_ANALOG_FILLED = 2;
    public static final int KEY_DEFAULT_AMBIANT_HALF_ANALOG_HOLO = 3;
    public static final int KEY_DEFAULT_AMBIANT_DIGITAL_12H = 4;
    public static final int KEY_DEFAULT_AMBIANT_DIGITAL_24H = 5;

    /**
     * Menu ids run from 0 to 6 without gaps, so each can serve as a zero-based position among
     * seven entries.
     */
    public static final int KEY_CONFIG_MENU_ID_INFORMATION = 0;
    public static final int KEY_CONFIG_MENU_ID_SENDWEAR = 1;
    public static final int KEY_CONFIG_MENU_ID_THEME = 2;
    public static final int KEY_CONFIG_MENU_ID_WEATHER = 3;
    public static final int KEY_CONFIG_MENU_ID_CUSTOMIZATION = 4;
    public static final int KEY_CONFIG_MENU_ID_WIDGET = 5;
    public static final int KEY_CONFIG_MENU_ID_AMBIANTMODE = 6;

    public static final int KEY_CLOCK_ANALOG = 12;
    public static final int KEY_CLOCK_DIGITAL = 13;

    public static final int KEY_CREDENTIAL_WEATHER_API_URL = 7;
    public static final int KEY_CREDENTIAL_IPLOCATION_API_URL = 8;
    public static final int KEY_CREDENTIAL_WEATHER_THUMBNAIL = 9;

    /**
     * Database Keys
     */
    public static int KEY_BUILDER_FOR_WATCH = 1;
    public static int KEY_BUILDER_FOR_HANDHELD = 2;

    public static final int KEY_UI_BACKGROUNDTYPE_COLOR = 1;
    public static final int KEY_UI_BACKGROUNDTYPE_IMAGE = 2;
    public static final int KEY_UI_BACKGROUNDTYPE_REPEAT = 3;

    public static final int KEY_DB_CUSTOMIZATION_TYPE_MULTICHOICE = 1;
    public static final int KEY_DB_CUSTOMIZATION_TYPE_DECISION = 2;

    public static final int KEY_DB_THEME_INFO_TYPE_COLOR = 1;
    public static final int KEY_DB_THEME_INFO_TYPE_IMAGE = 2;

    public static final int KEY_TEMPRATURE_FORMULA_CELCIUS = 1;
    public static final int KEY_TEMPRATURE_FORMULA_FARHENHEIT = 2;

    /**
     * This pair uses 101 and 102 rather than the 1 and 0 of KEY_DB_TRUE and KEY_DB_FALSE, so the
     * two encodings must not be mixed.
     */
    public static final int KEY_UPDATION_AUTO_TRUE = 101;
    public static final int KEY_UPDATION_AUTO_FALSE = 102;

    public static final int KEY_DEVELOPER_DROIIPD = 5;

    /**
     * DATABASE INFO
     */
    public static final int DATABASE_VERSION = 1;

    public static final int KEY_TAB_WATCHFACESETTING = 1;
    public static final int KEY_TAB_MOREDESIGN = 2;
    public static final int KEY_TAB_APPSETTING = 3;

    /**
     * Ad type codes are not final and can be reassigned.
     */
    public static int KEY_ADTYPE_BANNERAD = 1;
    public static int KEY_ADTYPE_INNOVATIVEAD = 2;

    public static final int KEY_REQUEST_CODE_SUCCESS = 1;
    public static final int KEY_REQUEST_CODE_FAIL = 0;

    /**
     * The hour and day forecast flags both use 1 for true and 0 for false, the same encoding as
     * KEY_DB_TRUE.
     */
    public static final int FORECASE_BY_HOUR_TRUE = 1;
    public static final int FORECASE_BY_HOUR_FALSE = 0;

    public static final int FORECASE_BY_DAY_TRUE = 1;
    public static final int FORECASE_BY_DAY_FALSE = 0;


    public static final int KEYS_FEATURE_NEEDLETYPE_SMOOTH = 1;
    public static final int KEYS_FEATURE_NEEDLETYPE_TICK = 2;

    public static final int KEYS_AMBIANT_TYPE_CUSTOM = 1;
    public static final int KEYS_AMBIANT_TYPE_DEFAULT = 2;

    public static final int KEY_TUTORIAL_TYPE_UPGRADE_PRO = 1;
    public static final int KEY_TUTORIAL_TYPE_HOWITWORKS = 2;

}
