/*
 * Kept as text; the field names match the JSON names lat and lon.
 */
package com.app.wearwatchface.model;

/**
 * Coordinates.
 */
public class Weather_Coord {
	public String lat;
	public String lon;
}
