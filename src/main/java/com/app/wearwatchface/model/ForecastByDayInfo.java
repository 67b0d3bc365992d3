package com.app.wearwatchface.model;

/**
 * A stored forecast day.
 */
public class ForecastByDayInfo {
	public String forecast_icon;
	public float forecast_temp_min;
	public float forecast_temp_max;
}
