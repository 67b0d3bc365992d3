/*
 * Posts the feedback notification. A tap starts NotificationDisplayActivity in a new task, with an
 * extra that picks the feedback dialog, and the notification removes itself once tapped.
 */
package com.app.wearwatchface.handler;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.app.wearwatchface.R;
import com.app.wearwatchface.keys.KeysInteger;
import com.app.wearwatchface.ui.NotificationDisplayActivity;

/**
 * The app's notifications.
 */
public class AppNotificationHandler {

	/**
	 * Serves as both the PendingIntent request code and the notification id, so posting again
	 * replaces the earlier notification instead of adding a second one.
	 */
	public static final int NOTIFICATION_ID_FEEDBACK = 1;

	/**
	 * Asks for feedback; a tap opens NotificationDisplayActivity with the feedback dialog.
	 */
	public static void addFeedbackNotification(Context context) {
		Intent intent = new Intent(context, NotificationDisplayActivity.class);
		// The activity reads this integer extra under the shared key to decide which dialog to
		// show.
		intent.putExtra(KeysStringHandler.getInstance().KEY_NOTIFICATION_DIALOG_TYPE, KeysInteger.KEY_NOTIFICATION_DIALOG_FEEDBACK);
		// NEW_TASK is required when an activity is started from a context that may not be an
		// activity; CLEAR_TOP reuses an existing instance instead of stacking another.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// With FLAG_UPDATE_CURRENT, the PendingIntent for this request code is kept and its extras
		// are refreshed from the new intent.
		PendingIntent pendingIntent = PendingIntent.getActivity(context, NOTIFICATION_ID_FEEDBACK, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		Notification notification = new Notification.Builder(context).setSmallIcon(R.drawable.img_loading_logo_droiipd)
				.setContentTitle(context.getString(R.string.app_name)).setContentText(context.getString(R.string.txt_feedback_notification))
				.setContentIntent(pendingIntent).setAutoCancel(true).build();
		((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(NOTIFICATION_ID_FEEDBACK, notification);
	}
}
