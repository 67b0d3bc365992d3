package com.app.wearwatchface.model;

/**
 * An innovative ad of a watch, shown in the innovative ad dialog.
 */
public class InnovativeAdInfo {
	public int type;
	public int size;
	public String url;
	public String title;
}
