package com.app.wearwatchface.model;

import java.util.ArrayList;

/**
 * Current weather as parsed from its JSON; values kept as text.
 */
public class WeatherJsonInfo {
	public ArrayList<Weather_Weather> weather;
	public Weather_Main main;
	public Weather_Wind wind;
	public Weather_Coord coord;
	public Weather_Sys sys;
	public String name;
}
