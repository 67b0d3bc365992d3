package com.app.wearwatchface.model;

/**
 * The stored city of the weather and when its weather was stored.
 */
public class WeatherCityInfo {
	public String city_name;
	public String country;
	public String datetime;
}
