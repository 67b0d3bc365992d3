package com.app.wearwatchface.handler;

import android.graphics.Paint;

/**
 * The one anti-aliased, bitmap-filtering paint the dials draw their art with.
 */
public class AntialiasHandler {

	private static Paint paint;

	public static Paint getAntialiasInstance() {
		if (paint == null) {
			paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
			paint.setFilterBitmap(true);
		}
		return paint;
	}
}
