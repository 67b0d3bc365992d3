package com.app.wearwatchface.handler;

import android.content.Context;

import com.app.wearwatchface.config.ConfigWearUI;
import com.gc.module.uibuilder.UIBuilder;

/**
 * The wear canvas's UI builder: the face grid (640 by 640 design units) mapped onto a square
 * canvas of the given size in pixels.
 */
public class WearUIHandler {

	private static UIBuilder _UIBuilder;

	public static void initUIBuilder(int canvas_width, int canvas_height) {
		_UIBuilder = new UIBuilder(ConfigWearUI.MAX_WEAR_CANVAS_DIMENSION, Math.min(canvas_width, canvas_height));
	}

	/**
	 * Built from the phone builder when no splash screen has set it up, as the splash does.
	 */
	public static UIBuilder getUIBuilderInstance(Context context) {
		if (_UIBuilder == null) {
			int canvas = UIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(ConfigWearUI.MAX_WEAR_CANVAS_DIMENSION);
			initUIBuilder(canvas, canvas);
		}
		return _UIBuilder;
	}
}
