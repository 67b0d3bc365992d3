/*
 * Opens outside destinations from an Activity: fixed social and brand web pages go to the browser
 * through UtilsNetwork, and the app's store listing opens through UtilsMarket.
 */
package com.app.wearwatchface.handler;

import android.app.Activity;

import com.app.wearwatchface.config.ConfigMarket;
import com.module.utilityfunctionlib.UtilsMarket;
import com.module.utilityfunctionlib.UtilsNetwork;

public class RedirectHandler {

	public static void redirectFacebookSocialPage(Activity context) {
		UtilsNetwork.openLinkOnBrowser(context, "http://www.facebook.com/examplebrand");
	}

	public static void redirectTwitterSocialPage(Activity context) {
		UtilsNetwork.openLinkOnBrowser(context, "http://www.twitter.com/examplebrand");
	}

	public static void redirectInstagramSocialPage(Activity context) {
		UtilsNetwork.openLinkOnBrowser(context, "https://www.instagram.com/examplebrand");
	}

	public static void redirectGooglePlusSocialPage(Activity context) {
		UtilsNetwork.openLinkOnBrowser(context, "https://plus.google.com/000000000000000000000");
	}

	public static void redirectToMarketApplicationPage(Activity context) {
		// The package name comes from the running context, so the listing follows whatever package
		// the app is built under; ConfigMarket.MARKETPLACE selects the store.
		UtilsMarket.openApplicationInMarket(context, ConfigMarket.MARKETPLACE, context.getPackageName());
	}

	public static void redirectBrandWebsite(Activity context) {
		UtilsNetwork.openLinkOnBrowser(context, "http://www.brand.example");
	}
}
