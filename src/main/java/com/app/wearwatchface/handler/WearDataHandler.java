package com.app.wearwatchface.handler;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.app.wearwatchface.config.ConfigWatchFaceBuilder;
import com.app.wearwatchface.helper.WatchFaceBuilder;
import com.app.wearwatchface.interfaces.IWearDataListener;
import com.app.wearwatchface.model.PrefDBInfo;
import com.app.wearwatchface.model.WatchfaceImageColorSetting;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.Wearable;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Sends the app's data to the connected watches through the wearable message API. A message's
 * path carries its key after an underscore ("/wearwatchface_KEY"), as the watch's own messages
 * do. Sending runs off the UI thread; the listener is told on the UI thread.
 */
public class WearDataHandler {

	public static final String PATH_PREFIX = "/wearwatchface_";

	static final ExecutorService executor = Executors.newSingleThreadExecutor();
	static final Handler handler = new Handler(Looper.getMainLooper());

	/**
	 * Sends the message to every connected watch and reports each outcome, or that no watch is
	 * connected.
	 */
	static void sendToConnectedNodes(final Context context, final String key, final String payload, final IWearDataListener listener) {
		executor.execute(new Runnable() {
			public void run() {
				GoogleApiClient client = new GoogleApiClient.Builder(context).addApi(Wearable.API).build();
				if (!client.blockingConnect().isSuccess()) {
					return;
				}
				List<Node> nodes = Wearable.NodeApi.getConnectedNodes(client).await().getNodes();
				if (nodes.isEmpty()) {
					report(listener, null, false);
				}
				for (Node node : nodes) {
					boolean sent = Wearable.MessageApi.sendMessage(client, node.getId(), PATH_PREFIX + key, payload.getBytes(StandardCharsets.UTF_8))
							.await().getStatus().isSuccess();
					report(listener, node.getDisplayName(), sent);
				}
				client.disconnect();
			}

			private void report(final IWearDataListener listener, final String node_name, final boolean sent) {
				if (listener != null) {
					handler.post(new Runnable() {
						public void run() {
							if (node_name == null) {
								listener.ConnectedNodesZero();
							} else if (sent) {
								listener.onSuccess(context, node_name);
							} else {
								listener.onError(node_name);
							}
						}
					});
				}
			}
		});
	}

	/**
	 * The face's model and the applied choice of each of its options, e.g.
	 * {"model":"DWAD09","settings":{"4":"Device","100":"custom"}}.
	 */
	static String getWatchfaceSettingPayload(Context context, int watchface_id) throws Exception {
		int setting_id = DatabaseHandler.getDatabaseInstance(context).getWatchFaceSettingIDByWatchfaceID(watchface_id);
		JSONObject settings = new JSONObject();
		for (WatchfaceImageColorSetting option : DatabaseHandler.getDatabaseInstance(context).getAllSettingOptions(setting_id)) {
			if (option.applied) {
				settings.put(String.valueOf(option.config_id), option.name);
			}
		}
		return new JSONObject().put("model", DatabaseHandler.getDatabaseInstance(context).getWatchFaceModelByWatchfaceID(watchface_id))
				.put("settings", settings).toString();
	}

	public static void sendWatchfaceSettingToWear(Context context, int watchface_id, IWearDataListener listener) throws Exception {
		sendToConnectedNodes(context, KeysStringHandler.getInstance().KEY_SENDDATA_TOWEAR_WATCHFACESETTING, getWatchfaceSettingPayload(context, watchface_id),
				listener);
	}

	/**
	 * Sends the face's settings and toasts the outcome.
	 */
	public static void sendWatchfaceSettingToWearAck(final Context context, int watchface_id) {
		try {
			sendWatchfaceSettingToWear(context, watchface_id, new IWearDataListener() {
				public void onSuccess(Context ctx, String node_name) {
					ToastHandler.showWearSettingSendSuccess(context, node_name);
				}

				public void onError(String node_name) {
					ToastHandler.showWearSettingSendError(context, node_name);
				}

				public void ConnectedNodesZero() {
					ToastHandler.showWearSettingNoConnectedNodes(context);
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Asks the watches for their model; each answers with a model message.
	 */
	public static void checkWearModelAck(Context context) {
		sendToConnectedNodes(context, KeysStringHandler.getInstance().KEY_SENDDATA_TOWEAR_WEARMODEL, "", null);
	}

	/**
	 * Sends the stored battery level of the phone, when one is stored.
	 */
	public static void sendMobileBatteryStatusToWear(Context context) {
		PrefDBInfo battery = DatabaseHandler.getDatabaseInstance(context).getPrefDB(KeysStringHandler.getInstance().KEY_PREF_DEVICE_BATTERY_LEVEL);
		if (battery != null) {
			sendToConnectedNodes(context, KeysStringHandler.getInstance().KEY_SENDDATA_TOWEAR_DEVICEBATTERY, battery.value, null);
		}
	}

	/**
	 * Sends the settings of every face the app shows, and the phone's battery level.
	 */
	public static void sendUpdatedDataToWear(Context context) {
		for (WatchFaceBuilder builder : ConfigWatchFaceBuilder.getWatchFaceShowCaseList(context)) {
			try {
				sendWatchfaceSettingToWear(context,
						DatabaseHandler.getDatabaseInstance(context).getWatchFaceIdByModel(builder.getClass().getSimpleName().split("_")[0]), null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		sendMobileBatteryStatusToWear(context);
	}
}
