/*
 * Stand-in for Google Play services: the outcome of connecting a client.
 */
package com.google.android.gms.common;

public final class ConnectionResult {

	private final boolean success;

	public ConnectionResult(boolean success) {
		this.success = success;
	}

	public boolean isSuccess() {
		return success;
	}
}
