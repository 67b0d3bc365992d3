/*
 * Stand-in for the maker's utility library (com.module.utilityfunctionlib): network helpers.
 */
package com.module.utilityfunctionlib;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class UtilsNetwork {

	/** Opens the link in the browser. */
	public static void openLinkOnBrowser(Activity activity, String link) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
	}
}
