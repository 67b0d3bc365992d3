package com.app.wearwatchface.interfaces;

import android.content.Context;

/**
 * Outcome of sending data to the connected watches: per watch, or that none is connected.
 */
public interface IWearDataListener {
	void onSuccess(Context context, String node_name);

	void onError(String node_name);

	void ConnectedNodesZero();
}
