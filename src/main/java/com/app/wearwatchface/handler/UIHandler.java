package com.app.wearwatchface.handler;

import android.content.Context;

import com.gc.module.uibuilder.UIBuilder;

/**
 * The phone's UI builder: the layout grid is 1440 design units wide, mapped onto the screen's
 * width in pixels.
 */
public class UIHandler {

	public static final int DESIGN_WIDTH = 1440;

	private static UIBuilder _UIBuilder;

	public static void initUIBuilder(Context context) {
		_UIBuilder = new UIBuilder(DESIGN_WIDTH, context.getResources().getDisplayMetrics().widthPixels);
	}

	public static UIBuilder getUIBuilderInstance(Context context) {
		if (_UIBuilder == null) {
			initUIBuilder(context);
		}
		return _UIBuilder;
	}
}
