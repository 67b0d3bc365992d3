/*
 * Stand-in for Google Play services: a result that a call gives later.
 */
package com.google.android.gms.common.api;

public interface PendingResult<R extends Result> {
	R await();
}
