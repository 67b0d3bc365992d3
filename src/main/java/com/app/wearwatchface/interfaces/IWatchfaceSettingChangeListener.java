package com.app.wearwatchface.interfaces;

/**
 * Told when a choice of a watch face setting is applied.
 */
public interface IWatchfaceSettingChangeListener {
	void onWatchSettingChange(int _watchface_setting_id);
}
