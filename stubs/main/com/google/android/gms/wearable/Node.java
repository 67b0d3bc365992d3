/*
 * Stand-in for Google Play services' wearable API: a device of the wearable network.
 */
package com.google.android.gms.wearable;

public interface Node {
	String getId();

	String getDisplayName();
}
