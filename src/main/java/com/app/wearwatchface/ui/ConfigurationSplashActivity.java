/*
 * Shows a splash layout while setting up shared state that the rest of the app reads: the global
 * context in AppUtilsFunc, the UI builder, the database instance and a wear UI builder. It then
 * writes a preference and, after ConfigApp.DURATION_FOR_SPLASH milliseconds, opens HomeActivity.
 */
package com.app.wearwatchface.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;

import com.app.wearwatchface.R;
import com.app.wearwatchface.config.ConfigApp;
import com.app.wearwatchface.config.ConfigWearUI;
import com.app.wearwatchface.handler.AppPreferenceManagerHandler;
import com.app.wearwatchface.handler.DatabaseHandler;
import com.app.wearwatchface.handler.UIHandler;
import com.app.wearwatchface.handler.WearUIHandler;
import com.app.wearwatchface.helper.AppUtilsFunc;

public class ConfigurationSplashActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		init();
		initSetting();
	}

	private void init() {
		AppUtilsFunc.context = this;
		UIHandler.initUIBuilder(this);
		// The database instance is created here, before HomeActivity and the data service call
		// getDatabaseInstance.
		DatabaseHandler.initDatabaseInstance(this);
		// Width and height both come from the same constant converted to pixels, so the wear
		// canvas is square.
		WearUIHandler.initUIBuilder(UIHandler.getUIBuilderInstance(this)._uiUiMappingInfo.getPX(ConfigWearUI.MAX_WEAR_CANVAS_DIMENSION), UIHandler.getUIBuilderInstance(this)._uiUiMappingInfo.getPX(ConfigWearUI.MAX_WEAR_CANVAS_DIMENSION));
	}

	private void initSetting() {
		AppPreferenceManagerHandler.setApplicationCost(ConfigurationSplashActivity.this, false);
		// The one-second tick interval has no effect because onTick is empty; only the final
		// expiry matters.
		new CountDownTimer(ConfigApp.DURATION_FOR_SPLASH, 1000) {
			@Override
			public void onTick(long millisUntilFinished) {
			}

			@Override
			public void onFinish() {
				// Finishing before starting HomeActivity keeps the splash off the back stack, so
				// Back from the home screen does not return here.
				finish();
				Intent intent = new Intent(ConfigurationSplashActivity.this, HomeActivity.class);
				startActivity(intent);
			}
		}.start();
	}

	@Override
	protected void onResume() {
		super.onResume();
		AppPreferenceManagerHandler.setApplicationRunningStatus(this, true);
	}
}
