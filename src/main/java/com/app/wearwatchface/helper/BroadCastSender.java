/*
 * Sends in-app broadcasts that tell receivers a watch face setting or a battery level has changed.
 * Each static method builds an Intent with an action taken from KeysStringHandler and puts its
 * data in a Bundle under KeysString keys. The two battery methods share one action and are told
 * apart by a type integer, so a receiver reads the type first and then the int level.
 */
package com.app.wearwatchface.helper;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.app.wearwatchface.handler.DatabaseHandler;
import com.app.wearwatchface.handler.KeysStringHandler;
import com.app.wearwatchface.keys.KeysInteger;
import com.app.wearwatchface.keys.KeysString;
import com.app.wearwatchface.model.WatchfaceSetting;

public class BroadCastSender {


	/**
	 * Looks up the setting row to find its watchface_id and then resolves the model name from that
	 * id. The setting is dereferenced without a null check, so a setting must exist for
	 * watchface_setting_id.
	 */
	public static void broadCastWatchFaceSetting(Context context, int watchface_setting_id) {
		WatchfaceSetting _watchfaceSetting = DatabaseHandler.getDatabaseInstance(context).getWatchFaceSettingByID(watchface_setting_id);
		Intent new_intent = new Intent(KeysStringHandler.getInstance().KEY_BROADCAST_ACTION_WATCHFACE_SETTING);

		Bundle bundle = new Bundle();
		// The id is stored with putLong even though the parameter is an int, so receivers have to
		// read it with getLong.
		bundle.putLong(new KeysString().KEY_BROADCAST_UPDATE_WATCHFACE_SETTING_ID, watchface_setting_id);
		bundle.putString(new KeysString().KEY_BROADCAST_UPDATE_WATCHFACE_SETTING_MODELNAME, DatabaseHandler.getDatabaseInstance(context)
				.getWatchFaceModelByWatchfaceID(_watchfaceSetting.watchface_id));
		new_intent.putExtras(bundle);
		context.sendBroadcast(new_intent);
	}

	/**
	 * Sends a device battery level on the data-update action, tagged with the device-battery type
	 * constant.
	 */
	public static void broadCastDeviceBattery(Context ctx, int level) {
		Intent new_intent = new Intent(KeysStringHandler.getInstance().KEY_BROADCAST_ACTION_DATA_UPDATE_RECIEVER);
		Bundle bundle = new Bundle();
		bundle.putInt(new KeysString().KEY_BROADCAST_ACTION_DATA_UPDATE_TYPE, KeysInteger.KEY_BROADCAST_DATA_UPDATE_TYPE_DEVICE_BATTERY);
		bundle.putInt(new KeysString().KEY_BROADCAST_DATA_INFO, level);
		new_intent.putExtras(bundle);
		ctx.sendBroadcast(new_intent);
	}

	/**
	 * Same action and data key as the device method; only the type constant differs, so a receiver
	 * that ignores the type cannot tell the two levels apart.
	 */
	public static void broadCastWearBattery(Context ctx, int level) {
		Intent new_intent = new Intent(KeysStringHandler.getInstance().KEY_BROADCAST_ACTION_DATA_UPDATE_RECIEVER);
		Bundle bundle = new Bundle();
		bundle.putInt(new KeysString().KEY_BROADCAST_ACTION_DATA_UPDATE_TYPE, KeysInteger.KEY_BROADCAST_DATA_UPDATE_TYPE_WEAR_BATTERY);
		bundle.putInt(new KeysString().KEY_BROADCAST_DATA_INFO, level);
		new_intent.putExtras(bundle);
		ctx.sendBroadcast(new_intent);
	}

}
