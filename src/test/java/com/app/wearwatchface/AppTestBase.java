package com.app.wearwatchface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.app.wearwatchface.config.ConfigApp;
import com.app.wearwatchface.config.ConfigWatchFaceBuilder;
import com.app.wearwatchface.helper.FragmentUtils;
import com.app.wearwatchface.reciever.DeviceBatteryReciever;
import com.app.wearwatchface.reciever.IncommingCallReciever;
import com.app.wearwatchface.ui.HomeActivity;
import com.app.wearwatchface.ui.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import adfeedserver.AdFeedServer;

/**
 * Starts each test as a fresh process would: the app's statics as at class load, the ad feed
 * stand-in serving, no watch paired.
 */
public abstract class AppTestBase {

	protected AdFeedServer adFeedServer;
	protected Application context;

	@Before
	public void freshProcess() throws Exception {
		context = RuntimeEnvironment.getApplication();
		ConfigApp.MAX_COUNT_FOR_FEEDBACK = 5;
		ConfigWatchFaceBuilder.showcase_watch_builder_list = null;
		FragmentUtils.list_fragment_added = null;
		DeviceBatteryReciever._DeviceBatteryReciever = null;
		IncommingCallReciever._incommingCallReciever = null;
		System.clearProperty("wearwatchface.wear.nodes");
		adFeedServer = new AdFeedServer();
		System.setProperty("wearwatchface.ads.url", adFeedServer.feedUrl());
	}

	@After
	public void stopServer() {
		adFeedServer.stop();
		System.clearProperty("wearwatchface.ads.url");
	}

	/** Runs the main looper until the condition holds, for at most ten seconds. */
	public static void waitUntil(String what, BooleanSupplier condition) {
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
		fail("timed out waiting until " + what);
	}

	/** The launcher's start: SplashActivity, then the HomeActivity it opens. */
	protected ActivityController<HomeActivity> launchHome() {
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(context, SplashActivity.class);
		ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup();
		shadowOf(Looper.getMainLooper()).idle();
		Intent next = shadowOf(splash.get()).getNextStartedActivity();
		assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
		ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, next).setup();
		shadowOf(Looper.getMainLooper()).idle();
		return home;
	}
}
