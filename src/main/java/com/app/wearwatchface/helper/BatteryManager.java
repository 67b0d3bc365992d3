/*
 * Reads the last stored battery levels of the handheld device and the wear device from the app's
 * preference table and turns them into values a watch face can draw: a float for an angle-based
 * gauge and a short string for a label. Callers run initBatteryInfo (or one of its two halves) to
 * load device_battery and wear_battery, and then call the getters, which only read those fields
 * and never touch the database. Each getter branches on ConfigApp.BUILDER_FOR, so the side this
 * build runs on reports its own level directly, while the other side's level depends on the saved
 * wear connection state and model.
 */
package com.app.wearwatchface.helper;

import android.content.Context;

import com.app.wearwatchface.config.ConfigApp;
import com.app.wearwatchface.database.Database;
import com.app.wearwatchface.handler.AppPreferenceManagerHandler;
import com.app.wearwatchface.handler.DatabaseHandler;
import com.app.wearwatchface.handler.KeysStringHandler;
import com.app.wearwatchface.keys.KeysInteger;
import com.app.wearwatchface.model.PrefDBInfo;

public class BatteryManager {

	public Context context;

	public BatteryManager(Context context) {
		this.context = context;
	}

	/**
	 * -1 means no level has been loaded; both getters treat it as unknown ("x" in text, 0 for
	 * angles).
	 */
	public int device_battery = -1;
	public int wear_battery = -1;

	/**
	 * Loads the device level and then the wear level; each half does its own lookup, so one
	 * missing row does not affect the other.
	 */
	public void initBatteryInfo() {
		initBatteryInfo_Device();
		initBatteryInfo_Wear();
	}

	/**
	 * Reads the stored device level; if there is no row, device_battery keeps its previous value
	 * (-1 on a fresh instance).
	 */
	public void initBatteryInfo_Device() {
		Database _Database = DatabaseHandler.getDatabaseInstance(context);
		PrefDBInfo _PrefDBInfo = _Database.getPrefDB(KeysStringHandler.getInstance().KEY_PREF_DEVICE_BATTERY_LEVEL);
		if (_PrefDBInfo != null) {
			// The stored value is parsed as a decimal int; a non-numeric value makes parseInt
			// throw NumberFormatException, which is not caught here.
			device_battery = Integer.parseInt(_PrefDBInfo.value);
		}
	}

	public void initBatteryInfo_Wear() {
		Database _Database = DatabaseHandler.getDatabaseInstance(context);
		PrefDBInfo _PrefDBInfo = _Database.getPrefDB(KeysStringHandler.getInstance().KEY_PREF_WEAR_BATTERY_LEVEL);
		if (_PrefDBInfo != null) {
			wear_battery = Integer.parseInt(_PrefDBInfo.value);
		}
	}

	private float wearBatteryPercentageForAngle;

	/**
	 * On a handheld build, the wear level counts only when a wear connection is recorded and the
	 * current wear model is not the offline model; on the other build type the wear reading is
	 * used directly. For example, on a handheld build that is connected with an offline model and
	 * wear_battery 80, the result is 0, not 80.
	 */
	public float getWearBatteryPercentageForAngle() {
		float wear_battery_percentage_for_angle = 0;
		if (ConfigApp.BUILDER_FOR == KeysInteger.KEY_BUILDER_FOR_HANDHELD) {
			if (AppPreferenceManagerHandler.isWearDeviceConnectionEstablished(context)) {
				if (!AppPreferenceManagerHandler.getCurrentWearModel(context).equalsIgnoreCase(KeysStringHandler.getInstance().KEY_WEAR_MODEL_OFFLINE)) {
					if (wear_battery != -1) {
						wear_battery_percentage_for_angle = wear_battery;
					}
				}
			}
		} else {
			if (wear_battery != -1) {
				wear_battery_percentage_for_angle = wear_battery;
			}
		}
		return wear_battery_percentage_for_angle;
	}

	private float deviceBatteryPercentageForAngle;

	/**
	 * Mirrors the wear getter with the roles swapped: a handheld build uses its own device reading
	 * directly, and the other build gates it on connection and model. An unloaded value of -1
	 * gives 0.
	 */
	public float getDeviceBatteryPercentageForAngle() {
		float device_battery_percentage_for_angle = 0;
		if (ConfigApp.BUILDER_FOR == KeysInteger.KEY_BUILDER_FOR_HANDHELD) {
			if (device_battery != -1) {
				device_battery_percentage_for_angle = device_battery;
			}
		} else {
			if (AppPreferenceManagerHandler.isWearDeviceConnectionEstablished(context)) {
				if (!AppPreferenceManagerHandler.getCurrentWearModel(context).equalsIgnoreCase(KeysStringHandler.getInstance().KEY_WEAR_MODEL_OFFLINE)) {
					if (device_battery != -1) {
						device_battery_percentage_for_angle = device_battery;
					}
				}
			}
		}
		return device_battery_percentage_for_angle;
	}

	/**
	 * "x" means disconnected or no reading, and "?" means the connected model is the offline one.
	 * For example, a handheld build that is connected to a non-offline model with wear_battery -1
	 * returns "x", and with 57 it returns "57".
	 */
	public String getWearBatteryPercentageForText() {
		String wear_battery_percentage_for_text = "";
		if (ConfigApp.BUILDER_FOR == KeysInteger.KEY_BUILDER_FOR_HANDHELD) {
			if (!AppPreferenceManagerHandler.isWearDeviceConnectionEstablished(context)) {
				wear_battery_percentage_for_text = "x";
			} else {
				if (AppPreferenceManagerHandler.getCurrentWearModel(context).equalsIgnoreCase(KeysStringHandler.getInstance().KEY_WEAR_MODEL_OFFLINE)) {
					wear_battery_percentage_for_text = "?";
				} else if (wear_battery == -1) {
					wear_battery_percentage_for_text = "x";
				} else {
					wear_battery_percentage_for_text = "" + wear_battery;
				}
			}
		} else {
			if (wear_battery == -1) {
				wear_battery_percentage_for_text = "x";
			} else {
				wear_battery_percentage_for_text = "" + wear_battery;
			}
		}
		return wear_battery_percentage_for_text;
	}

	private String deviceBatteryPercentageForText;

	/**
	 * Mirrors the wear text getter: the connection and model checks apply to the device reading
	 * only on the non-handheld build.
	 */
	public String getDeviceBatteryPercentageForText() {
		String device_battery_percentage_for_text = "";
		if (ConfigApp.BUILDER_FOR == KeysInteger.KEY_BUILDER_FOR_HANDHELD) {
			if (device_battery == -1) {
				device_battery_percentage_for_text = "x";
			} else {
				device_battery_percentage_for_text = "" + device_battery;
			}
		} else {
			if (!AppPreferenceManagerHandler.isWearDeviceConnectionEstablished(context)) {
				device_battery_percentage_for_text = "x";
			} else {
				if (AppPreferenceManagerHandler.getCurrentWearModel(context).equalsIgnoreCase(KeysStringHandler.getInstance().KEY_WEAR_MODEL_OFFLINE)) {
					device_battery_percentage_for_text = "?";
				} else if (device_battery == -1) {
					device_battery_percentage_for_text = "x";
				} else {
					device_battery_percentage_for_text = device_battery + "";
				}
			}
		}
		return device_battery_percentage_for_text;
	}

}
