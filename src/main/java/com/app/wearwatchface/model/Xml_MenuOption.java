package com.app.wearwatchface.model;

/**
 * A menu of a watch face, shown under the showcase when visible.
 */
public class Xml_MenuOption {
	public int menu_id;
	public String menu_title;
	public boolean visible;
}
