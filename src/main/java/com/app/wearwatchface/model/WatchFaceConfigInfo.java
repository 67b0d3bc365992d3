/*
 * A plain holder with no logic. All five lists and the font map start empty, so they can be added
 * to or iterated before anything is loaded.
 */
package com.app.wearwatchface.model;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A watch face: its row in the database, and what its configuration asset says of it.
 */
public class WatchFaceConfigInfo {
	public long id;
	public String brand;
	public String model;
	public String model_complete;
	public String name;
	public String description;
	public String pro_package_id;
	public ArrayList<Integer> list_feature = new ArrayList<Integer>();
	public ArrayList<Xml_MenuOption> list_menu = new ArrayList<Xml_MenuOption>();
	/**
	 * These are the choices that WearFeatureRenderer groups by config_id, one group per option.
	 */
	public ArrayList<WatchfaceImageColorSetting> list_setting_option = new ArrayList<WatchfaceImageColorSetting>();
	public ArrayList<TutorialInfo> list_howitworks = new ArrayList<TutorialInfo>();
	public ArrayList<TutorialInfo> list_upgrade = new ArrayList<TutorialInfo>();
	public HashMap<Integer, String> map_font = new HashMap<Integer, String>();
}
