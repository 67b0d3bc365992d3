/*
 * Stand-in for the maker's utility library (com.module.utilityfunctionlib): OS helpers.
 */
package com.module.utilityfunctionlib;

import android.content.Context;
import android.content.pm.PackageManager;

public class UtilsOS {

	/** Whether the package manager knows the package. */
	public static boolean appInstalledOrNot(Context context, String package_name) {
		try {
			context.getPackageManager().getPackageInfo(package_name, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}
}
