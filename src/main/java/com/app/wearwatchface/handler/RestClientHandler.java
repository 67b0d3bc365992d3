/*
 * Starts network fetches away from the calling thread. fetchWatchAdInfo runs the watch-ad request
 * on a new thread and stores the returned text through DatabaseHandler.addWatchAdToDB. It then
 * broadcasts an ACTION_MAIN intent whose bundle holds the watch-ad action code.
 */
package com.app.wearwatchface.handler;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.app.wearwatchface.keys.KeysInteger;
import com.app.wearwatchface.keys.KeysString;
import com.app.wearwatchface.network.RESTAccessFunction;
import com.module.utilityfunctionlib.interfaces.HttpRequestResponseListener;

import org.json.JSONObject;

public class RestClientHandler {

	/**
	 * ==============================================================================================================================================
	 * 
	 * @Method : fetchLocationInfo ===============================================================================================================================================
	 */
	public static void fetchLocationInfo(final Context context) {
	}

	public static void fetchWatchAdInfo(final Context context) {
		new Thread(new Runnable() {
			public void run() {
				RESTAccessFunction.fetchWatchAdInfo(new HttpRequestResponseListener() {
					@Override
					public void onHttpResponceCode(int response_code) {
					}

					@Override
					public void onHttpResponceRecieve(int response_code, String result_string) {
						// Only this string callback acts; the code-only and JSON callbacks do
						// nothing.
						DatabaseHandler.addWatchAdToDB(context, result_string);

						// The broadcast goes out after every string response, even when
						// addWatchAdToDB stored nothing because the text was null or parsed to no
						// ads.
						Intent i = new Intent(Intent.ACTION_MAIN);
						Bundle bundle = new Bundle();
						bundle.putInt(new KeysString().KEY_BROADCAST_UPDATE_DATA, KeysInteger.KEY_BROADCAST_ACTION_UPDATE_WATCHAD);
						i.putExtras(bundle);
						context.sendBroadcast(i);
					}

					@Override
					public void onHttpResponceRecieveJson(int response_code, JSONObject result_json) {
					}
				});
			}
		}).start();
	}
}
