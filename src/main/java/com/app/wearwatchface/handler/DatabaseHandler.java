/*
 * Holds the app's one shared Database and moves data into it: watch-face entries seeded when none
 * are stored, parsed weather and forecast JSON, and downloaded watch-ad records.
 * getDatabaseInstance creates the instance lazily on first use, and creating it runs addDataToDB
 * at once, so the first access also seeds watch faces. Weather arrives as two JSON objects that
 * the two private parsers turn into model objects. These then replace the stored weather tables
 * and are announced with an ACTION_MAIN broadcast whose bundle carries an integer action code.
 * Watch ads replace the stored ads only when parsing yields at least one entry.
 */
package com.app.wearwatchface.handler;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.app.wearwatchface.database.Database;
import com.app.wearwatchface.keys.KeysInteger;
import com.app.wearwatchface.keys.KeysString;
import com.app.wearwatchface.model.ForecastJsonInfo;
import com.app.wearwatchface.model.Forecast_DayInfo;
import com.app.wearwatchface.model.Forecast_Temp;
import com.app.wearwatchface.model.WatchAdInfo;
import com.app.wearwatchface.model.WatchFaceConfigInfo;
import com.app.wearwatchface.model.WeatherJsonInfo;
import com.app.wearwatchface.model.Weather_Coord;
import com.app.wearwatchface.model.Weather_Main;
import com.app.wearwatchface.model.Weather_Sys;
import com.app.wearwatchface.model.Weather_Weather;
import com.app.wearwatchface.model.Weather_Wind;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DatabaseHandler {
	/**
	 * Static, so every caller in the process shares one instance; it stays null until
	 * initDatabaseInstance or getDatabaseInstance first runs.
	 */
	private static Database database;

	/**
	 * Not synchronized; calling it directly again swaps in a new Database object and reruns the
	 * seeding check.
	 */
	public static void initDatabaseInstance(Context context) {
		// Assigned before seeding because addDataToDB reaches the database through
		// getDatabaseInstance; if the field were still null, that call would start
		// initDatabaseInstance again and never return.
		database = new Database(context);
		addDataToDB(context);
	}

	/**
	 * Synchronized so concurrent first calls through this method create only one instance; the
	 * context is used only while the instance is still null.
	 */
	public static synchronized Database getDatabaseInstance(Context context) {
		if (database == null) {
			initDatabaseInstance(context);
		}
		return database;
	}

	/**
	 * Both payloads are parsed before anything is deleted, so a parse failure leaves stored
	 * weather as it was and reaches the caller as the declared JSONException. Other exceptions
	 * are only printed.
	 */
	public static void addWeatherDataToDB(Context context, JSONObject current_weather_data, JSONObject forcast_weather_byday) throws JSONException {
		try {
			// Current conditions are parsed first, so a bad current payload is reported before the
			// forecast payload is read.
			WeatherJsonInfo _WeatherJsonInfo = parseCurrentWeather(current_weather_data);
			ForecastJsonInfo _ForeCastJsonInfo = parseForecastByDayInfo(forcast_weather_byday);

			// Each parsed fetch replaces the stored weather and is broadcast.
			if (_WeatherJsonInfo != null && _ForeCastJsonInfo != null) {
				// delete previous data
				getDatabaseInstance(context).deleteAllWeatherCityInfo();
				// All three weather tables are cleared before insertWeatherInfo writes the new
				// city, current and forecast rows, so the stored rows come from this fetch only.
				getDatabaseInstance(context).deleteAllCurrentWeatherInfo();
				getDatabaseInstance(context).deleteAllWeatherForcastInfo();

				// insert in database
				getDatabaseInstance(context).insertWeatherInfo(_WeatherJsonInfo, _ForeCastJsonInfo);

				// Broadcast the weather update
				Intent i = new Intent(Intent.ACTION_MAIN);
				Bundle bundle = new Bundle();
				// Receivers tell this update apart by the integer under KEY_BROADCAST_UPDATE_DATA;
				// the watch-ad download in RestClientHandler sends the same key with a different
				// action code.
				bundle.putInt(new KeysString().KEY_BROADCAST_UPDATE_DATA, KeysInteger.KEY_BROADCAST_ACTION_UPDATE_WEATHER);
				i.putExtras(bundle);
				// The intent names no component, so it goes to receivers whose filter matches
				// ACTION_MAIN.
				context.sendBroadcast(i);
			}
		} catch (JSONException e) {
			// Rethrown because the broader catch below would otherwise swallow it; this clause has
			// to stay ahead of that one.
			throw e;
		} catch (Exception e) {
			// Any other failure, including one from the database calls, is only printed and not
			// passed on, so the caller cannot tell whether the write happened.
			e.printStackTrace();
		}

	}

	/**
	 * Builds one Forecast_DayInfo per element of the by-day list array, in array order; an empty
	 * array yields an empty list, which is still stored.
	 */
	private static ForecastJsonInfo parseForecastByDayInfo(JSONObject forcast_weather_byday) throws JSONException {
		ForecastJsonInfo _ForeCastJsonInfo = new ForecastJsonInfo();
		// Getting the Array list of Forecast Info
		JSONArray json_forcast_byday_array = forcast_weather_byday.getJSONArray(KeysStringHandler.getInstance().TAG_JSON_FORECASTINFO_BYDAY_LIST);

		ArrayList<Forecast_DayInfo> forecast_list = new ArrayList<Forecast_DayInfo>();
		for (int j = 0; j < json_forcast_byday_array.length(); j++) {
			Forecast_DayInfo forecast_day_info = new Forecast_DayInfo();
			JSONObject json_forcast_byday = json_forcast_byday_array.getJSONObject(j);
			// getString coerces numbers to text, so a numeric field such as 1013.5 is kept as
			// "1013.5"; a missing key throws and aborts the whole parse.
			forecast_day_info.dt = json_forcast_byday.getString(KeysStringHandler.getInstance().KEY_JSON_FORECASTINFO_BYDAY_LIST_DT);
			forecast_day_info.pressure = json_forcast_byday.getString(KeysStringHandler.getInstance().KEY_JSON_FORECASTINFO_BYDAY_LIST_PRESSURE);
			forecast_day_info.humidity = json_forcast_byday.getString(KeysStringHandler.getInstance().KEY_JSON_FORECASTINFO_BYDAY_LIST_HUMIDITY);
			forecast_day_info.speed = json_forcast_byday.getString(KeysStringHandler.getInstance().KEY_JSON_FORECASTINFO_BYDAY_LIST_SPEED);
			forecast_day_info.deg = json_forcast_byday.getString(KeysStringHandler.getInstance().KEY_JSON_FORECASTINFO_BYDAY_LIST_DEG);
			// Clouds and rain are optional: a missing key leaves the field at its default and
			// parsing continues.
			try {
				forecast_day_info.clouds = json_forcast_byday.getString(KeysStringHandler.getInstance().KEY_JSON_FORECASTINFO_BYDAY_LIST_CLOUDS);
			} catch (Exception e) {
			}
			try {
				forecast_day_info.rain = json_forcast_byday.getString(KeysStringHandler.getInstance().KEY_JSON_FORECASTINFO_BYDAY_LIST_RAIN);
			} catch (Exception e) {
			}

			// Getting the temperature object
			JSONObject json_forcast_byday_temp = json_forcast_byday.getJSONObject(KeysStringHandler.getInstance().TAG_JSON_FORECASTINFO_BYDAY_LIST_TEMP);
			// The temp object and all six of its readings are required for every day.
			Forecast_Temp forecast_temp = new Forecast_Temp();
			forecast_temp.day = json_forcast_byday_temp.getString(KeysStringHandler.getInstance().KEY_JSON_FORECASTINFO_BYDAY_LIST_TEMP_DAY);
			forecast_temp.night = json_forcast_byday_temp.getString(KeysStringHandler.getInstance().KEY_JSON_FORECASTINFO_BYDAY_LIST_TEMP_NIGHT);
			forecast_temp.eve = json_forcast_byday_temp.getString(KeysStringHandler.getInstance().KEY_JSON_FORECASTINFO_BYDAY_LIST_TEMP_EVE);
			forecast_temp.morn = json_forcast_byday_temp.getString(KeysStringHandler.getInstance().KEY_JSON_FORECASTINFO_BYDAY_LIST_TEMP_MORN);
			forecast_temp.min = json_forcast_byday_temp.getString(KeysStringHandler.getInstance().KEY_JSON_FORECASTINFO_BYDAY_LIST_TEMP_MIN);
			forecast_temp.max = json_forcast_byday_temp.getString(KeysStringHandler.getInstance().KEY_JSON_FORECASTINFO_BYDAY_LIST_TEMP_MAX);
			forecast_day_info.temp = forecast_temp;

			// Getting the weather Array object
			JSONArray forecast_weather_json_array = json_forcast_byday.getJSONArray(KeysStringHandler.getInstance().TAG_JSON_WEATHERINFO_WEATHER);
			// Each day keeps its own list of weather entries, and only main, description and icon
			// are read from each.
			ArrayList<Weather_Weather> forecast_weather_list = new ArrayList<Weather_Weather>();
			for (int k = 0; k < forecast_weather_json_array.length(); k++) {
				JSONObject forecast_weather_json = forecast_weather_json_array.getJSONObject(k);
				Weather_Weather forecast_weatherObj = new Weather_Weather();
				forecast_weatherObj.main = forecast_weather_json.getString(KeysStringHandler.getInstance().KEY_JSON_WEATHERINFO_WEATHER_MAIN);
				forecast_weatherObj.description = forecast_weather_json.getString(KeysStringHandler.getInstance().KEY_JSON_WEATHERINFO_WEATHER_DESCRIPTION);
				forecast_weatherObj.icon = forecast_weather_json.getString(KeysStringHandler.getInstance().KEY_JSON_WEATHERINFO_WEATHER_ICON);
				forecast_weather_list.add(forecast_weatherObj);
			}
			forecast_day_info.weather = forecast_weather_list;
			forecast_list.add(forecast_day_info);
		}
		_ForeCastJsonInfo.list = forecast_list;
		return _ForeCastJsonInfo;
	}

	/**
	 * Fetches the weather array and the main, wind, coord and sys objects before building
	 * anything, so a payload missing any of them fails before any model is filled.
	 */
	private static WeatherJsonInfo parseCurrentWeather(JSONObject current_weather_data) throws JSONException {
		WeatherJsonInfo _WeatherJsonInfo = new WeatherJsonInfo();
		// Getting the Array obj from result for Weather Info
		JSONArray weather_json_array = current_weather_data.getJSONArray(KeysStringHandler.getInstance().TAG_JSON_WEATHERINFO_WEATHER);

		// Getting the Object obj from result
		JSONObject main_json = current_weather_data.getJSONObject(KeysStringHandler.getInstance().TAG_JSON_WEATHERINFO_MAIN);

		// Getting the Object obj from result
		JSONObject wind_json = current_weather_data.getJSONObject(KeysStringHandler.getInstance().TAG_JSON_WEATHERINFO_WIND);

		// Getting the Object obj from result
		JSONObject coord_json = current_weather_data.getJSONObject(KeysStringHandler.getInstance().TAG_JSON_WEATHERINFO_COORD);

		// Getting the Object obj from result
		JSONObject sys_json = current_weather_data.getJSONObject(KeysStringHandler.getInstance().TAG_JSON_WEATHERINFO_SYS);

		// Weather Json Object Parsing
		ArrayList<Weather_Weather> weather_list = new ArrayList<Weather_Weather>();
		// Entries are kept in payload order; an empty array gives an empty list.
		for (int k = 0; k < weather_json_array.length(); k++) {
			// Creation Weather Object obj from JSonObject
			JSONObject weather_json = weather_json_array.getJSONObject(k);
			// Weather Obj creation
			Weather_Weather weatherObj = new Weather_Weather();
			weatherObj.main = weather_json.getString(KeysStringHandler.getInstance().KEY_JSON_WEATHERINFO_WEATHER_MAIN);
			weatherObj.description = weather_json.getString(KeysStringHandler.getInstance().KEY_JSON_WEATHERINFO_WEATHER_DESCRIPTION);
			weatherObj.icon = weather_json.getString(KeysStringHandler.getInstance().KEY_JSON_WEATHERINFO_WEATHER_ICON);
			// Adding Individual Object to the List
			weather_list.add(weatherObj);
		}

		// Main object setting
		Weather_Main main = new Weather_Main();
		// All seven main readings are required, and as in the forecast, numeric values are stored
		// as strings.
		main.temp = main_json.getString(KeysStringHandler.getInstance().KEY_JSON_WEATHERINFO_MAIN_TEMP);
		main.temp_min = main_json.getString(KeysStringHandler.getInstance().KEY_JSON_WEATHERINFO_MAIN_TEMP_MIN);
		main.temp_max = main_json.getString(KeysStringHandler.getInstance().KEY_JSON_WEATHERINFO_MAIN_TEMP_MAX);
		main.pressure = main_json.getString(KeysStringHandler.getInstance().KEY_JSON_WEATHERINFO_MAIN_TEMP_PRESSURE);
		main.sea_level = main_json.getString(KeysStringHandler.getInstance().KEY_JSON_WEATHERINFO_MAIN_TEMP_SEA_LEVEL);
		main.grnd_level = main_json.getString(KeysStringHandler.getInstance().KEY_JSON_WEATHERINFO_MAIN_TEMP_GRND_LEVEL);
		main.humidity = main_json.getString(KeysStringHandler.getInstance().KEY_JSON_WEATHERINFO_MAIN_TEMP_HUMIDITY);

		// Wind object setting
		Weather_Wind wind = new Weather_Wind();
		wind.speed = wind_json.getString(KeysStringHandler.getInstance().KEY_JSON_WEATHERINFO_WIND_SPEED);
		wind.deg = wind_json.getString(KeysStringHandler.getInstance().KEY_JSON_WEATHERINFO_WIND_DEGREE);

		// City Name
		String city_name = current_weather_data.getString(KeysStringHandler.getInstance().KEY_JSON_WEATHERINFO_NAME);

		// Country Name
		String country_name = sys_json.getString(KeysStringHandler.getInstance().KEY_JSON_WEATHERINFO_SYS_COUNTRY);

		// latitude, longitude setting
		String latitude = coord_json.getString(KeysStringHandler.getInstance().KEY_JSON_WEATHERINFO_COORD_LAT);
		String longitude = coord_json.getString(KeysStringHandler.getInstance().KEY_JSON_WEATHERINFO_COORD_LONG);

		_WeatherJsonInfo.weather = weather_list;
		_WeatherJsonInfo.main = main;
		_WeatherJsonInfo.wind = wind;
		_WeatherJsonInfo.name = city_name;
		// Fresh Sys and Coord objects carry only the country and the lat/lon pair; nothing else in
		// sys or coord is read.
		_WeatherJsonInfo.sys = new Weather_Sys();
		_WeatherJsonInfo.sys.country = country_name;
		_WeatherJsonInfo.coord = new Weather_Coord();
		_WeatherJsonInfo.coord.lat = latitude;
		_WeatherJsonInfo.coord.lon = longitude;
		return _WeatherJsonInfo;
	}

	/**
	 * ============================================================================
	 * | Function : addDataToDB ( for Watchface Information ) ============================================================================
	 */
	public static void addDataToDB(Context context) {
		try {
			// Seeding runs only when no watch faces are stored, so calls after a successful seed
			// change nothing.
			if (getDatabaseInstance(context).getWatchFaceCount() == 0) {
				// delete previous data
				getDatabaseInstance(context).deleteWholeDB();

				ArrayList<WatchFaceConfigInfo> watchface_info_list = AppContentHandler.getAppContentInfoInstance().getAllWatchFaceInfoList(context);
				for (WatchFaceConfigInfo watchface_info : watchface_info_list) {
					// The stored model key is model_complete with every hyphen removed, for
					// example "ab-12-c" becomes "ab12c".
					watchface_info.model = watchface_info.model_complete.replace("-", "");
					// Faces are inserted one at a time; if one throws, the loop stops and the
					// faces already inserted stay.
					getDatabaseInstance(context).insertWatchFace(watchface_info);
				}
			}
		} catch (Exception e) {
			// Failures are only logged under the tag "Exception", so database creation still
			// returns normally.
			Log.d("Exception", e.toString());
		}
	}

	public static void addWatchAdToDB(Context context, String data) {
		// A null download is ignored and leaves the stored ads untouched.
		if (data != null) {
			ArrayList<WatchAdInfo> list_watch_ad_info = AppContentHandler.getAppContentInfoInstance().parseWearWatchAdFile(data);
			// A null or empty parse result also keeps the old ads and leaves the update flag
			// unchanged, so a download with no entries does not wipe them.
			if (list_watch_ad_info != null && list_watch_ad_info.size() > 0) {
				// delete previous data
				getDatabaseInstance(context).deleteAllWatchfaceAdInfo();
				getDatabaseInstance(context).insertWatchAdInfo(list_watch_ad_info);

				// Update the Preference
				AppPreferenceManagerHandler.setWatchfaceAdUpdateStatus(context, true);
			}
		}
	}

}
