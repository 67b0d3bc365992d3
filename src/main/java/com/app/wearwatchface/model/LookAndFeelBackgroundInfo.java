package com.app.wearwatchface.model;

/**
 * A background: its colours from top to bottom and its corner radius in pixels.
 */
public class LookAndFeelBackgroundInfo {
	public String color_start;
	public String color_end;
	public float corner_radius;
}
