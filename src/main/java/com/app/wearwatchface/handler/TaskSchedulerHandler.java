/*
 * Schedules repeating broadcasts through the system AlarmManager, one to WeatherUpdateReceiver and
 * one to CommonUpdateReciever, each first firing at the current wall-clock time. The manager is
 * fetched once and cached in a static field, and the common schedule is cancelled by rebuilding
 * its intent.
 */
package com.app.wearwatchface.handler;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.app.wearwatchface.reciever.CommonUpdateReciever;
import com.app.wearwatchface.reciever.WeatherUpdateReceiver;

public class TaskSchedulerHandler {
	/**
	 * Public and static; null until getTaskSchedulerHandlerInstance or initTaskSchedulerHandler
	 * first runs.
	 */
	public static AlarmManager alarmManager;

	public static void initTaskSchedulerHandler(Context context) {
		alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
	}

	public static AlarmManager getTaskSchedulerHandlerInstance(Context context) {
		if (alarmManager == null) {
			initTaskSchedulerHandler(context);
		}
		return alarmManager;
	}

	// For Weather Scheduler
	public static void initWeatherUpdateScheduler(Context context) {
		Intent i = new Intent(context, WeatherUpdateReceiver.class);
		// Both schedules use request code 0, but their intents name different receiver classes, so
		// their pending intents stay distinct.
		PendingIntent intentExecuted = PendingIntent.getBroadcast(context, 0, i, PendingIntent.FLAG_CANCEL_CURRENT);
		// RTC alarms do not wake a sleeping device; the first is due now and the interval is 10000
		// ms, 10 seconds.
		TaskSchedulerHandler.getTaskSchedulerHandlerInstance(context).setRepeating(AlarmManager.RTC, System.currentTimeMillis(), 10000, intentExecuted);
	}

	// For Common App Scheduler
	public static void initCommonUpdateScheduler(Context context) {
		Intent i = new Intent(context, CommonUpdateReciever.class);
		PendingIntent intentExecuted = PendingIntent.getBroadcast(context, 0, i, PendingIntent.FLAG_CANCEL_CURRENT);
		// Same pattern as the weather schedule, with a 5000 ms, 5 second interval.
		TaskSchedulerHandler.getTaskSchedulerHandlerInstance(context).setRepeating(AlarmManager.RTC, System.currentTimeMillis(), 5000, intentExecuted);
	}

	// For Common App Scheduler
	public static void cancleCommonUpdateScheduler(Context context) {
		Intent i = new Intent(context, CommonUpdateReciever.class);
		// Built from the same receiver class and request code as initCommonUpdateScheduler so the
		// alarm manager can match the scheduled alarm.
		PendingIntent intentExecuted = PendingIntent.getBroadcast(context, 0, i, PendingIntent.FLAG_CANCEL_CURRENT);
		TaskSchedulerHandler.getTaskSchedulerHandlerInstance(context).cancel(intentExecuted);
	}
}
