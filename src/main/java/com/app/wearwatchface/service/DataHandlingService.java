/*
 * Runs in the background as a started service (onBind returns null, so it cannot be bound) and
 * turns on phone-side data sources for features that at least one stored watch face uses. onCreate
 * reads the database once to start the update scheduler and the battery and call receivers, and
 * registers a receiver for the app's data-update broadcast. onDestroy checks the same features to
 * undo them, then drops that receiver. The receiver is the relay point: a battery-type update
 * broadcast makes it push the phone's battery status to the watch through WearDataHandler.
 */
package com.app.wearwatchface.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import com.app.wearwatchface.handler.DatabaseHandler;
import com.app.wearwatchface.handler.KeysStringHandler;
import com.app.wearwatchface.handler.TaskSchedulerHandler;
import com.app.wearwatchface.handler.WearDataHandler;
import com.app.wearwatchface.keys.KeysInteger;
import com.app.wearwatchface.reciever.DeviceBatteryReciever;
import com.app.wearwatchface.reciever.IncommingCallReciever;

public class DataHandlingService extends Service {
	/**
	 * Kept so that onDestroy can unregister the same instance that registerDataUpdateReciever
	 * registered.
	 */
	BroadcastReceiver _watchfaceDataUpdateReciever;

	@Override
	public void onCreate() {
		super.onCreate();
		// Once per service instance, so a repeated start registers nothing twice.
		init();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// initSetting has an empty body, so a repeat start request changes nothing while the
		// service is alive.
		initSetting();
		// START_STICKY makes the system recreate the service after it is killed, which calls
		// onCreate and therefore init() again.
		return START_STICKY;
	}

	private void init() {
		startDataSending();
		registerDataUpdateReciever();
	}

	private void initSetting() {

	}

	/**
	 * Mirrors startDataSending with the same features, so only features still present in
	 * the database are undone.
	 */
	private void stopDataSending() {
		if (DatabaseHandler.getDatabaseInstance(getApplicationContext()).checkIfAnyWatchFaceHaveFeature(KeysInteger.KEYS_FEATURE_ID_NOTIFICATION_SMS)) {
			TaskSchedulerHandler.cancleCommonUpdateScheduler(getApplicationContext());
		}
		if (DatabaseHandler.getDatabaseInstance(getApplicationContext()).checkIfAnyWatchFaceHaveFeature(KeysInteger.KEYS_FEATURE_ID_MOBILE_BATTERY)) {
			DeviceBatteryReciever.unRegisterReceiver(getApplicationContext());
		}
		if (DatabaseHandler.getDatabaseInstance(getApplicationContext()).checkIfAnyWatchFaceHaveFeature(KeysInteger.KEYS_FEATURE_ID_MISSED_CALLS)) {
			IncommingCallReciever.unRegisterReceiver(getApplicationContext());
		}
	}

	private void startDataSending() {
		// Each feature is checked on its own: a scheduler or receiver starts when any watch face
		// in the database has the matching feature. For example, if only the battery feature is
		// present, just the battery receiver starts.
		if (DatabaseHandler.getDatabaseInstance(getApplicationContext()).checkIfAnyWatchFaceHaveFeature(KeysInteger.KEYS_FEATURE_ID_NOTIFICATION_SMS)) {
			TaskSchedulerHandler.initCommonUpdateScheduler(getApplicationContext());
		}
		if (DatabaseHandler.getDatabaseInstance(getApplicationContext()).checkIfAnyWatchFaceHaveFeature(KeysInteger.KEYS_FEATURE_ID_MOBILE_BATTERY)) {
			DeviceBatteryReciever.registerReceiver(getApplicationContext());
		}
		if (DatabaseHandler.getDatabaseInstance(getApplicationContext()).checkIfAnyWatchFaceHaveFeature(KeysInteger.KEYS_FEATURE_ID_MISSED_CALLS)) {
			IncommingCallReciever.registerReceiver(getApplicationContext());
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	/*
	 * Capture action for data update 
	 */
	public void registerDataUpdateReciever() {
		IntentFilter intentFilter = new IntentFilter(KeysStringHandler.getInstance().KEY_BROADCAST_ACTION_DATA_UPDATE_RECIEVER);
		_watchfaceDataUpdateReciever = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				// The update type comes from an int extra; any value other than the device-battery
				// type falls to the default branch and is ignored.
				int action_type = intent.getExtras().getInt(KeysStringHandler.getInstance().KEY_BROADCAST_ACTION_DATA_UPDATE_TYPE);
				switch (action_type) {
				case KeysInteger.KEY_BROADCAST_DATA_UPDATE_TYPE_DEVICE_BATTERY:
					WearDataHandler.sendMobileBatteryStatusToWear(context);
					break;

				default:
					break;
				}
			}
		};
		// Registered at runtime with the service as its context, so it only receives while the
		// service exists.
		registerReceiver(_watchfaceDataUpdateReciever, intentFilter);
	}

	public void unregisterDataUpdateReciever() {
		unregisterReceiver(_watchfaceDataUpdateReciever);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The feature sources are stopped first, and then the data-update receiver itself is
		// removed.
		stopDataSending();
		unregisterDataUpdateReciever();
	}
}
