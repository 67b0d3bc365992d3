package com.app.wearwatchface.handler;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date and time texts for the dials.
 */
public class WatchfaceInformationProvider {

	/**
	 * The current date and time in a SimpleDateFormat pattern, e.g. "hh:mm" or "EEE".
	 */
	public static String getCurrentDateTimeByFormat(String pattern) {
		return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
	}
}
