package com.app.wearwatchface.helper;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import com.app.wearwatchface.config.ConfigApp;
import com.app.wearwatchface.handler.AppPreferenceManagerHandler;
import com.app.wearwatchface.handler.AppUIDrawableHandler;
import com.app.wearwatchface.keys.KeysInteger;
import com.app.wearwatchface.service.DataHandlingService;

/**
 * App-wide helpers.
 */
public class AppUtilsFunc {

	/**
	 * The screen most recently brought up.
	 */
	public static Context context;

	/**
	 * Counts this use of the app; the feedback dialog may show once the count reaches
	 * ConfigApp.MAX_COUNT_FOR_FEEDBACK, unless feedback was already given.
	 */
	public static boolean canShowFeedbackDialog(Context context) {
		int usage_count = AppPreferenceManagerHandler.increaseUsageCount(context);
		return !AppPreferenceManagerHandler.getFeedbackStatus(context) && usage_count >= ConfigApp.MAX_COUNT_FOR_FEEDBACK;
	}

	public static void startDataHandlingService(Context context) {
		context.startService(new Intent(context, DataHandlingService.class));
	}

	/**
	 * Starts the service when the app is not in the foreground, since the app starts it itself
	 * while it is.
	 */
	public static void startDataHandlingServiceIfPossible(Context context) {
		if (!AppPreferenceManagerHandler.getApplicationRunningStatus(context)) {
			startDataHandlingService(context);
		}
	}

	/**
	 * A stored Celsius temperature in the unit chosen, rounded, e.g. "21" or "70".
	 */
	public static String convertTempratureWithFormula(Context context, float celsius) {
		if (AppPreferenceManagerHandler.getTempratureFormulaInfo(context) == KeysInteger.KEY_TEMPRATURE_FORMULA_FARHENHEIT) {
			return String.valueOf(Math.round(celsius * 9 / 5 + 32));
		}
		return String.valueOf(Math.round(celsius));
	}

	/**
	 * The weather icon of a condition code, e.g. "10d", from the assets.
	 */
	public static void loadWeatherImage(Context context, ImageView imageView, String icon) {
		imageView.setImageDrawable(AppUIDrawableHandler.getImageFromAssets(context, "weather/" + icon + ".png"));
	}
}
