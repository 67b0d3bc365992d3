/*
 * Runs the real startup path under Robolectric and reports what it produced. An AdFeedServer's URL
 * goes to the app through the wearwatchface.ads.url system property. HomeActivity is built from
 * the intent SplashActivity started, and the main looper is pumped in 20 ms steps until the
 * innovative ad footer button is visible. The decor view is then drawn into a bitmap, and the
 * stored ad count and every visible non-empty text are printed.
 */
package com.app.wearwatchface;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.wearwatchface.handler.DatabaseHandler;
import com.app.wearwatchface.ui.HomeActivity;
import com.app.wearwatchface.ui.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import adfeedserver.AdFeedServer;

/**
 * The app's start, with Robolectric as its host: the ad feed stand-in serves, the launcher
 * intent opens SplashActivity, the main looper runs until HomeActivity is up and the feed has
 * arrived, then the screen is written to target/home.png and its texts are printed. It checks
 * nothing; the tests do.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class AppStart {

	@Test
	public void start() throws Exception {
		AdFeedServer server = new AdFeedServer();
		// Set before any activity is built, so it is already in place when startup code runs.
		System.setProperty("wearwatchface.ads.url", server.feedUrl());
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
		// Runs the splash's pending main-looper tasks before its started intent is read.
		shadowOf(Looper.getMainLooper()).idle();
		// HomeActivity is built from the exact intent the splash started, so it receives whatever
		// extras the splash put there.
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
		View innovative_ad = home.findViewById(R.id.img_btn_home_footer_innovativead);
		// Polls at most 500 times, each round 20 ms of looper time plus 20 ms of real time, about
		// 10 s in all. The loop stops early once the footer button turns visible, and carries on
		// without failing if it never does.
		for (int k = 0; k < 500 && innovative_ad.getVisibility() != View.VISIBLE; k++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			Thread.sleep(20);
		}
		// 25 more rounds, about 0.5 s, let work posted after the button appeared finish before the
		// screen is drawn.
		for (int k = 0; k < 25; k++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			Thread.sleep(20);
		}
		View screen = home.getWindow().getDecorView();
		// Sized to the decor view. At w360dp-h740dp with xhdpi's density of 2, a full-screen decor
		// view gives 720 by 1480 pixels.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		// The path is relative, so the file goes under target in the working directory; that
		// directory must exist or FileOutputStream throws.
		File png = new File("target/home.png");
		try (FileOutputStream out = new FileOutputStream(png)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screen of " + home.getClass().getSimpleName() + " written to " + png.getAbsolutePath());
		System.out.println("Designs from the ad feed: " + DatabaseHandler.getDatabaseInstance(home).getAllWatchAdInfoCount());
		printTexts(screen, "");
		server.stop();
	}

	/**
	 * Walks depth first and stops at the first non-visible view, so texts inside a hidden group
	 * are skipped even when their own views are visible. indent is passed down unchanged, so every
	 * printed line gets the same prefix.
	 */
	private static void printTexts(View view, String indent) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println(indent + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int k = 0; k < ((ViewGroup) view).getChildCount(); k++) {
				printTexts(((ViewGroup) view).getChildAt(k), indent);
			}
		}
	}
}
