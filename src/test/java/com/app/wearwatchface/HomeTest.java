/*
 * Drives HomeActivity after a launcher start and checks its dialogs, tabs, settings links and
 * feedback flow. Results are read from view visibility, started intents, toasts, notifications and
 * the static feedback threshold. AppTestBase resets state before each test, so the install dialog
 * appears unless a test registers the wear companion package first. Links are checked by clicking
 * a control and reading the next started intent; startedUri consumes it, so each assertion sees
 * only the intent from the click just before it.
 */
package com.app.wearwatchface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.TextView;

import com.app.wearwatchface.config.ConfigApp;
import com.app.wearwatchface.handler.AppNotificationHandler;
import com.app.wearwatchface.handler.AppPreferenceManagerHandler;
import com.app.wearwatchface.helper.AppUtilsFunc;
import com.app.wearwatchface.service.DataHandlingService;
import com.app.wearwatchface.ui.HomeActivity;
import com.app.wearwatchface.ui.NotificationDisplayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;

/**
 * Home's start-up dialogs, the settings tab, feedback.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest extends AppTestBase {

	/**
	 * Checks only the view's own visibility flag, not its ancestors' as isShown would. Throws
	 * NullPointerException if the id is not in the current layout.
	 */
	static boolean shown(HomeActivity home, int id) {
		return home.findViewById(id).getVisibility() == View.VISIBLE;
	}

	@Test
	public void withoutTheWearAppTheInstallDialogOffersItsStorePage() {
		// Robolectric's package manager starts without the wear companion app, so home opens with
		// the install dialog.
		HomeActivity home = launchHome().get();
		assertTrue(shown(home, R.id.full_container_dialog_default_1_include));
		assertEquals(home.getString(R.string.txt_androidwearapp_install_title), ((TextView) home.findViewById(R.id.txt_dialog_default_1_header)).getText());
		button(home, "Install").performClick();
		assertFalse(shown(home, R.id.full_container_dialog_default_1_include));
		// Install is expected to close the dialog and open the companion app's store page with a
		// VIEW intent.
		assertEquals("android.intent.action.VIEW market://details?id=com.google.android.wearable.app", startedUri(home));
	}

	@Test
	public void homeOpensOnTheFaceTabLaidOutOnThe1440WideGrid() {
		HomeActivity home = launchHome().get();
		waitUntil("face tab shown", () -> home.findViewById(R.id.container_watchface_paging).isShown());
		// Sizes are expected in units of a 1440-wide grid scaled to the screen width. For example,
		// on a 720-pixel-wide display one unit is 0.5 pixels, so the footer is 125 pixels high and
		// the header 500 pixels wide, each rounded to a whole pixel.
		float pixels_per_unit = home.getResources().getDisplayMetrics().widthPixels / 1440f;
		assertEquals(Math.round(250 * pixels_per_unit), home.findViewById(R.id.container_home_footer).getHeight());
		assertEquals(Math.round(1000 * pixels_per_unit), home.findViewById(R.id.container_fragment_watchface_setting_menu_updation_header).getWidth());
	}

	@Test
	public void cancelClosesTheInstallDialog() {
		HomeActivity home = launchHome().get();
		button(home, "Cancel").performClick();
		assertFalse(shown(home, R.id.full_container_dialog_default_1_include));
		// Null here means Cancel started no activity.
		assertEquals(null, startedUri(home));
	}

	@Test
	public void withTheWearAppTheInstructionsShow() {
		PackageInfo wear = new PackageInfo();
		wear.packageName = ConfigApp.PACKAGE_ANDROID_WEAR_APP;
		// Registering a package under the companion app's name makes home treat it as installed,
		// so the instructions dialog shows in place of the install dialog.
		shadowOf(context.getPackageManager()).installPackage(wear);
		HomeActivity home = launchHome().get();
		assertFalse(shown(home, R.id.full_container_dialog_default_1_include));
		assertTrue(shown(home, R.id.full_container_dialog_default_2_include));
		String text = ((TextView) home.findViewById(R.id.txt_dialog_default_2_desc)).getText().toString();
		assertTrue(text, text.startsWith("Welcome to " + home.getString(R.string.app_name)));
	}

	@Test
	public void settingsTabButtonsOpenTheirPages() {
		HomeActivity home = launchHome().get();
		home.findViewById(R.id.container_btn_home_footer_setting).performClick();
		// The settings fragment may not be inflated yet, so the id is checked for null before
		// isShown is called.
		waitUntil("settings tab shown", () -> home.findViewById(R.id.btn_fragment_app_setting_followus_facebook) != null
				&& home.findViewById(R.id.btn_fragment_app_setting_followus_facebook).isShown());
		home.findViewById(R.id.btn_fragment_app_setting_followus_facebook).performClick();
		assertEquals("android.intent.action.VIEW http://www.facebook.com/examplebrand", startedUri(home));
		home.findViewById(R.id.btn_fragment_app_setting_followus_twitter).performClick();
		assertEquals("android.intent.action.VIEW http://www.twitter.com/examplebrand", startedUri(home));
		home.findViewById(R.id.btn_fragment_app_setting_followus_instagram).performClick();
		assertEquals("android.intent.action.VIEW https://www.instagram.com/examplebrand", startedUri(home));
		home.findViewById(R.id.btn_fragment_app_setting_followus_gmail).performClick();
		assertEquals("android.intent.action.VIEW https://plus.google.com/000000000000000000000", startedUri(home));
		home.findViewById(R.id.container_fragment_app_setting_menu_shop_enter).performClick();
		assertEquals("android.intent.action.VIEW market://search?q=pub:Acme Watch Faces", startedUri(home));
		home.findViewById(R.id.container_fragment_app_setting_menu_support_web).performClick();
		assertEquals("android.intent.action.VIEW http://www.brand.example", startedUri(home));
		home.findViewById(R.id.container_fragment_app_setting_menu_support_instruction).performClick();
		// The instruction entry reopens the same dialog that shows at first start when the
		// companion app is installed.
		assertTrue(shown(home, R.id.full_container_dialog_default_2_include));
	}

	@Test
	public void sendLoveFeedbackNeverAndNotNowMoveTheThreshold() {
		HomeActivity home = launchHome().get();
		home.findViewById(R.id.container_btn_home_footer_setting).performClick();
		waitUntil("settings tab shown", () -> home.findViewById(R.id.container_fragment_app_setting_menu_support_sendlove).isShown());
		home.findViewById(R.id.container_fragment_app_setting_menu_support_sendlove).performClick();
		assertTrue(shown(home, R.id.full_container_dialog_feedback_include));
		// freshProcess set the threshold to 5; Never is expected to raise it to 13.
		home.findViewById(R.id.btn_dialog_feedback_never).performClick();
		assertFalse(shown(home, R.id.full_container_dialog_feedback_include));
		assertEquals(13, ConfigApp.MAX_COUNT_FOR_FEEDBACK);
		home.findViewById(R.id.container_fragment_app_setting_menu_support_sendlove).performClick();
		home.findViewById(R.id.btn_dialog_feedback_never).performClick();
		assertEquals("Never raises the threshold once", 13, ConfigApp.MAX_COUNT_FOR_FEEDBACK);
		home.findViewById(R.id.container_fragment_app_setting_menu_support_sendlove).performClick();
		// Not now is expected to set the threshold back to 5, even after Never raised it.
		home.findViewById(R.id.btn_dialog_feedback_notnow).performClick();
		assertEquals(5, ConfigApp.MAX_COUNT_FOR_FEEDBACK);
		home.findViewById(R.id.container_fragment_app_setting_menu_support_sendlove).performClick();
		// Giving feedback opens this app's own store page and stores the feedback flag, after
		// which canShowFeedbackDialog must stay false.
		home.findViewById(R.id.btn_dialog_feedback_givefeedback).performClick();
		assertEquals("android.intent.action.VIEW market://details?id=" + context.getPackageName(), startedUri(home));
		assertTrue(AppPreferenceManagerHandler.getFeedbackStatus(context));
		assertFalse("no feedback dialog once feedback is given", AppUtilsFunc.canShowFeedbackDialog(context));
	}

	@Test
	public void feedbackDialogShowsOnResumeFromTheUsageThreshold() {
		// The bound is read after freshProcess set it to 5, so the loop makes three calls (k = 1,
		// 2, 3), all expected false. The test relies on each call counting as one use, so the two
		// launches that follow are the fourth and fifth uses, and only the fifth reaches the
		// threshold.
		for (int k = 1; k < ConfigApp.MAX_COUNT_FOR_FEEDBACK - 1; k++) {
			assertFalse(AppUtilsFunc.canShowFeedbackDialog(context));
		}
		HomeActivity fourth_use = launchHome().get();
		assertFalse(shown(fourth_use, R.id.full_container_dialog_feedback_include));
		HomeActivity fifth_use = launchHome().get();
		assertTrue(shown(fifth_use, R.id.full_container_dialog_feedback_include));
	}

	@Test
	public void backClosesTheOpenDialogThenLeaves() {
		HomeActivity home = launchHome().get();
		// The first back press only closes the install dialog and leaves the activity open.
		home.onBackPressed();
		assertFalse(shown(home, R.id.full_container_dialog_default_1_include));
		assertFalse(home.isFinishing());
		// Cleared so the service started on exit is the next one recorded.
		shadowOf(context).clearStartedServices();
		SecurityManager previous = System.getSecurityManager();
		// The second back press is expected to call System.exit(0). This manager turns that call
		// into an exception instead of ending the test JVM, and its empty checkPermission lets
		// every other check pass, including restoring the previous manager.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission permission) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			home.onBackPressed();
		} catch (SecurityException e) {
			// The message carries the exit status, so this confirms the app exited with status 0.
			assertEquals("exit 0", e.getMessage());
		} finally {
			// Restored in finally, so later tests never run under the throwing manager.
			System.setSecurityManager(previous);
		}
		assertTrue(home.isFinishing());
		// On leaving, the app is expected to mark itself as not running and start
		// DataHandlingService.
		assertFalse(AppPreferenceManagerHandler.getApplicationRunningStatus(context));
		assertEquals(DataHandlingService.class.getName(), shadowOf(context).getNextStartedService().getComponent().getClassName());
	}

	@Test
	public void feedbackNotificationOpensTheFeedbackScreen() {
		AppNotificationHandler.addFeedbackNotification(context);
		Notification notification = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
		// The notification's PendingIntent is replayed by building the activity from its saved
		// intent, as a tap would.
		NotificationDisplayActivity screen = Robolectric.buildActivity(NotificationDisplayActivity.class,
				shadowOf(notification.contentIntent).getSavedIntent()).setup().get();
		assertEquals(View.VISIBLE, screen.findViewById(R.id.full_container_dialog_feedback_include).getVisibility());
		assertEquals(screen.getString(R.string.app_name), ((TextView) screen.findViewById(R.id.txt_notification_dashboard_title)).getText());
		assertFalse(screen.isFinishing());
		screen.findViewById(R.id.btn_dialog_feedback_notnow).performClick();
		assertTrue(screen.isFinishing());
	}

	@Test
	public void tabsSwitchAndMoreDesignsWaitsForTheFeed() {
		// Stopped before launch, so the feed has no designs when the More designs tab is tapped.
		adFeedServer.stop();
		HomeActivity home = launchHome().get();
		home.findViewById(R.id.container_btn_home_footer_moredesign).performClick();
		assertEquals("No more designs available yet", ShadowToast.getTextOfLatestToast());
		home.findViewById(R.id.container_btn_home_footer_setting).performClick();
		waitUntil("settings tab shown", () -> home.findViewById(R.id.btn_fragment_app_setting_followus_facebook).isShown());
		home.findViewById(R.id.container_btn_home_footer_watchface).performClick();
		// Waits for both conditions, so the check passes only once the settings page is gone and
		// the face paging is visible.
		waitUntil("face tab shown", () -> !home.findViewById(R.id.btn_fragment_app_setting_followus_facebook).isShown()
				&& home.findViewById(R.id.container_watchface_paging).isShown());
	}
}
