package com.app.wearwatchface.model;

/**
 * A stored forecast day.
 */
public class ForecastByDayInfo {
	/** The forecast's weekday, e.g. "MON", from its Unix time. */
	public String forecast_day_name;
	public String forecast_icon;
	public float forecast_temp_min;
	public float forecast_temp_max;
}
