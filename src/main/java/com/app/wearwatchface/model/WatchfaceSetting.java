package com.app.wearwatchface.model;

/**
 * A setting (the set of choices) of a watch face.
 */
public class WatchfaceSetting {
	public long id;
	public long watchface_id;
}
