package com.app.wearwatchface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.telephony.TelephonyManager;

import com.app.wearwatchface.handler.AppPreferenceManagerHandler;
import com.app.wearwatchface.handler.DatabaseHandler;
import com.app.wearwatchface.handler.KeysStringHandler;
import com.app.wearwatchface.handler.TaskSchedulerHandler;
import com.app.wearwatchface.reciever.IncommingCallReciever;
import com.app.wearwatchface.reciever.WearMessageReciever;
import com.app.wearwatchface.service.DataHandlingService;
import com.app.wearwatchface.ui.HomeActivity;
import com.google.android.gms.wearable.Node;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The background service and the link to the watch.
 */
@RunWith(RobolectricTestRunner.class)
public class WatchLinkTest extends AppTestBase {

	/**
	 * The logged form of a face-settings message to watch-1, with %s filled by setting "4": the
	 * tests expect "Device" after a plain send and "Wear" after the Wear button under auto update.
	 */
	static final String SETTINGS = "message to watch-1 path /wearwatchface_watchfacesetting payload {\"model\":\"DWAD09\",\"settings\":{\"4\":\"%s\",\"100\":\"custom\"}}";

	/**
	 * Matches whole messages only, so a payload of "80" does not match a logged "800".
	 */
	static boolean logged(String message) {
		return ShadowLog.getLogsForTag("Wearable").stream().anyMatch(log -> log.msg.equals(message));
	}

	static Node node(String name) {
		return new Node() {
			public String getId() {
				return name;
			}

			public String getDisplayName() {
				return name;
			}
		};
	}

	@Test
	public void homeStartsTheServiceWhichPassesBatteryChangesToTheWatch() {
		// Set before launch so watch-1 already counts as connected when the service first sends.
		System.setProperty("wearwatchface.wear.nodes", "watch-1");
		HomeActivity home = launchHome().get();
		Intent service = shadowOf(home).getNextStartedService();
		assertEquals(DataHandlingService.class.getName(), service.getComponent().getClassName());
		// Two start commands, with start ids 1 and 2, so the count at the end can show that a
		// repeated start does not double the battery message.
		Robolectric.buildService(DataHandlingService.class, service).create().startCommand(0, 1).startCommand(0, 2);
		context.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 80));
		waitUntil("the battery reaches the watch", () -> logged("message to watch-1 path /wearwatchface_devicebattery payload 80"));
		assertEquals("80", DatabaseHandler.getDatabaseInstance(context).getPrefDB(KeysStringHandler.getInstance().KEY_PREF_DEVICE_BATTERY_LEVEL).value);
		waitUntil("the face draws it", () -> drawnTexts(home).contains("80%"));
		// Exactly one battery message is expected, even though the service received two start
		// commands.
		assertEquals("a second start sends nothing twice", 1, ShadowLog.getLogsForTag("Wearable").stream()
				.filter(log -> log.msg.equals("message to watch-1 path /wearwatchface_devicebattery payload 80")).count());
	}

	@Test
	public void sendToWearAndAutoUpdateSendTheFaceSettings() {
		System.setProperty("wearwatchface.wear.nodes", "watch-1");
		HomeActivity home = launchHome().get();
		button(home, "Cancel").performClick();
		home.findViewById(R.id.container_fragment_watchface_setting_menu_updation_sendwear).performClick();
		waitUntil("the settings reach the watch", () -> logged(String.format(SETTINGS, "Device")));
		waitUntil("success toast", () -> "Settings sent to watch-1".equals(ShadowToast.getTextOfLatestToast()));
		// Once Auto is on, picking Wear is expected to resend the settings by itself, now with
		// setting 4 as Wear.
		button(home, "Auto").performClick();
		button(home, "Wear").performClick();
		waitUntil("the changed setting reaches the watch", () -> logged(String.format(SETTINGS, "Wear")));
	}

	@Test
	public void watchMessagesAreStored() {
		launchHome();
		// With the app marked as not running, the message is still expected to be stored and
		// broadcast.
		AppPreferenceManagerHandler.setApplicationRunningStatus(context, false);
		// Clears earlier broadcasts so that get(0) below is the one caused by the watch message.
		shadowOf(context).clearBroadcastIntents();
		// The payload "085" is expected to be stored as "85", so the value is normalised before it
		// is saved.
		wearMessage(KeysStringHandler.getInstance().KEY_SENDDATA_TODEVICE_WEARBATTERY, "085");
		assertEquals("85", DatabaseHandler.getDatabaseInstance(context).getPrefDB(KeysStringHandler.getInstance().KEY_PREF_WEAR_BATTERY_LEVEL).value);
		Intent broadcast = shadowOf(context).getBroadcastIntents().get(0);
		assertEquals(KeysStringHandler.getInstance().KEY_BROADCAST_ACTION_DATA_UPDATE_RECIEVER, broadcast.getAction());
		assertEquals(2, broadcast.getIntExtra(KeysStringHandler.getInstance().KEY_BROADCAST_ACTION_DATA_UPDATE_TYPE, 0));
		wearMessage(KeysStringHandler.getInstance().KEY_SENDDATA_TOWEAR_WEARSHAPE, "2");
		assertEquals(2, AppPreferenceManagerHandler.getClockShape(context));
	}

	@Test
	public void aModelMessageStartsTheServiceAndMayAskForFeedback() {
		System.setProperty("wearwatchface.wear.nodes", "watch-1");
		launchHome();
		AppPreferenceManagerHandler.setApplicationRunningStatus(context, false);
		NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// The returned listener gives access to its application, whose started services are
		// checked below.
		WearMessageReciever listener = wearMessage(KeysStringHandler.getInstance().KEY_SENDDATA_TOWEAR_WEARMODEL, "Moto 360");
		assertEquals("Moto 360", AppPreferenceManagerHandler.getCurrentWearModel(context));
		assertTrue(AppPreferenceManagerHandler.getSuccessfullyRunWatchfaceStatus(context));
		assertEquals(DataHandlingService.class.getName(), shadowOf(listener.getApplication()).getNextStartedService().getComponent().getClassName());
		assertEquals("below the usage threshold", 0, shadowOf(notifications).size());
		waitUntil("the data reaches the watch", () -> logged(String.format(SETTINGS, "Device")));
		// The empty loop raises the usage count until increaseUsageCount returns
		// MAX_COUNT_FOR_FEEDBACK - 1, so the next model message reaches the threshold; if the
		// threshold were 5, the loop would stop at 4 and the message would make it 5.
		while (AppPreferenceManagerHandler.increaseUsageCount(context) < com.app.wearwatchface.config.ConfigApp.MAX_COUNT_FOR_FEEDBACK - 1) {
		}
		wearMessage(KeysStringHandler.getInstance().KEY_SENDDATA_TOWEAR_WEARMODEL, "Moto 360");
		assertEquals(1, shadowOf(notifications).size());
	}

	@Test
	public void peerConnectionSetsTheFlag() {
		launchHome();
		WearMessageReciever listener = Robolectric.buildService(WearMessageReciever.class).create().get();
		listener.onPeerConnected(node("watch-1"));
		assertTrue(AppPreferenceManagerHandler.isWearDeviceConnectionEstablished(context));
		listener.onPeerDisconnected(node("watch-1"));
		assertFalse(AppPreferenceManagerHandler.isWearDeviceConnectionEstablished(context));
	}

	@Test
	public void withoutAWatchNothingIsSent() {
		HomeActivity home = launchHome().get();
		home.findViewById(R.id.container_fragment_watchface_setting_menu_updation_sendwear).performClick();
		waitUntil("no watch toast", () -> "No watch connected".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(ShadowLog.getLogsForTag("Wearable").stream().anyMatch(log -> log.msg.startsWith("message")));
	}

	@Test
	public void aRingingThenIdleCallIsAMissedCall() {
		IncommingCallReciever.registerReceiver(context);
		callState(TelephonyManager.EXTRA_STATE_RINGING, "555");
		callState(TelephonyManager.EXTRA_STATE_IDLE, null);
		waitUntil("missed call toast", () -> "It was A MISSED CALL from : 555".equals(ShadowToast.getTextOfLatestToast()));
		// Later toasts are counted from here, so the toasts from the first call do not affect the
		// final check.
		int toasts = ShadowToast.shownToastCount();
		// An unrelated broadcast placed between calls; the final count expects it to add no toast.
		context.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED));
		// An idle state with no ring before it, and a ring answered off-hook before going idle,
		// are expected to be no missed calls.
		callState(TelephonyManager.EXTRA_STATE_IDLE, null);
		callState(TelephonyManager.EXTRA_STATE_RINGING, "666");
		callState(TelephonyManager.EXTRA_STATE_OFFHOOK, null);
		callState(TelephonyManager.EXTRA_STATE_IDLE, null);
		callState(TelephonyManager.EXTRA_STATE_RINGING, "777");
		callState(TelephonyManager.EXTRA_STATE_IDLE, null);
		waitUntil("the next missed call's toast", () -> "It was A MISSED CALL from : 777".equals(ShadowToast.getTextOfLatestToast()));
		// Three new toasts: one for each ring, 666 and 777, plus the missed-call toast for 777.
		assertEquals("only the two rings and the missed call toast", toasts + 3, ShadowToast.shownToastCount());
	}

	/**
	 * Non-ringing states pass a null number, as the caller's number is only needed on a ring.
	 */
	private void callState(String state, String number) {
		context.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_STATE, state)
				.putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number));
	}

	@Test
	public void theCommonUpdateAlarmSendsTheData() throws Exception {
		System.setProperty("wearwatchface.wear.nodes", "watch-1");
		launchHome();
		TaskSchedulerHandler.initCommonUpdateScheduler(context);
		AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		// Fires the scheduled alarm's pending intent at once instead of waiting for it to be due.
		shadowOf(alarms).getNextScheduledAlarm().operation.send();
		waitUntil("the data reaches the watch", () -> logged(String.format(SETTINGS, "Device")));
	}
}
