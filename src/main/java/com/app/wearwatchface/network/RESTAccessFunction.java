package com.app.wearwatchface.network;

import com.app.wearwatchface.config.ConfigAds;
import com.module.utilityfunctionlib.interfaces.HttpRequestResponseListener;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The app's HTTP calls. They block, so callers run them off the UI thread.
 */
public class RESTAccessFunction {

	/**
	 * The ad feed's address: ConfigAds.URL_WATCHFACE_AD_INFO, or the system property
	 * wearwatchface.ads.url when it is set.
	 */
	public static String getWatchAdInfoUrl() {
		return System.getProperty("wearwatchface.ads.url", ConfigAds.URL_WATCHFACE_AD_INFO);
	}

	/**
	 * GETs the ad feed and reports its response code, then its body when the code is 200. A
	 * failed request reports no body.
	 */
	public static void fetchWatchAdInfo(HttpRequestResponseListener listener) {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(getWatchAdInfoUrl()).openConnection();
			connection.setConnectTimeout(15000);
			connection.setReadTimeout(15000);
			try {
				int response_code = connection.getResponseCode();
				listener.onHttpResponceCode(response_code);
				if (response_code == HttpURLConnection.HTTP_OK) {
					ByteArrayOutputStream body = new ByteArrayOutputStream();
					try (InputStream in = connection.getInputStream()) {
						byte[] buffer = new byte[8192];
						for (int n; (n = in.read(buffer)) > 0;) {
							body.write(buffer, 0, n);
						}
					}
					listener.onHttpResponceRecieve(response_code, body.toString("UTF-8"));
				}
			} finally {
				connection.disconnect();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
