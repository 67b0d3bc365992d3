/*
 * Stand-in for the maker's utility library (com.module.utilityfunctionlib): store pages and
 * installed-package checks, written from the app's calls.
 */
package com.module.utilityfunctionlib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class UtilsMarket {

	/** Opens the store page of a package (market 2 and any other value: Google Play). */
	public static void openApplicationInMarket(Activity activity, int marketplace, String package_name) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + package_name)));
	}

	/** Opens the developer's page: the store search for the developer, else the given page. */
	public static void openAllAppsOfDeveloperWithMarket(Activity activity, int marketplace, String developer_id, String developer_name,
			String developer_url, String extra) {
		if (developer_name != null && developer_name.length() > 0) {
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:" + developer_name)));
		} else {
			UtilsNetwork.openLinkOnBrowser(activity, developer_url);
		}
	}

	/** Opens the developer's page on Google Play. */
	public static void openAllAppsOfDeveloper_GooglePlay(Activity activity, String developer_name, String developer_url) {
		openAllAppsOfDeveloperWithMarket(activity, 2, "", developer_name, developer_url, "");
	}

	public static boolean appInstalledOrNot(Context context, String package_name) {
		return UtilsOS.appInstalledOrNot(context, package_name);
	}
}
