package com.app.wearwatchface.model;

import android.view.View;

/**
 * Tag of the auto update button: 101 on, 102 off.
 */
public class TagAutoUpdation {
	public int auto_updation_status;
	public long watchface_id;
	public View container_fragment_watchface_setting_menu_updation_sendwear;
}
