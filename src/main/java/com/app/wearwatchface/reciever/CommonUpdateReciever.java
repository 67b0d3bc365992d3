package com.app.wearwatchface.reciever;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.app.wearwatchface.handler.WearDataHandler;

/**
 * Target of the common update alarm: sends the updated data to the watch.
 */
public class CommonUpdateReciever extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		WearDataHandler.sendUpdatedDataToWear(context);
	}
}
