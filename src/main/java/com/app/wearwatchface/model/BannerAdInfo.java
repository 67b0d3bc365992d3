package com.app.wearwatchface.model;

/**
 * A banner ad of a watch, shown on the billboard.
 */
public class BannerAdInfo {
	public int type;
	public int size;
	public String url;
	public String title;
}
