/*
 * Holds the country value of the JSON's sys object, as text.
 */
package com.app.wearwatchface.model;

/**
 * Country.
 */
public class Weather_Sys {
	public String country;
}
