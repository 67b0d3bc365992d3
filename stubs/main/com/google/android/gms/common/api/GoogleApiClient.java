/*
 * Stand-in for Google Play services: the client the calls go through. It always connects; which
 * watches are reachable is decided by Wearable's stand-in.
 */
package com.google.android.gms.common.api;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;

public class GoogleApiClient {

	private boolean connected;

	public ConnectionResult blockingConnect() {
		connected = true;
		return new ConnectionResult(true);
	}

	public boolean isConnected() {
		return connected;
	}

	public void disconnect() {
		connected = false;
	}

	public static final class Builder {

		public Builder(Context context) {
		}

		public Builder addApi(Api api) {
			return this;
		}

		public GoogleApiClient build() {
			return new GoogleApiClient();
		}
	}
}
