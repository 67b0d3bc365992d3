package com.app.wearwatchface.model;

/**
 * Paging dots: colours of the selected and other dots.
 */
public class LookAndFeelPagingDotInfo {
	public String color_selected;
	public String color_normal;
}
