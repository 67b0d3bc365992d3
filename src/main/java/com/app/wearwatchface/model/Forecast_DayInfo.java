package com.app.wearwatchface.model;

import java.util.ArrayList;

/**
 * One forecast day; values kept as text.
 */
public class Forecast_DayInfo {
	public String dt;
	public String pressure;
	public String humidity;
	public String speed;
	public String deg;
	public String clouds;
	public String rain;
	public Forecast_Temp temp;
	public ArrayList<Weather_Weather> weather;
}
