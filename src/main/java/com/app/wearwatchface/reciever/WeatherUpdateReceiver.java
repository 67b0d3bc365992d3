package com.app.wearwatchface.reciever;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.app.wearwatchface.handler.RestClientHandler;

/**
 * Target of the weather update alarm: asks for the location's weather.
 */
public class WeatherUpdateReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		RestClientHandler.fetchLocationInfo(context);
	}
}
