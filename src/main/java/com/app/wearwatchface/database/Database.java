/*
 * Keeps the app's data in one SQLite database through Android's SQLiteOpenHelper. onCreate builds
 * eleven tables, and onUpgrade drops and rebuilds every table named in TABLES. A watch face is
 * written in one transaction, with child rows in watchface_feature, watchface_menu,
 * watchface_setting and setting_option linked by the generated row ids; reads rebuild the model
 * objects from rawQuery cursors. Booleans are written through flag() and read back by comparing
 * with KeysInteger.KEY_DB_TRUE. Weather and ad rows are written in batches, with delete methods
 * that empty their tables, and the pref table maps a unique key to a text value.
 */
package com.app.wearwatchface.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.app.wearwatchface.keys.KeysInteger;
import com.app.wearwatchface.model.BannerAdInfo;
import com.app.wearwatchface.model.CurrentWeatherInfo;
import com.app.wearwatchface.model.ForecastByDayInfo;
import com.app.wearwatchface.model.ForecastJsonInfo;
import com.app.wearwatchface.model.Forecast_DayInfo;
import com.app.wearwatchface.model.InnovativeAdInfo;
import com.app.wearwatchface.model.PrefDBInfo;
import com.app.wearwatchface.model.WatchAdInfo;
import com.app.wearwatchface.model.WatchFaceConfigInfo;
import com.app.wearwatchface.model.WatchfaceImageColorSetting;
import com.app.wearwatchface.model.WatchfaceSetting;
import com.app.wearwatchface.model.WeatherCityInfo;
import com.app.wearwatchface.model.WeatherInfo;
import com.app.wearwatchface.model.WeatherJsonInfo;
import com.app.wearwatchface.model.Xml_MenuOption;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * The app database: watch faces with their features, menus and settings, the key/value pref
 * table, the stored weather and the watch ads of the ad feed.
 */
public class Database extends SQLiteOpenHelper {

	public static final String DATABASE_NAME = "wearwatchface.db";

	/**
	 * Must name exactly the tables onCreate builds. onUpgrade drops only these before recreating,
	 * so a table missing here would still exist and its CREATE TABLE would fail; deleteWholeDB
	 * would also leave its rows.
	 */
	private static final String[] TABLES = { "watchface", "watchface_feature", "watchface_menu", "watchface_setting", "setting_option", "pref",
			"weather_city", "weather_current", "weather_forecast", "watch_ad", "watch_ad_item" };

	public Database(Context context) {
		// Raising KeysInteger.DATABASE_VERSION makes SQLiteOpenHelper run onUpgrade on the next
		// open, which discards all stored data.
		super(context, DATABASE_NAME, null, KeysInteger.DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE watchface (id INTEGER PRIMARY KEY AUTOINCREMENT, brand TEXT, model TEXT, model_complete TEXT, name TEXT, description TEXT, pro_package_id TEXT)");
		// Join table with no key: one row per feature id of a face, so the same feature listed
		// twice gives two rows.
		db.execSQL("CREATE TABLE watchface_feature (watchface_id INTEGER, feature_id INTEGER)");
		db.execSQL("CREATE TABLE watchface_menu (watchface_id INTEGER, menu_id INTEGER, menu_title TEXT, visible INTEGER)");
		// One row per inserted face; its generated id is what setting_option.setting_id points to.
		db.execSQL("CREATE TABLE watchface_setting (id INTEGER PRIMARY KEY AUTOINCREMENT, watchface_id INTEGER)");
		// Each row is one choice of an option: config_id groups the choices of one option, and at
		// most one choice per (setting_id, config_id) is meant to have applied set to KEY_DB_TRUE,
		// which applySettingOption keeps.
		db.execSQL("CREATE TABLE setting_option (id INTEGER PRIMARY KEY AUTOINCREMENT, setting_id INTEGER, config_id INTEGER, menu_id INTEGER, title TEXT, name TEXT, type INTEGER, value TEXT, applied INTEGER)");
		// The UNIQUE key makes a second insert of the same pref_key fail, so an existing key has
		// to be changed through updatePrefDB.
		db.execSQL("CREATE TABLE pref (id INTEGER PRIMARY KEY AUTOINCREMENT, pref_key TEXT UNIQUE, pref_value TEXT)");
		// The weather tables hold no key; readers take only the first row of weather_city and
		// weather_current.
		db.execSQL("CREATE TABLE weather_city (city_name TEXT, country TEXT, lat TEXT, lon TEXT, datetime TEXT)");
		db.execSQL("CREATE TABLE weather_current (description TEXT, icon TEXT, temp REAL, temp_min REAL, temp_max REAL, humidity REAL, wind_speed REAL)");
		db.execSQL("CREATE TABLE weather_forecast (id INTEGER PRIMARY KEY AUTOINCREMENT, dt TEXT, icon TEXT, temp_min REAL, temp_max REAL)");
		db.execSQL("CREATE TABLE watch_ad (id INTEGER PRIMARY KEY AUTOINCREMENT, rank INTEGER, name TEXT, model TEXT, watch_type TEXT, package TEXT, category TEXT, brand TEXT, is_paid INTEGER, logo TEXT, logo_type INTEGER, banner_ad_status INTEGER, innovative_ad_status INTEGER, billboard_ad_status INTEGER)");
		// Holds both banner and innovative items of an ad, told apart by type when
		// getAllWatchAdInfo reads them back.
		db.execSQL("CREATE TABLE watch_ad_item (watch_ad_id INTEGER, type INTEGER, size INTEGER, url TEXT, title TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Every version change wipes all data: no rows are migrated.
		for (String table : TABLES) {
			db.execSQL("DROP TABLE IF EXISTS " + table);
		}
		onCreate(db);
	}

	/**
	 * Returns the first column of the first row as an int, or 0 when the query yields no row. It
	 * serves both COUNT(*) queries and id lookups, so for an id lookup 0 means "not found".
	 */
	private int count(String sql, String... args) {
		Cursor cursor = getReadableDatabase().rawQuery(sql, args);
		try {
			return cursor.moveToFirst() ? cursor.getInt(0) : 0;
		} finally {
			cursor.close();
		}
	}

	/**
	 * Pairs with the reads that test for KEY_DB_TRUE: any stored value other than KEY_DB_TRUE
	 * reads back as false.
	 */
	private static int flag(boolean value) {
		return value ? KeysInteger.KEY_DB_TRUE : KeysInteger.KEY_DB_FALSE;
	}

	/*
	 * Watch faces
	 */

	public void deleteWholeDB() {
		// Removes rows but keeps the schema. SQLite keeps the AUTOINCREMENT counters, so new ids
		// continue after the highest id used before.
		SQLiteDatabase db = getWritableDatabase();
		for (String table : TABLES) {
			db.delete(table, null, null);
		}
	}

	public int getWatchFaceCount() {
		return count("SELECT COUNT(*) FROM watchface");
	}

	/**
	 * Matches the model column exactly, case and hyphens included.
	 */
	public boolean checkWatchFaceModelAlreadyExist(String model) {
		return count("SELECT COUNT(*) FROM watchface WHERE model = ?", model) > 0;
	}

	/**
	 * Stores the face, its features and menus, and one setting holding every option choice.
	 * The face's id is set on the given object.
	 */
	public void insertWatchFace(WatchFaceConfigInfo info) {
		SQLiteDatabase db = getWritableDatabase();
		// The face and all its child rows are committed together; if any step throws,
		// endTransaction rolls all of them back.
		db.beginTransaction();
		try {
			ContentValues values = new ContentValues();
			values.put("brand", info.brand);
			values.put("model", info.model);
			values.put("model_complete", info.model_complete);
			values.put("name", info.name);
			values.put("description", info.description);
			values.put("pro_package_id", info.pro_package_id);
			// The generated row id becomes the face's id and the watchface_id of every child row
			// written below.
			info.id = db.insert("watchface", null, values);
			for (int feature_id : info.list_feature) {
				values = new ContentValues();
				values.put("watchface_id", info.id);
				values.put("feature_id", feature_id);
				db.insert("watchface_feature", null, values);
			}
			for (Xml_MenuOption menu : info.list_menu) {
				values = new ContentValues();
				values.put("watchface_id", info.id);
				values.put("menu_id", menu.menu_id);
				values.put("menu_title", menu.menu_title);
				values.put("visible", flag(menu.visible));
				db.insert("watchface_menu", null, values);
			}
			values = new ContentValues();
			values.put("watchface_id", info.id);
			// Exactly one setting row is made per face, and all option choices below hang off its
			// id.
			long setting_id = db.insert("watchface_setting", null, values);
			for (WatchfaceImageColorSetting option : info.list_setting_option) {
				values = new ContentValues();
				values.put("setting_id", setting_id);
				values.put("config_id", option.config_id);
				values.put("menu_id", option.menu_id);
				values.put("title", option.title);
				values.put("name", option.name);
				values.put("type", option.type);
				values.put("value", option.value);
				values.put("applied", flag(option.applied));
				// The choice objects get their row id and setting_id, so a caller can pass them
				// straight to applySettingOption.
				option.id = db.insert("setting_option", null, values);
				option.setting_id = setting_id;
			}
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
		}
	}

	/**
	 * Returns the id of the first face with that model, or 0 when none matches.
	 */
	public int getWatchFaceIdByModel(String model) {
		return count("SELECT id FROM watchface WHERE model = ?", model);
	}

	/**
	 * The face with that id, or null.
	 */
	public WatchFaceConfigInfo getWatchFaceIdByID(int watchface_id) {
		// The id is bound as text; SQLite's column affinity compares it as the integer id.
		Cursor cursor = getReadableDatabase().rawQuery("SELECT id, brand, model, model_complete, name, description, pro_package_id FROM watchface WHERE id = ?",
				new String[] { String.valueOf(watchface_id) });
		try {
			if (!cursor.moveToFirst()) {
				return null;
			}
			WatchFaceConfigInfo info = new WatchFaceConfigInfo();
			info.id = cursor.getLong(0);
			info.brand = cursor.getString(1);
			info.model = cursor.getString(2);
			info.model_complete = cursor.getString(3);
			info.name = cursor.getString(4);
			info.description = cursor.getString(5);
			info.pro_package_id = cursor.getString(6);
			return info;
		} finally {
			cursor.close();
		}
	}

	public String getWatchFaceModelByWatchfaceID(long watchface_id) {
		// The long id is narrowed to int before the lookup; returns null when no face has that id.
		WatchFaceConfigInfo info = getWatchFaceIdByID((int) watchface_id);
		return info == null ? null : info.model;
	}

	public boolean checkIfAnyWatchFaceHaveFeature(int feature_id) {
		return count("SELECT COUNT(*) FROM watchface_feature WHERE feature_id = ?", String.valueOf(feature_id)) > 0;
	}

	public boolean checkWatchFaceMenuVisibilityByWatchFaceID(long watchface_id, int menu_id) {
		// True only when a row for that face and menu has visible equal to KEY_DB_TRUE; a menu
		// with no row counts as not visible.
		return count("SELECT COUNT(*) FROM watchface_menu WHERE watchface_id = ? AND menu_id = ? AND visible = ?", String.valueOf(watchface_id),
				String.valueOf(menu_id), String.valueOf(KeysInteger.KEY_DB_TRUE)) > 0;
	}

	/**
	 * Every menu of the face, visible or not, in menu id order.
	 */
	public ArrayList<Xml_MenuOption> getWatchFaceMenuOptionsList(long watchface_id) {
		ArrayList<Xml_MenuOption> list = new ArrayList<Xml_MenuOption>();
		Cursor cursor = getReadableDatabase().rawQuery("SELECT menu_id, menu_title, visible FROM watchface_menu WHERE watchface_id = ? ORDER BY menu_id",
				new String[] { String.valueOf(watchface_id) });
		try {
			while (cursor.moveToNext()) {
				Xml_MenuOption menu = new Xml_MenuOption();
				menu.menu_id = cursor.getInt(0);
				menu.menu_title = cursor.getString(1);
				menu.visible = cursor.getInt(2) == KeysInteger.KEY_DB_TRUE;
				list.add(menu);
			}
		} finally {
			cursor.close();
		}
		return list;
	}

	/*
	 * Settings
	 */

	public int getWatchFaceSettingIDByWatchfaceID(int watchface_id) {
		// Takes the lowest setting id of the face, or 0 when the face has no setting.
		return count("SELECT id FROM watchface_setting WHERE watchface_id = ? ORDER BY id", String.valueOf(watchface_id));
	}

	public WatchfaceSetting getWatchFaceSettingByID(int setting_id) {
		Cursor cursor = getReadableDatabase().rawQuery("SELECT id, watchface_id FROM watchface_setting WHERE id = ?", new String[] { String.valueOf(setting_id) });
		try {
			if (!cursor.moveToFirst()) {
				return null;
			}
			WatchfaceSetting setting = new WatchfaceSetting();
			setting.id = cursor.getLong(0);
			setting.watchface_id = cursor.getLong(1);
			return setting;
		} finally {
			cursor.close();
		}
	}

	/**
	 * where must refer to setting_option columns and hold one ? per entry of args. Results come
	 * grouped by option (config_id) and, within an option, in insert order.
	 */
	private ArrayList<WatchfaceImageColorSetting> getSettingOptions(String where, String... args) {
		ArrayList<WatchfaceImageColorSetting> list = new ArrayList<WatchfaceImageColorSetting>();
		Cursor cursor = getReadableDatabase().rawQuery(
				"SELECT id, setting_id, config_id, menu_id, title, name, type, value, applied FROM setting_option WHERE " + where + " ORDER BY config_id, id", args);
		try {
			while (cursor.moveToNext()) {
				WatchfaceImageColorSetting option = new WatchfaceImageColorSetting();
				option.id = cursor.getLong(0);
				option.setting_id = cursor.getLong(1);
				option.config_id = cursor.getInt(2);
				option.menu_id = cursor.getInt(3);
				option.title = cursor.getString(4);
				option.name = cursor.getString(5);
				option.type = cursor.getInt(6);
				option.value = cursor.getString(7);
				option.applied = cursor.getInt(8) == KeysInteger.KEY_DB_TRUE;
				list.add(option);
			}
		} finally {
			cursor.close();
		}
		return list;
	}

	public ArrayList<WatchfaceImageColorSetting> getAllSettingOptions(long setting_id) {
		return getSettingOptions("setting_id = ?", String.valueOf(setting_id));
	}

	/**
	 * The choices of the setting's options shown in a menu, option by option.
	 */
	public ArrayList<WatchfaceImageColorSetting> getSettingOptionsByMenuID(long setting_id, int menu_id) {
		return getSettingOptions("setting_id = ? AND menu_id = ?", String.valueOf(setting_id), String.valueOf(menu_id));
	}

	/**
	 * The applied choice of one option of a setting, or null.
	 */
	public WatchfaceImageColorSetting getAppliedSettingOption(int setting_id, int config_id) {
		// If more than one choice is marked applied, the one with the lowest id is returned.
		ArrayList<WatchfaceImageColorSetting> list = getSettingOptions("setting_id = ? AND config_id = ? AND applied = ?", String.valueOf(setting_id),
				String.valueOf(config_id), String.valueOf(KeysInteger.KEY_DB_TRUE));
		return list.isEmpty() ? null : list.get(0);
	}

	/**
	 * Makes the choice the applied one of its option.
	 */
	public void applySettingOption(WatchfaceImageColorSetting option) {
		SQLiteDatabase db = getWritableDatabase();
		// One statement marks the given choice applied and every other choice of the same option
		// not applied. Example: choices 4, 5 and 6 share setting_id 1 and config_id 2, and
		// applying 5 leaves only id 5 at KEY_DB_TRUE. Choices of other options are untouched
		// because of the WHERE.
		db.execSQL("UPDATE setting_option SET applied = CASE WHEN id = ? THEN ? ELSE ? END WHERE setting_id = ? AND config_id = ?",
				new Object[] { option.id, KeysInteger.KEY_DB_TRUE, KeysInteger.KEY_DB_FALSE, option.setting_id, option.config_id });
	}

	/*
	 * Pref table
	 */

	public PrefDBInfo getPrefDB(String key) {
		// Returns null when the key has no row; callers use that to pick insertPrefDB or
		// updatePrefDB.
		Cursor cursor = getReadableDatabase().rawQuery("SELECT id, pref_key, pref_value FROM pref WHERE pref_key = ?", new String[] { key });
		try {
			if (!cursor.moveToFirst()) {
				return null;
			}
			PrefDBInfo info = new PrefDBInfo();
			info.id = cursor.getInt(0);
			info.key = cursor.getString(1);
			info.value = cursor.getString(2);
			return info;
		} finally {
			cursor.close();
		}
	}

	/**
	 * Returns the new row id, or -1 from SQLiteDatabase.insert when the row cannot be stored, such
	 * as when the key already exists.
	 */
	public long insertPrefDB(PrefDBInfo info) {
		ContentValues values = new ContentValues();
		values.put("pref_key", info.key);
		values.put("pref_value", info.value);
		return getWritableDatabase().insert("pref", null, values);
	}

	/**
	 * Matches on key and changes only the value; a key with no row changes nothing.
	 */
	public void updatePrefDB(PrefDBInfo info) {
		ContentValues values = new ContentValues();
		values.put("pref_value", info.value);
		getWritableDatabase().update("pref", values, "pref_key = ?", new String[] { info.key });
	}

	/*
	 * Weather
	 */

	public int getWeatherCityInfoCount() {
		return count("SELECT COUNT(*) FROM weather_city");
	}

	public void deleteAllWeatherCityInfo() {
		getWritableDatabase().delete("weather_city", null, null);
	}

	public void deleteAllCurrentWeatherInfo() {
		getWritableDatabase().delete("weather_current", null, null);
	}

	public void deleteAllWeatherForcastInfo() {
		getWritableDatabase().delete("weather_forecast", null, null);
	}

	/**
	 * Stores the city with the time it was stored, the current weather and each forecast day.
	 * Temperatures are taken as given in the JSON, in Celsius.
	 */
	public void insertWeatherInfo(WeatherJsonInfo weather, ForecastJsonInfo forecast) {
		SQLiteDatabase db = getWritableDatabase();
		// The city, current and forecast rows are committed together. A number string that
		// Float.parseFloat rejects throws, and the whole batch rolls back.
		db.beginTransaction();
		try {
			ContentValues values = new ContentValues();
			values.put("city_name", weather.name);
			values.put("country", weather.sys.country);
			values.put("lat", weather.coord.lat);
			values.put("lon", weather.coord.lon);
			// The store time is formatted in the device locale and time zone, as a day name, day,
			// month, year and 24-hour time.
			values.put("datetime", new SimpleDateFormat("EEE, dd MMM yyyy HH:mm", Locale.getDefault()).format(new Date()));
			db.insert("weather_city", null, values);
			values = new ContentValues();
			// With no weather entry, description and icon are not put and stay NULL in the row.
			if (!weather.weather.isEmpty()) {
				values.put("description", weather.weather.get(0).description);
				values.put("icon", weather.weather.get(0).icon);
			}
			values.put("temp", Float.parseFloat(weather.main.temp));
			values.put("temp_min", Float.parseFloat(weather.main.temp_min));
			values.put("temp_max", Float.parseFloat(weather.main.temp_max));
			values.put("humidity", Float.parseFloat(weather.main.humidity));
			values.put("wind_speed", Float.parseFloat(weather.wind.speed));
			db.insert("weather_current", null, values);
			// One row per forecast day, in list order; the AUTOINCREMENT id keeps that order for
			// getCompleteWeatherInfo.
			for (Forecast_DayInfo day : forecast.list) {
				values = new ContentValues();
				values.put("dt", day.dt);
				// A day without weather entries is stored with a NULL icon.
				values.put("icon", day.weather.isEmpty() ? null : day.weather.get(0).icon);
				values.put("temp_min", Float.parseFloat(day.temp.min));
				values.put("temp_max", Float.parseFloat(day.temp.max));
				db.insert("weather_forecast", null, values);
			}
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
		}
	}

	public WeatherInfo getCompleteWeatherInfo() {
		// Each part is filled only when its table has a row, while the forecast list is always
		// set, empty when there are no forecast rows.
		WeatherInfo info = new WeatherInfo();
		SQLiteDatabase db = getReadableDatabase();
		Cursor cursor = db.rawQuery("SELECT city_name, country, datetime FROM weather_city", null);
		try {
			if (cursor.moveToFirst()) {
				info._weatherCityInfo = new WeatherCityInfo();
				info._weatherCityInfo.city_name = cursor.getString(0);
				info._weatherCityInfo.country = cursor.getString(1);
				info._weatherCityInfo.datetime = cursor.getString(2);
			}
		} finally {
			cursor.close();
		}
		cursor = db.rawQuery("SELECT description, icon, temp, temp_min, temp_max, humidity, wind_speed FROM weather_current", null);
		try {
			if (cursor.moveToFirst()) {
				info.currentWeatherInfo = new CurrentWeatherInfo();
				info.currentWeatherInfo.weather_desc = cursor.getString(0);
				info.currentWeatherInfo.weather_icon = cursor.getString(1);
				info.currentWeatherInfo.weather_temp = cursor.getFloat(2);
				info.currentWeatherInfo.weather_temp_min = cursor.getFloat(3);
				info.currentWeatherInfo.weather_temp_max = cursor.getFloat(4);
				info.currentWeatherInfo.humidity = cursor.getFloat(5);
				info.currentWeatherInfo.wind_speed = cursor.getFloat(6);
			}
		} finally {
			cursor.close();
		}
		info.forecastByDayList = new ArrayList<ForecastByDayInfo>();
		cursor = db.rawQuery("SELECT icon, temp_min, temp_max, dt FROM weather_forecast ORDER BY id", null);
		try {
			while (cursor.moveToNext()) {
				ForecastByDayInfo day = new ForecastByDayInfo();
				day.forecast_icon = cursor.getString(0);
				day.forecast_temp_min = cursor.getFloat(1);
				day.forecast_temp_max = cursor.getFloat(2);
				// dt is read as Unix seconds, so it is multiplied by 1000 for Date's milliseconds,
				// then formatted as an upper-cased short day name in the device locale, such as
				// "MON". A dt that is not a number makes Long.parseLong throw.
				day.forecast_day_name = new SimpleDateFormat("EEE", Locale.getDefault()).format(new Date(Long.parseLong(cursor.getString(3)) * 1000)).toUpperCase();
				info.forecastByDayList.add(day);
			}
		} finally {
			cursor.close();
		}
		return info;
	}

	/*
	 * Watch ads
	 */

	public void deleteAllWatchfaceAdInfo() {
		SQLiteDatabase db = getWritableDatabase();
		// Items go first, then the ads they reference.
		db.delete("watch_ad_item", null, null);
		db.delete("watch_ad", null, null);
	}

	public void insertWatchAdInfo(ArrayList<WatchAdInfo> list) {
		SQLiteDatabase db = getWritableDatabase();
		// All ads and their items are committed together or not at all.
		db.beginTransaction();
		try {
			for (WatchAdInfo ad : list) {
				ContentValues values = new ContentValues();
				values.put("rank", ad.rank);
				values.put("name", ad.name);
				values.put("model", ad.model);
				values.put("watch_type", ad.watch_type);
				values.put("package", ad.packageinfo);
				values.put("category", ad.category);
				values.put("brand", ad.brand);
				values.put("is_paid", flag(ad.isPaid));
				values.put("logo", ad.logo);
				values.put("logo_type", ad.logo_type);
				values.put("banner_ad_status", flag(ad.banner_ad_status));
				values.put("innovative_ad_status", flag(ad.innovative_ad_status));
				values.put("billboard_ad_status", flag(ad.billboard_ad_status));
				// The generated id is set on the ad and used as watch_ad_id for each of its items.
				ad.id = db.insert("watch_ad", null, values);
				for (BannerAdInfo banner : ad.list_banner_ad) {
					// Banner and innovative items go to the same table; only their type tells them
					// apart on reading.
					insertAdItem(db, ad.id, banner.type, banner.size, banner.url, banner.title);
				}
				for (InnovativeAdInfo innovative : ad.list_innovative_ad) {
					insertAdItem(db, ad.id, innovative.type, innovative.size, innovative.url, innovative.title);
				}
			}
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
		}
	}

	private void insertAdItem(SQLiteDatabase db, long watch_ad_id, int type, int size, String url, String title) {
		ContentValues values = new ContentValues();
		values.put("watch_ad_id", watch_ad_id);
		values.put("type", type);
		values.put("size", size);
		values.put("url", url);
		values.put("title", title);
		db.insert("watch_ad_item", null, values);
	}

	/**
	 * Counts ads only, not their items.
	 */
	public int getAllWatchAdInfoCount() {
		return count("SELECT COUNT(*) FROM watch_ad");
	}

	/**
	 * Every stored watch ad with its banner and innovative ads, by rank.
	 */
	public ArrayList<WatchAdInfo> getAllWatchAdInfo() {
		ArrayList<WatchAdInfo> list = new ArrayList<WatchAdInfo>();
		SQLiteDatabase db = getReadableDatabase();
		Cursor cursor = db.rawQuery("SELECT id, rank, name, model, watch_type, package, category, brand, is_paid, logo, logo_type, banner_ad_status, "
				+ "innovative_ad_status, billboard_ad_status FROM watch_ad ORDER BY rank, id", null);
		try {
			while (cursor.moveToNext()) {
				WatchAdInfo ad = new WatchAdInfo();
				ad.id = cursor.getLong(0);
				ad.rank = cursor.getInt(1);
				ad.name = cursor.getString(2);
				ad.model = cursor.getString(3);
				ad.watch_type = cursor.getString(4);
				ad.packageinfo = cursor.getString(5);
				ad.category = cursor.getString(6);
				ad.brand = cursor.getString(7);
				ad.isPaid = cursor.getInt(8) == KeysInteger.KEY_DB_TRUE;
				ad.logo = cursor.getString(9);
				ad.logo_type = cursor.getInt(10);
				ad.banner_ad_status = cursor.getInt(11) == KeysInteger.KEY_DB_TRUE;
				ad.innovative_ad_status = cursor.getInt(12) == KeysInteger.KEY_DB_TRUE;
				ad.billboard_ad_status = cursor.getInt(13) == KeysInteger.KEY_DB_TRUE;
				list.add(ad);
			}
		} finally {
			cursor.close();
		}
		// Items are loaded with one query per ad, after the ad cursor is closed.
		for (WatchAdInfo ad : list) {
			cursor = db.rawQuery("SELECT type, size, url, title FROM watch_ad_item WHERE watch_ad_id = ?", new String[] { String.valueOf(ad.id) });
			try {
				while (cursor.moveToNext()) {
					// Only the banner type goes to the banner list; any other type, whatever its
					// value, is read back as an innovative ad.
					if (cursor.getInt(0) == KeysInteger.KEY_ADTYPE_BANNERAD) {
						BannerAdInfo banner = new BannerAdInfo();
						banner.type = cursor.getInt(0);
						banner.size = cursor.getInt(1);
						banner.url = cursor.getString(2);
						banner.title = cursor.getString(3);
						ad.list_banner_ad.add(banner);
					} else {
						InnovativeAdInfo innovative = new InnovativeAdInfo();
						innovative.type = cursor.getInt(0);
						innovative.size = cursor.getInt(1);
						innovative.url = cursor.getString(2);
						innovative.title = cursor.getString(3);
						ad.list_innovative_ad.add(innovative);
					}
				}
			} finally {
				cursor.close();
			}
		}
		return list;
	}

	/**
	 * The watch ads whose innovative ad is on and that hold one, by rank.
	 */
	public ArrayList<WatchAdInfo> getAllInnovativeAdInfo(Context context) {
		ArrayList<WatchAdInfo> list = new ArrayList<WatchAdInfo>();
		for (WatchAdInfo ad : getAllWatchAdInfo()) {
			// Both checks are needed: the status flag alone does not guarantee the ad holds an
			// innovative item.
			if (ad.innovative_ad_status && !ad.list_innovative_ad.isEmpty()) {
				list.add(ad);
			}
		}
		return list;
	}
}
