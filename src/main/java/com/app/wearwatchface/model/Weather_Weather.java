/*
 * Used both in the current weather and in each forecast day's weather list.
 */
package com.app.wearwatchface.model;

/**
 * A weather condition.
 */
public class Weather_Weather {
	public String main;
	public String description;
	public String icon;
}
