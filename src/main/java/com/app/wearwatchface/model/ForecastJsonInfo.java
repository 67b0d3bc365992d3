package com.app.wearwatchface.model;

import java.util.ArrayList;

/**
 * Forecast by day as parsed from its JSON.
 */
public class ForecastJsonInfo {
	public ArrayList<Forecast_DayInfo> list;
}
