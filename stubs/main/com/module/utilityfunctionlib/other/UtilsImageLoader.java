/*
 * Stand-in for the maker's utility library (com.module.utilityfunctionlib): loads an image from
 * a URL off the UI thread and sets it on the view on the UI thread.
 */
package com.module.utilityfunctionlib.other;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class UtilsImageLoader {

	Context context;
	Handler handler = new Handler(Looper.getMainLooper());

	public UtilsImageLoader(Context context) {
		this.context = context;
	}

	public void fetchImageOnThread(final String url, final ImageView imageView) {
		new Thread(new Runnable() {
			public void run() {
				try {
					HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
					connection.setConnectTimeout(10000);
					connection.setReadTimeout(10000);
					final Bitmap bitmap;
					try (InputStream in = connection.getInputStream()) {
						bitmap = BitmapFactory.decodeStream(in);
					} finally {
						connection.disconnect();
					}
					if (bitmap != null) {
						handler.post(new Runnable() {
							public void run() {
								imageView.setImageBitmap(bitmap);
							}
						});
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}).start();
	}
}
