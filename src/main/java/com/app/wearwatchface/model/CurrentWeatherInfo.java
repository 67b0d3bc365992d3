/*
 * Holds its numbers as floats, whereas WeatherJsonInfo and its parts keep theirs as text.
 */
package com.app.wearwatchface.model;

/**
 * The stored current weather.
 */
public class CurrentWeatherInfo {
	public String weather_desc;
	public String weather_icon;
	public float weather_temp;
	public float weather_temp_min;
	public float weather_temp_max;
	public float humidity;
	public float wind_speed;
}
