package com.app.wearwatchface.handler;

import com.app.wearwatchface.keys.KeysString;

/**
 * Holds the one KeysString every reader shares.
 */
public class KeysStringHandler {

	private static KeysString keysString;

	public static synchronized KeysString getInstance() {
		if (keysString == null) {
			keysString = new KeysString();
		}
		return keysString;
	}
}
