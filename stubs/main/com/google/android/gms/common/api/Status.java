/*
 * Stand-in for Google Play services: the status of a call.
 */
package com.google.android.gms.common.api;

public final class Status implements Result {

	private final boolean success;

	public Status(boolean success) {
		this.success = success;
	}

	public boolean isSuccess() {
		return success;
	}

	public Status getStatus() {
		return this;
	}
}
