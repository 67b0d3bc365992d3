/*
 * Holds only strings and no logic. All but KEY_AMBIANT_MODE_CUSTOM are public, non-final instance
 * fields, so code reads them through an instance and any of them can be reassigned at run time.
 */
package com.app.wearwatchface.keys;

/**
 * String keys: broadcast actions and extras, preference and pref-table keys, weather JSON names,
 * wear message keys and view-tag prefixes. Senders and receivers must read the same instance
 * values, which KeysStringHandler.getInstance() guarantees.
 */
public class KeysString {

    /**
     * Lower case, because the setting names it is searched in are lower-cased first.
     */
    public static final String KEY_AMBIANT_MODE_CUSTOM = "custom";

    /**
     * Name of the app's preference file.
     */
    public String APPLICATION_PREF = "com.app.wearwatchface.preference";

    /**
     * Broadcasts
     */
    public String KEY_BROADCAST_ACTION_DATA_UPDATE_RECIEVER = "com.app.wearwatchface.action.DATA_UPDATE";
    public String KEY_BROADCAST_ACTION_WATCHFACE_SETTING = "com.app.wearwatchface.action.WATCHFACE_SETTING";
    /**
     * Extra names carried by the broadcasts above. A sender and its receiver must put and get the
     * same name.
     */
    public String KEY_BROADCAST_ACTION_DATA_UPDATE_TYPE = "data_update_type";
    public String KEY_BROADCAST_DATA_INFO = "data_info";
    public String KEY_BROADCAST_UPDATE_DATA = "update_data";
    public String KEY_BROADCAST_UPDATE_WATCHFACE_SETTING_ID = "watchface_setting_id";
    public String KEY_BROADCAST_UPDATE_WATCHFACE_SETTING_MODELNAME = "watchface_setting_modelname";

    public String KEY_NOTIFICATION_DIALOG_TYPE = "notification_dialog_type";

    /**
     * Pref-table keys
     */
    public String KEY_PREF_DEVICE_BATTERY_LEVEL = "device_battery_level";
    /**
     * Used as PrefDBInfo.key values in the pref table.
     */
    public String KEY_PREF_WEAR_BATTERY_LEVEL = "wear_battery_level";

    /**
     * Wear message keys. A message path carries its key after the first underscore, so a key
     * holds none.
     */
    public String KEY_SENDDATA_TODEVICE_WEARBATTERY = "wearbattery";
    public String KEY_SENDDATA_TOWEAR_WEARMODEL = "wearmodel";
    public String KEY_SENDDATA_TOWEAR_WEARSHAPE = "wearshape";
    public String KEY_SENDDATA_TOWEAR_WATCHFACESETTING = "watchfacesetting";
    public String KEY_SENDDATA_TOWEAR_DEVICEBATTERY = "devicebattery";
    public String KEY_WEAR_MODEL_OFFLINE = "offline";

    /**
     * Current weather JSON
     */
    public String TAG_JSON_WEATHERINFO_WEATHER = "weather";
    /**
     * These tags name the objects and arrays of the current weather JSON. The keys below are read
     * inside them and match the fields of WeatherJsonInfo and the Weather_* classes; for example,
     * main.temp maps to Weather_Main.temp.
     */
    public String TAG_JSON_WEATHERINFO_MAIN = "main";
    public String TAG_JSON_WEATHERINFO_WIND = "wind";
    public String TAG_JSON_WEATHERINFO_COORD = "coord";
    public String TAG_JSON_WEATHERINFO_SYS = "sys";
    /**
     * "main" appears twice: as the tag of the main object and as a key inside each entry of the
     * weather array, matching Weather_Weather.main.
     */
    public String KEY_JSON_WEATHERINFO_WEATHER_MAIN = "main";
    public String KEY_JSON_WEATHERINFO_WEATHER_DESCRIPTION = "description";
    public String KEY_JSON_WEATHERINFO_WEATHER_ICON = "icon";
    public String KEY_JSON_WEATHERINFO_MAIN_TEMP = "temp";
    public String KEY_JSON_WEATHERINFO_MAIN_TEMP_MIN = "temp_min";
    public String KEY_JSON_WEATHERINFO_MAIN_TEMP_MAX = "temp_max";
    /**
     * Pressure, sea_level, grnd_level and humidity are read from the main object beside temp, as
     * the Weather_Main fields show.
     */
    public String KEY_JSON_WEATHERINFO_MAIN_TEMP_PRESSURE = "pressure";
    public String KEY_JSON_WEATHERINFO_MAIN_TEMP_SEA_LEVEL = "sea_level";
    public String KEY_JSON_WEATHERINFO_MAIN_TEMP_GRND_LEVEL = "grnd_level";
    public String KEY_JSON_WEATHERINFO_MAIN_TEMP_HUMIDITY = "humidity";
    public String KEY_JSON_WEATHERINFO_WIND_SPEED = "speed";
    public String KEY_JSON_WEATHERINFO_WIND_DEGREE = "deg";
    public String KEY_JSON_WEATHERINFO_NAME = "name";
    public String KEY_JSON_WEATHERINFO_SYS_COUNTRY = "country";
    public String KEY_JSON_WEATHERINFO_COORD_LAT = "lat";
    /**
     * The value is "lon", matching Weather_Coord.lon.
     */
    public String KEY_JSON_WEATHERINFO_COORD_LONG = "lon";

    /**
     * Forecast by day JSON
     */
    public String TAG_JSON_FORECASTINFO_BYDAY_LIST = "list";
    /**
     * Each entry of the list holds its own "temp" object with day, night, eve, morn, min and max,
     * matching Forecast_Temp. The other keys match the fields of Forecast_DayInfo.
     */
    public String TAG_JSON_FORECASTINFO_BYDAY_LIST_TEMP = "temp";
    /**
     * Unix time, from which ForecastByDayInfo's weekday name is derived.
     */
    public String KEY_JSON_FORECASTINFO_BYDAY_LIST_DT = "dt";
    public String KEY_JSON_FORECASTINFO_BYDAY_LIST_PRESSURE = "pressure";
    public String KEY_JSON_FORECASTINFO_BYDAY_LIST_HUMIDITY = "humidity";
    public String KEY_JSON_FORECASTINFO_BYDAY_LIST_SPEED = "speed";
    public String KEY_JSON_FORECASTINFO_BYDAY_LIST_DEG = "deg";
    public String KEY_JSON_FORECASTINFO_BYDAY_LIST_CLOUDS = "clouds";
    public String KEY_JSON_FORECASTINFO_BYDAY_LIST_RAIN = "rain";
    public String KEY_JSON_FORECASTINFO_BYDAY_LIST_TEMP_DAY = "day";
    public String KEY_JSON_FORECASTINFO_BYDAY_LIST_TEMP_NIGHT = "night";
    public String KEY_JSON_FORECASTINFO_BYDAY_LIST_TEMP_EVE = "eve";
    public String KEY_JSON_FORECASTINFO_BYDAY_LIST_TEMP_MORN = "morn";
    public String KEY_JSON_FORECASTINFO_BYDAY_LIST_TEMP_MIN = "min";
    public String KEY_JSON_FORECASTINFO_BYDAY_LIST_TEMP_MAX = "max";

    /**
     * View-tag prefixes. TAG_MENUOPTIONS_INSTANTCHANGE_BUTTONCONTAINER is also used as a split
     * pattern, so it holds no regular-expression characters.
     */
    public String TAG_MENUOPTIONS = "tagmenuoptions";
    /**
     * WearFeatureRenderer appends the face id and the menu id to this prefix to find a menu's body
     * container.
     */
    public String TAG_MENUOPTIONS_BODY_CONTAINER = "tagmenuoptionsbodycontainer";
    /**
     * Because String.split treats this as a pattern, a tag made of this prefix followed by "57"
     * splits into "" and "57".
     */
    public String TAG_MENUOPTIONS_INSTANTCHANGE_BUTTONCONTAINER = "tagmenuoptionsinstantchangebuttoncontainer";
    public String TAG_PAGING_DOT = "tagpagingdot";
    public String TAG_TUTORIAL_PAGING_DOT = "tagtutorialpagingdot";
}
