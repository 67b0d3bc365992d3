/*
 * Shows fixed English short toasts for watch events, adding the node name or data to the text
 * where one is passed.
 */
package com.app.wearwatchface.handler;

import android.content.Context;
import android.widget.Toast;

/**
 * The app's short messages.
 */
public class ToastHandler {

	/**
	 * Each call makes a new LENGTH_SHORT Toast, which must be shown from a thread with a looper,
	 * such as the main thread.
	 */
	private static void show(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}

	public static void showDataComesFromWear(Context context, String data) {
		show(context, "From wear: " + data);
	}

	public static void showNoMoreDesigns(Context context) {
		show(context, "No more designs available yet");
	}

	public static void showWearAutoUpdation(Context context, boolean is_on) {
		// The flag only picks which of the two texts appears.
		show(context, is_on ? "Auto update on: changes go to your watch" : "Auto update off");
	}

	public static void showWearSettingNoConnectedNodes(Context context) {
		show(context, "No watch connected");
	}

	public static void showWearSettingSendError(Context context, String node_name) {
		show(context, "Could not send settings to " + node_name);
	}

	public static void showWearSettingSendSuccess(Context context, String node_name) {
		show(context, "Settings sent to " + node_name);
	}
}
