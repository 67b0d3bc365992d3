package com.app.wearwatchface.handler;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Typeface;

import com.app.wearwatchface.model.WatchFaceConfigInfo;

import java.io.IOException;
import java.io.InputStream;

/**
 * A watch face's art and fonts, from the assets under its model: art by name
 * (watchface/MODEL/NAME.png) and fonts by the ids its configuration gives.
 */
public class WearUIElementHandler {

	Context context;
	String model_name;
	WatchFaceConfigInfo watchface_info;

	public void initWearUIElementHandler(Context context, String model_name) {
		this.context = context;
		this.model_name = model_name;
		watchface_info = AppContentHandler.getAppContentInfoInstance().getWatchFaceInfoByModel(context, model_name);
	}

	public Bitmap getImageBitmapByName(String name) {
		try (InputStream in = context.getAssets().open("watchface/" + model_name + "/" + name + ".png")) {
			return BitmapFactory.decodeStream(in);
		} catch (IOException e) {
			throw new IllegalStateException("No art " + name + " for " + model_name, e);
		}
	}

	public Typeface getFontTypeFaceById(int font_id) {
		return Typeface.createFromAsset(context.getAssets(), watchface_info.map_font.get(font_id));
	}

	/**
	 * The bitmap scaled to a size given in units of the face grid.
	 */
	public Bitmap resizeImage(Context context, Bitmap bitmap, int width, int height) {
		return Bitmap.createScaledBitmap(bitmap, WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(width),
				WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(height), true);
	}

	/**
	 * The bitmap cut to the circle inscribed in it.
	 */
	public static Bitmap getCirclularBitmap(Bitmap bitmap) {
		Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		canvas.drawCircle(bitmap.getWidth() / 2f, bitmap.getHeight() / 2f, Math.min(bitmap.getWidth(), bitmap.getHeight()) / 2f, paint);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, 0, 0, paint);
		return output;
	}
}
