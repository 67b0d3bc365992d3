/*
 * Keeps its state in static fields shared by every caller. Init collects the banners of watch ads
 * whose billboard flag is on and resets the position. Render shows one banner at once and
 * reschedules itself on the main looper, and stop cancels the pending step. Init must run before
 * render, because the runnable reads the activity and image view that init stores.
 */
package com.app.wearwatchface.handler;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.app.wearwatchface.config.ConfigAds;
import com.app.wearwatchface.model.BannerAdInfo;
import com.app.wearwatchface.model.WatchAdInfo;
import com.module.utilityfunctionlib.other.UtilsImageLoader;

import java.util.ArrayList;

/**
 * Shows the stored banner ads of the watches whose billboard is on, one after another, on the
 * settings tab's billboard, every ConfigAds.billboard_change_interval seconds.
 */
public class BillboardAdsHandler {

	static Activity context;
	static ImageView img_billboard;
	static ArrayList<BannerAdInfo> list_banner_ad = new ArrayList<BannerAdInfo>();
	static int current_ad;
	static Handler handler = new Handler(Looper.getMainLooper());

	static Runnable showNextAd = new Runnable() {
		public void run() {
			if (!list_banner_ad.isEmpty()) {
				// The modulo wraps the index, so with 3 banners the counter values 0, 1, 2, 3 show
				// banners 0, 1, 2, 0.
				new UtilsImageLoader(context).fetchImageOnThread(list_banner_ad.get(current_ad % list_banner_ad.size()).url, img_billboard);
				current_ad++;
				// Converts seconds to milliseconds; the 1000L keeps the product a long.
				handler.postDelayed(this, ConfigAds.billboard_change_interval * 1000L);
			}
		}
	};

	public static void initBillboardAd(Activity activity, ImageView billboard) {
		// Cancels any pending step before the fields are replaced, so it cannot fire between the
		// swap and the next render.
		stopBillboardAds();
		context = activity;
		img_billboard = billboard;
		list_banner_ad = new ArrayList<BannerAdInfo>();
		for (WatchAdInfo ad : DatabaseHandler.getDatabaseInstance(activity).getAllWatchAdInfo()) {
			if (ad.billboard_ad_status) {
				list_banner_ad.addAll(ad.list_banner_ad);
			}
		}
		current_ad = 0;
	}

	public static void renderBillboardAds() {
		// Removing first leaves at most one pending step; without it, two render calls would run
		// two rotations at twice the rate.
		stopBillboardAds();
		showNextAd.run();
	}

	public static void stopBillboardAds() {
		handler.removeCallbacks(showNextAd);
	}
}
