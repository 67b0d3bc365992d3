/*
 * Holds the speed and deg values of the JSON's wind object, kept as text.
 */
package com.app.wearwatchface.model;

/**
 * Wind.
 */
public class Weather_Wind {
	public String speed;
	public String deg;
}
