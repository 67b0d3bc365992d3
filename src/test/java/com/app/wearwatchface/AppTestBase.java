/*
 * Gives every Robolectric test in this package the same starting state and the helpers those tests
 * use to drive the app. Before each test, freshProcess resets the app's static fields, clears the
 * paired-watch property, and starts an AdFeedServer whose URL the app reads from a system
 * property. After each test, that server is stopped and the property cleared. Tests launch through
 * the splash screen with launchHome, find views and buttons, read back started intents, capture
 * drawn texts with TextCanvas, and deliver watch messages, using waitUntil for work that finishes
 * later.
 */
package com.app.wearwatchface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.content.Intent;
import android.os.Looper;

import com.app.wearwatchface.config.ConfigApp;
import com.app.wearwatchface.config.ConfigWatchFaceBuilder;
import com.app.wearwatchface.helper.FragmentUtils;
import com.app.wearwatchface.reciever.DeviceBatteryReciever;
import com.app.wearwatchface.reciever.IncommingCallReciever;
import com.app.wearwatchface.reciever.WearMessageReciever;
import com.google.android.gms.wearable.MessageEvent;
import com.app.wearwatchface.ui.HomeActivity;
import com.app.wearwatchface.ui.SplashActivity;
import com.app.wearwatchface.ui.fragments.FragmentWatchFaceShowCase;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import adfeedserver.AdFeedServer;

/**
 * Starts each test as a fresh process would: the app's statics as at class load, the ad feed
 * stand-in serving, no watch paired.
 */
public abstract class AppTestBase {

	protected AdFeedServer adFeedServer;
	protected Application context;

	/**
	 * Static fields keep their values from one test to the next in the same run, so each is reset
	 * here; otherwise a threshold or list changed by one test would leak into the next.
	 */
	@Before
	public void freshProcess() throws Exception {
		context = RuntimeEnvironment.getApplication();
		ConfigApp.MAX_COUNT_FOR_FEEDBACK = 5;
		ConfigWatchFaceBuilder.showcase_watch_builder_list = null;
		FragmentUtils.list_fragment_added = null;
		DeviceBatteryReciever._DeviceBatteryReciever = null;
		IncommingCallReciever._incommingCallReciever = null;
		// With this property cleared the app finds no wear nodes, so every test starts with no
		// watch connected.
		System.clearProperty("wearwatchface.wear.nodes");
		adFeedServer = new AdFeedServer();
		// Set only after the server exists, because the URL comes from the running server.
		System.setProperty("wearwatchface.ads.url", adFeedServer.feedUrl());
	}

	@After
	public void stopServer() {
		adFeedServer.stop();
		// Cleared so a later test cannot pick up the URL of a server that is no longer running.
		System.clearProperty("wearwatchface.ads.url");
	}

	/** Runs the main looper until the condition holds, for at most ten seconds. */
	public static void waitUntil(String what, BooleanSupplier condition) {
		// Real time bounds the wait. Each pass advances the paused main looper by 20 ms of its
		// clock and runs what is due, then sleeps 20 ms so background threads can progress before
		// the next check.
		long end = System.currentTimeMillis() + 10000;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			if (condition.getAsBoolean()) {
				return;
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
		// Reached only when the condition stayed false for the whole ten seconds.
		fail("timed out waiting until " + what);
	}

	/** The first view under root, depth first, that matches. */
	public static View find(View root, Predicate<View> match) {
		// Pre-order search: the root is tested before its children, so an enclosing match wins
		// over a nested one; returns null when nothing matches.
		if (match.test(root)) {
			return root;
		}
		if (root instanceof ViewGroup) {
			for (int k = 0; k < ((ViewGroup) root).getChildCount(); k++) {
				View found = find(((ViewGroup) root).getChildAt(k), match);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** The shown button with that text. */
	public static Button button(Activity activity, String text) {
		// contentEquals compares the button's CharSequence text with the String. Hidden buttons
		// are skipped, so a dialog's button counts only while that dialog is visible; returns null
		// when none matches.
		return (Button) find(activity.getWindow().getDecorView(), v -> v instanceof Button && v.isShown() && text.contentEquals(((Button) v).getText()));
	}

	/** Where an activity was sent by the last startActivity. */
	public static String startedUri(Activity activity) {
		// Robolectric hands each started intent out once, so a second call returns the next intent
		// or null. The result is the action, a space, then the data string.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		return intent == null ? null : intent.getAction() + " " + intent.getDataString();
	}

	/** Records the texts a watch face draws. */
	public static class TextCanvas extends Canvas {
		public final List<String> texts = new ArrayList<String>();

		public TextCanvas() {
			// The bitmap gives the canvas a real surface to draw on. Only this drawText overload
			// is overridden, so text drawn through other overloads is not recorded.
			super(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888));
		}

		@Override
		public void drawText(String text, float x, float y, Paint paint) {
			texts.add(text);
		}
	}

	/** The texts the showcased face draws now. */
	public static List<String> drawnTexts(Activity activity) {
		// Throws NullPointerException if no WatchFaceView is in the window. Drawing happens within
		// this call, so the list reflects the face at this moment.
		View face = find(activity.getWindow().getDecorView(), v -> v instanceof FragmentWatchFaceShowCase.WatchFaceView);
		TextCanvas canvas = new TextCanvas();
		face.draw(canvas);
		return canvas.texts;
	}

	/** Play services' part: hands the app's listener service a message from a watch. */
	public static WearMessageReciever wearMessage(String key, String data) {
		// create() runs the service's onCreate before any message arrives, as the system would.
		WearMessageReciever listener = Robolectric.buildService(WearMessageReciever.class).create().get();
		listener.onMessageReceived(new MessageEvent() {
			public String getPath() {
				// The listener sees "/wear_" followed by the key; the data bytes use the platform
				// default charset.
				return "/wear_" + key;
			}

			public byte[] getData() {
				return data.getBytes();
			}
		});
		return listener;
	}

	/** The launcher's start: SplashActivity, then the HomeActivity it opens. */
	protected ActivityController<HomeActivity> launchHome() {
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(context, SplashActivity.class);
		ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup();
		// Runs the work the splash posted to the main looper, so it gets the chance to start
		// HomeActivity.
		shadowOf(Looper.getMainLooper()).idle();
		Intent next = shadowOf(splash.get()).getNextStartedActivity();
		assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
		// Built from the splash's own intent, so any extras it passes reach Home. Calling
		// launchHome twice in one test gives a second launch over the same database and
		// preferences.
		ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, next).setup();
		shadowOf(Looper.getMainLooper()).idle();
		return home;
	}
}
