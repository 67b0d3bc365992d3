/*
 * Converts clock readings into hand rotation angles in degrees. The constructor only allocates the
 * lookup tables, so initAnalogClock must run before the table getters, or they return 0. It fills
 * hour, minute, tick-second and per-millisecond second tables. getSecondAngleByTimeInterval
 * computes instead from the system clock's millisecond part, and getTimeInstance refreshes one
 * shared Time object.
 */
package com.app.wearwatchface.handler;

import android.text.format.Time;
import com.app.wearwatchface.keys.KeysInteger;

public class TimeAngleHandler {
	/**
	 * Indexed [hour 0-11][minute 0-59]; each cell holds (hour + minute/60) × 30 degrees.
	 */
	float[][] list_hour_angles;
	/**
	 * Indexed by minute 0-59, at 6 degrees per step.
	 */
	float[] list_minut_angles;
	/**
	 * Indexed by second 0-59, at 6 degrees per step.
	 */
	float[] list_tick_second_angles;
	/**
	 * Indexed [second 0-59][millisecond 0-999], 60000 floats in all, so a sweeping second hand
	 * needs no arithmetic per frame.
	 */
	float[][] list_smooth_second_angles;

	int TOTAL_HOURS = 12;
	int TOTAL_INTERVAL = 60;
	int TOTAL_MILISECONDS = 1000;
	/**
	 * Reused across getTimeInstance calls rather than reallocated.
	 */
	Time time;

	/**
	 * ============================================================================
	 * | Function : TimeAngleHandler ( Constructor )
	 * ============================================================================
	 */
	public TimeAngleHandler() {
		list_hour_angles = new float[TOTAL_HOURS][TOTAL_INTERVAL];
		list_smooth_second_angles = new float[TOTAL_INTERVAL][TOTAL_MILISECONDS];
		list_minut_angles = new float[TOTAL_INTERVAL];
		list_tick_second_angles = new float[TOTAL_INTERVAL];

		time = new Time();
	}

	/**
	 * ============================================================================
	 * | Function : initAnalogClock
	 * ============================================================================
	 */
	public void initAnalogClock() {
		calculateHourAngles();
		calculateMinutAngles();
		calculateTickSecondAngles();
		calculateSmoothAngles();
	}

	/**
	 * ============================================================================
	 * | Function : calculateHourAngles
	 * ============================================================================
	 */
	private void calculateHourAngles() {
		for (int j = 0; j < TOTAL_HOURS; j++) {
			for (int k = 0; k < TOTAL_INTERVAL; k++) {
				// Multiplying by π and then dividing by π cancels, leaving (j + k/60) × 30; for
				// 3:30, j=3 and k=30 give 3.5 × 30 = 105 degrees.
				list_hour_angles[j][k] = ((j + (k / 60f)) / 6 * (float) Math.PI) / (float) Math.PI * 180;
			}
		}
	}

	/**
	 * ============================================================================
	 * | Function : calculateMinutAngles
	 * ============================================================================
	 */
	private void calculateMinutAngles() {
		for (int k = 0; k < TOTAL_INTERVAL; k++) {
			// Reduces to k × 6; minute 15 gives 90 degrees and minute 59 gives 354.
			list_minut_angles[k] = ((k / 30.0f) * (float) Math.PI) / (float) Math.PI * 180;
		}
	}

	/**
	 * ============================================================================
	 * | Function : calculateTickSecondAngles
	 * ============================================================================
	 */
	private void calculateTickSecondAngles() {
		for (int k = 0; k < TOTAL_INTERVAL; k++) {
			// Same formula as the minute table, so second 45 maps to 270 degrees.
			list_tick_second_angles[k] = ((k / 30.0f) * (float) Math.PI) / (float) Math.PI * 180;
		}
	}

	/**
	 * ============================================================================
	 * | Function : calculateSmoothAngles
	 * ============================================================================
	 */
	private void calculateSmoothAngles() {
		for (int k = 0; k < TOTAL_INTERVAL; k++) {
			for (int j = 0; j < TOTAL_MILISECONDS; j++) {
				// Reduces to (k + j/1000) × 6; second 10 plus 500 ms gives 10.5 × 6 = 63 degrees.
				list_smooth_second_angles[k][j] = ((k + (j / 1000f)) / 30.0f * (float) Math.PI) / (float) Math.PI * 180;
			}
		}
	}

	/**
	 * ============================================================================
	 * | Function : getHourAngleByTimeInterval
	 * ============================================================================
	 */
	public float getHourAngleByTimeInterval(int interval_hour, int interval_minut) {
		// Folds 24-hour input onto the 12-row table, so 15 becomes row 3; hours must be 0-23 and
		// minutes 0-59, or the array index throws.
		int i = interval_hour >= 12 ? interval_hour - 12 : interval_hour;
		return list_hour_angles[i][(interval_minut)];
	}

	/**
	 * ============================================================================
	 * | Function : getTimeInstance
	 * ============================================================================
	 */
	public Time getTimeInstance() {
		// Created here if missing; either way setToNow runs on each call, so the returned object
		// is shared and each later call overwrites fields that callers still hold.
		if (time == null) {
			time = new Time();
			time.setToNow();
		} else {
			time.setToNow();
		}
		return time;
	}

	/**
	 * ============================================================================
	 * | Function : getSecondAngleByTimeInterval
	 * ============================================================================
	 */
	public float getSecondAngleByTimeInterval(int time_second, int needle_type) {
		// Smooth second needle
		float angle_second;
		// Smooth mode adds the millisecond fraction of System.currentTimeMillis(), so second 10 at
		// 250 ms gives 10.25/30 × 180 = 61.5 degrees; other needle types step 6 degrees per
		// second. No table is read, so this works before initAnalogClock.
		if (needle_type == KeysInteger.KEYS_FEATURE_NEEDLETYPE_SMOOTH) {
			// Real Time Calculation of angle with current system milisecond time
			angle_second = ((time_second + ((int) (System.currentTimeMillis() % 1000) / 1000f)) / 30.0f) * (float) Math.PI;
		}
		// Tick second Needle
		else {
			angle_second = (time_second / 30.0f) * (float) Math.PI;
		}
		// Converting through π cancels out, leaving seconds × 6.
		return (angle_second / (float) Math.PI) * 180;
	}

	/**
	 * ============================================================================
	 * | Function : getSmoothSecondAngleByTimeInterval
	 * ============================================================================
	 */
	public float getSmoothSecondAngleByTimeInterval(int interval) {
		// The millisecond column is the wall-clock time mod 1000, which lies in 0-999 for times
		// after the epoch; interval must be 0-59.
		return list_smooth_second_angles[interval][(int) (System.currentTimeMillis() % 1000)];
	}

	/**
	 * ============================================================================
	 * | Function : getTickSecondAngleByTimeInterval
	 * ============================================================================
	 */
	public float getTickSecondAngleByTimeInterval(int interval) {
		// interval must be 0-59, and the value stays 0 until initAnalogClock has filled the table.
		return list_tick_second_angles[interval];
	}

	/**
	 * ============================================================================
	 * | Function : getMinutAngleByTimeInterval
	 * ============================================================================
	 */
	public float getMinutAngleByTimeInterval(int interval) {
		// interval must be 0-59; minute 30 returns 180 degrees once the table is filled.
		return list_minut_angles[interval];
	}

}
