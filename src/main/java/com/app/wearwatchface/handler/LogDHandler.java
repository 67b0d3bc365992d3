/*
 * Thin wrappers that write debug-level messages to the Android log; peer connect and disconnect
 * events from the wearable data layer are logged with a fixed event tag and the peer's display
 * name.
 */
package com.app.wearwatchface.handler;

import android.util.Log;

import com.google.android.gms.wearable.Node;

public class LogDHandler {

	/**
	 * ==================================================================================================
	 * 
	 * @Method : showOnPeerConnected =================================================================================================
	 */
	public static void showOnPeerConnected(Node peer) {
		// The tag holds the event text with a trailing space and the message is the node's display
		// name, so each peer event is one log line.
		addLogD("CONNECTED WITH ", peer.getDisplayName());
	}

	/**
	 * ==================================================================================================
	 * 
	 * @Method : showOnPeerDisconnected =================================================================================================
	 */
	public static void showOnPeerDisconnected(Node peer) {
		addLogD("DISCONNECTED WITH ", peer.getDisplayName());
	}

	/**
	 * ==================================================================================================
	 * 
	 * @Method : addLogD =================================================================================================
	 */
	public static void addLogD(String tag, String message) {
		Log.d(tag, message);
	}
}
