package com.app.wearwatchface.model;

import java.util.ArrayList;

/**
 * The stored weather: city, current weather and forecast by day.
 */
public class WeatherInfo {
	public WeatherCityInfo _weatherCityInfo;
	public CurrentWeatherInfo currentWeatherInfo;
	public ArrayList<ForecastByDayInfo> forecastByDayList;
}
