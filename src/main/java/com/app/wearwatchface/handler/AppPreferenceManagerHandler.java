/*
 * Reads and writes the app's flags, counters and choices in one private SharedPreferences file,
 * whose name comes from the shared KeysString. Every setter goes through a helper that opens an
 * editor and commits synchronously, so the value is written when the call returns. Each getter
 * supplies its own default for a key that was never written. Per-face values append the face id to
 * a prefix, which gives each face its own key.
 */
package com.app.wearwatchface.handler;

import android.content.Context;
import android.content.SharedPreferences;

import com.app.wearwatchface.keys.KeysInteger;

/**
 * The app's settings and states, kept in the SharedPreferences named by APPLICATION_PREF.
 * Per-watchface values carry the watch face id in their key.
 */
public class AppPreferenceManagerHandler {

	/**
	 * These are the names stored on the device; renaming one leaves values already saved under the
	 * old name unread.
	 */
	private static final String KEY_APPLICATION_COST = "application_cost";
	private static final String KEY_APPLICATION_RUNNING = "application_running";
	/**
	 * Prefixes that end in an underscore take a face id; for example, id 7 gives "ambiant_mode_7".
	 */
	private static final String KEY_AMBIANT_MODE = "ambiant_mode_";
	private static final String KEY_AUTO_UPDATE = "auto_update_";
	private static final String KEY_CLOCK_SHAPE = "clock_shape";
	private static final String KEY_WEAR_MODEL = "wear_model";
	private static final String KEY_WEAR_CONNECTED = "wear_connected";
	private static final String KEY_FEEDBACK = "feedback";
	private static final String KEY_FEEDBACK_NEVER = "feedback_never";
	private static final String KEY_USAGE_COUNT = "usage_count";
	private static final String KEY_SUCCESSFULLY_RUN_WATCHFACE = "successfully_run_watchface";
	private static final String KEY_TEMPRATURE_FORMULA = "temprature_formula";
	private static final String KEY_WATCHFACE_AD_UPDATE = "watchface_ad_update";

	/**
	 * The file is looked up on every call and is private to the app.
	 */
	private static SharedPreferences preferences(Context context) {
		return context.getSharedPreferences(KeysStringHandler.getInstance().APPLICATION_PREF, Context.MODE_PRIVATE);
	}

	private static void put(Context context, String key, boolean value) {
		// commit() writes synchronously and returns whether it succeeded; that result is discarded
		// here and in the int version.
		preferences(context).edit().putBoolean(key, value).commit();
	}

	private static void put(Context context, String key, int value) {
		preferences(context).edit().putInt(key, value).commit();
	}

	public static void setApplicationCost(Context context, boolean is_paid) {
		put(context, KEY_APPLICATION_COST, is_paid);
	}

	public static void setApplicationRunningStatus(Context context, boolean is_running) {
		put(context, KEY_APPLICATION_RUNNING, is_running);
	}

	public static boolean getApplicationRunningStatus(Context context) {
		return preferences(context).getBoolean(KEY_APPLICATION_RUNNING, false);
	}

	public static void setAmbiantModeStatus(Context context, boolean is_on, int watchface_id) {
		put(context, KEY_AMBIANT_MODE + watchface_id, is_on);
	}

	public static boolean getAmbiantModeStatus(Context context, int watchface_id) {
		return preferences(context).getBoolean(KEY_AMBIANT_MODE + watchface_id, false);
	}

	/**
	 * The id is a long here, but it concatenates to the same decimal text an int would, so 7 gives
	 * "auto_update_7".
	 */
	public static void setAutoUpdateStatusByWatchfaceID(Context context, long watchface_id, boolean is_on) {
		put(context, KEY_AUTO_UPDATE + watchface_id, is_on);
	}

	public static boolean getAutoUpdateStatusByWatchfaceID(Context context, long watchface_id) {
		return preferences(context).getBoolean(KEY_AUTO_UPDATE + watchface_id, false);
	}

	/** 1 round, 2 rectangular; round until the watch tells its shape. */
	public static void setClockShape(Context context, int shape) {
		put(context, KEY_CLOCK_SHAPE, shape);
	}

	public static int getClockShape(Context context) {
		return preferences(context).getInt(KEY_CLOCK_SHAPE, KeysInteger.KEY_CLOCK_SHAPE_ROUND);
	}

	/** The model the watch reported; the offline marker until it reports one. */
	public static void setCurrentWearModel(Context context, String model) {
		preferences(context).edit().putString(KEY_WEAR_MODEL, model).commit();
	}

	public static String getCurrentWearModel(Context context) {
		return preferences(context).getString(KEY_WEAR_MODEL, KeysStringHandler.getInstance().KEY_WEAR_MODEL_OFFLINE);
	}

	public static void setWearDeviceConnectionEstablished(Context context, boolean is_connected) {
		put(context, KEY_WEAR_CONNECTED, is_connected);
	}

	public static boolean isWearDeviceConnectionEstablished(Context context) {
		// Reads only the last stored flag, false if none was stored; it does not check the
		// connection itself.
		return preferences(context).getBoolean(KEY_WEAR_CONNECTED, false);
	}

	public static void setFeedbackStatus(Context context, boolean is_given) {
		put(context, KEY_FEEDBACK, is_given);
	}

	public static boolean getFeedbackStatus(Context context) {
		// Both feedback flags default to false, so a fresh install counts as feedback not given
		// and not declined for good.
		return preferences(context).getBoolean(KEY_FEEDBACK, false);
	}

	public static void setFeedbackStatusNever(Context context, boolean is_never) {
		put(context, KEY_FEEDBACK_NEVER, is_never);
	}

	public static boolean getFeedbackStatusNever(Context context) {
		return preferences(context).getBoolean(KEY_FEEDBACK_NEVER, false);
	}

	/** Counts one more use of the app and gives the new count. */
	public static int increaseUsageCount(Context context) {
		// On a fresh install the missing count reads as 0, so the first call stores and returns 1,
		// and the next returns 2.
		int count = preferences(context).getInt(KEY_USAGE_COUNT, 0) + 1;
		put(context, KEY_USAGE_COUNT, count);
		return count;
	}

	public static void setSuccessfullyRunWatchfaceStatus(Context context, boolean has_run) {
		put(context, KEY_SUCCESSFULLY_RUN_WATCHFACE, has_run);
	}

	public static boolean getSuccessfullyRunWatchfaceStatus(Context context) {
		return preferences(context).getBoolean(KEY_SUCCESSFULLY_RUN_WATCHFACE, false);
	}

	/** 1 Celsius, 2 Fahrenheit; Celsius until changed. */
	public static void setTempratureFormulaInfo(Context context, int formula) {
		put(context, KEY_TEMPRATURE_FORMULA, formula);
	}

	public static int getTempratureFormulaInfo(Context context) {
		return preferences(context).getInt(KEY_TEMPRATURE_FORMULA, KeysInteger.KEY_TEMPRATURE_FORMULA_CELCIUS);
	}

	/** Set when new watch ads are stored, cleared once the more designs list shows them. */
	public static void setWatchfaceAdUpdateStatus(Context context, boolean is_updated) {
		put(context, KEY_WATCHFACE_AD_UPDATE, is_updated);
	}

	public static boolean getWatchfaceAdUpdateStatus(Context context) {
		return preferences(context).getBoolean(KEY_WATCHFACE_AD_UPDATE, false);
	}
}
