/*
 * Stand-in for Google Play services' wearable API: a message a watch sent.
 */
package com.google.android.gms.wearable;

public interface MessageEvent {
	String getPath();

	byte[] getData();
}
