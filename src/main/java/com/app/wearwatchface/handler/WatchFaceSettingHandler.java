package com.app.wearwatchface.handler;

import android.content.Context;

import com.app.wearwatchface.model.WatchfaceImageColorSetting;

/**
 * The applied choices of a watch face setting, by the config id of their option.
 */
public class WatchFaceSettingHandler {

	/**
	 * The applied choice of a multi-choice option, e.g. "Device".
	 */
	public static String getWatchfaceCustomizationSettingChoiceByConfigID(Context context, int watchface_setting_id, int config_id) {
		return DatabaseHandler.getDatabaseInstance(context).getAppliedSettingOption(watchface_setting_id, config_id).name;
	}

	/**
	 * The applied choice of an image or colour option.
	 */
	public static WatchfaceImageColorSetting getWatchfaceImageColorSettingByConfigID(Context context, int watchface_setting_id, int config_id) {
		return DatabaseHandler.getDatabaseInstance(context).getAppliedSettingOption(watchface_setting_id, config_id);
	}
}
