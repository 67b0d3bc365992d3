/*
 * Draws the ambient face on a canvas with static paints, so initAmbientModeHandler must run before
 * the first drawDefaultAmbiant call, or the paints are null. drawDefaultAmbiant takes the radius
 * from the smaller half-size, paints a black disc, and reads the current time once per call. The
 * digital faces center the time text, and the analog faces draw ticks and hands as rectangles
 * rotated about the center through drawHand. Each canvas rotation is wrapped in save and restore.
 */
package com.app.wearwatchface.handler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.app.wearwatchface.keys.KeysInteger;

import java.util.Calendar;

/**
 * Draws the six default ambient faces (KeysInteger.KEY_DEFAULT_AMBIANT_*) in white on black:
 * full or half analog, with filled or outlined (holo) hands, and digital in 12 or 24 hours.
 * The seconds hand of the analog faces moves smoothly or ticks.
 */
public class AmbiantModeHandler {

	static Paint background, filled, holo, text;

	public static void initAmbientModeHandler(Context context) {
		background = new Paint();
		background.setColor(Color.BLACK);
		filled = new Paint(Paint.ANTI_ALIAS_FLAG);
		filled.setColor(Color.WHITE);
		filled.setStyle(Paint.Style.FILL);
		// holo copies filled and only switches to STROKE, so the holo faces draw the same shapes
		// as outlines.
		holo = new Paint(filled);
		holo.setStyle(Paint.Style.STROKE);
		text = new Paint(filled);
		text.setTextAlign(Paint.Align.CENTER);
	}

	public static void drawDefaultAmbiant(Canvas canvas, float center_x, float center_y, int ambiant_key, int needle_type) {
		// A radius of 0 (such as center 0,0) gives invisible output, not an error.
		float radius = Math.min(center_x, center_y);
		canvas.drawCircle(center_x, center_y, radius, background);
		Calendar now = Calendar.getInstance();
		switch (ambiant_key) {
		case KeysInteger.KEY_DEFAULT_AMBIANT_DIGITAL_12H:
		case KeysInteger.KEY_DEFAULT_AMBIANT_DIGITAL_24H:
			text.setTextSize(radius * 0.45f);
			// Calendar.HOUR is 0 at noon and midnight, so it is shown as 12. Example: 00:05 gives
			// "12:05" with "am", and 13:07 gives "01:07" with "pm". The 24-hour face shows
			// HOUR_OF_DAY as is.
			String time = String.format("%02d:%02d", ambiant_key == KeysInteger.KEY_DEFAULT_AMBIANT_DIGITAL_12H ? (now.get(Calendar.HOUR) == 0 ? 12
					: now.get(Calendar.HOUR)) : now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE));
			canvas.drawText(time, center_x, center_y + radius * 0.15f, text);
			if (ambiant_key == KeysInteger.KEY_DEFAULT_AMBIANT_DIGITAL_12H) {
				text.setTextSize(radius * 0.18f);
				canvas.drawText(now.get(Calendar.AM_PM) == Calendar.AM ? "am" : "pm", center_x, center_y + radius * 0.45f, text);
			}
			break;
		// Any key that is not digital, including unknown ones, draws an analog face; only the two
		// FILLED keys use the filled paint.
		default:
			boolean is_half = ambiant_key == KeysInteger.KEY_DEFAULT_AMBIANT_HALF_ANALOG_FILLED
					|| ambiant_key == KeysInteger.KEY_DEFAULT_AMBIANT_HALF_ANALOG_HOLO;
			Paint paint = ambiant_key == KeysInteger.KEY_DEFAULT_AMBIANT_FULL_ANALOG_FILLED
					|| ambiant_key == KeysInteger.KEY_DEFAULT_AMBIANT_HALF_ANALOG_FILLED ? filled : holo;
			// The stroke width is set on a shared paint on every call, so it follows the current
			// radius.
			paint.setStrokeWidth(radius * 0.02f);
			// full analog marks every hour, half analog only the quarters
			for (int hour = 0; hour < 12; hour += is_half ? 3 : 1) {
				canvas.save();
				// 30 degrees per hour mark; a half face steps by 3 and draws only 0, 90, 180 and
				// 270 degrees.
				canvas.rotate(hour * 30, center_x, center_y);
				canvas.drawRect(center_x - radius * 0.02f, center_y - radius * 0.95f, center_x + radius * 0.02f, center_y - radius * 0.8f, paint);
				canvas.restore();
			}
			float minutes = now.get(Calendar.MINUTE) + now.get(Calendar.SECOND) / 60f;
			// The hour hand moves on with the minutes: at 3:30 it is (3 + 30/60) * 30 = 105
			// degrees, and the minute hand is 30 * 6 = 180 degrees.
			drawHand(canvas, center_x, center_y, (now.get(Calendar.HOUR) + minutes / 60f) * 30, radius * 0.5f, radius * 0.05f, paint);
			drawHand(canvas, center_x, center_y, minutes * 6, radius * 0.75f, radius * 0.035f, paint);
			float seconds = now.get(Calendar.SECOND);
			if (needle_type == KeysInteger.KEYS_FEATURE_NEEDLETYPE_SMOOTH) {
				seconds += now.get(Calendar.MILLISECOND) / 1000f;
			}
			// The seconds hand always uses the filled paint; smooth needles add the milliseconds,
			// and ticking needles jump 6 degrees per second.
			drawHand(canvas, center_x, center_y, seconds * 6, radius * 0.85f, radius * 0.01f, filled);
			canvas.drawCircle(center_x, center_y, radius * 0.04f, filled);
			break;
		}
	}

	private static void drawHand(Canvas canvas, float center_x, float center_y, float degrees, float length, float half_width, Paint paint) {
		canvas.save();
		canvas.rotate(degrees, center_x, center_y);
		// The rectangle runs from the center straight up before rotation, so 0 degrees points to
		// twelve.
		canvas.drawRect(center_x - half_width, center_y - length, center_x + half_width, center_y, paint);
		canvas.restore();
	}
}
