/*
 * The field names match the keys read from the weather JSON's main object, and the values stay
 * text.
 */
package com.app.wearwatchface.model;

/**
 * Main weather values.
 */
public class Weather_Main {
	public String temp;
	public String temp_min;
	public String temp_max;
	public String pressure;
	public String sea_level;
	public String grnd_level;
	public String humidity;
}
