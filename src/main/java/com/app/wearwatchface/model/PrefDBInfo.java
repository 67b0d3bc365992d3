package com.app.wearwatchface.model;

/**
 * A key/value row of the pref table.
 */
public class PrefDBInfo {
	public int id;
	public String key;
	public String value;
}
