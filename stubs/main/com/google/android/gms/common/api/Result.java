/*
 * Stand-in for Google Play services (com.google.android.gms), a device link that cannot be had
 * here: the result of a call.
 */
package com.google.android.gms.common.api;

public interface Result {
	Status getStatus();
}
