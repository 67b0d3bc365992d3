package com.app.wearwatchface.model;

/**
 * One choice of a setting's option (config id): a name, and for image or colour options its type and value. One choice per option is applied.
 */
public class WatchfaceImageColorSetting {
	public long id;
	public long setting_id;
	public int config_id;
	public int menu_id;
	public String title;
	public String name;
	public int type;
	public String value;
	public boolean applied;
}
