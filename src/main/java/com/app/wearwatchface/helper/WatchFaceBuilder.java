/*
 * Abstract contract for a watch face renderer: setup with a Context, register and unregister calls
 * for data and setting broadcasts, and drawing onto a Canvas of given width and height.
 */
package com.app.wearwatchface.helper;

import android.content.Context;
import android.graphics.Canvas;

public abstract class WatchFaceBuilder {

	public abstract void initBuilder(Context context);

	public abstract void registerDataUpdateReciever();

	public abstract void unregisterDataUpdateReciever();

	public abstract void registerWatchfaceSettingUpdateReciever();

	public abstract void unregisterWatchfaceSettingUpdateReciever();

	public abstract void onDraw(Canvas canvas, int watchface_width, int watchface_height);

}
