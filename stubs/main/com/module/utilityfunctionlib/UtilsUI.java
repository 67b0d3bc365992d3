/*
 * Stand-in for the maker's utility library (com.module.utilityfunctionlib): UI helpers.
 */
package com.module.utilityfunctionlib;

import android.app.Activity;
import android.view.View;

public class UtilsUI {

	/** The root of the activity's view hierarchy. */
	public static View getRootView(Activity activity) {
		return activity.getWindow().getDecorView().getRootView();
	}
}
