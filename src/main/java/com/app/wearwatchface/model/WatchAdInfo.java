/*
 * A plain holder with no logic. Both ad lists start empty rather than null, so a watch that has no
 * ads can be iterated without a null check.
 */
package com.app.wearwatchface.model;

import java.util.ArrayList;

/**
 * An advertised watch face app, one watch of the ad feed.
 */
public class WatchAdInfo {
	public long id;
	public int rank;
	public String name;
	public String model;
	public String watch_type;
	public String packageinfo;
	public String category;
	public String brand;
	public boolean isPaid;
	public String logo;
	public int logo_type;
	public boolean banner_ad_status;
	public boolean innovative_ad_status;
	public boolean billboard_ad_status;
	public ArrayList<BannerAdInfo> list_banner_ad = new ArrayList<BannerAdInfo>();
	public ArrayList<InnovativeAdInfo> list_innovative_ad = new ArrayList<InnovativeAdInfo>();
}
