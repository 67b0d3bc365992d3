/*
 * Shows the splash layout, prepares the shared UI builders and database that later screens reach
 * through static handlers, then opens HomeActivity after a timed delay. onCreate runs init before
 * initSetting, so those handlers exist before the timer starts. onResume records in preferences
 * that the application is running.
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

public class SplashActivity extends Activity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);

		/*
		 * Initialize required object/instances
		 */
		init();
		initSetting();
	}

	/*
	 * Initialize required object
	 */
	private void init() {
		/*
		 * Initialize Application context
		 */
		AppUtilsFunc.context=SplashActivity.this;
		
		/*
		 * Initialize required UI builder 
		 */
		UIHandler.initUIBuilder(SplashActivity.this);
		
		/*
		 * Initialize database
		 */
		DatabaseHandler.initDatabaseInstance(SplashActivity.this);
		// Width and height both come from the same dimension, converted to pixels by the UI
		// builder from UIHandler, so the wear canvas is square. The result is the same size the
		// showcase view later draws into.
		WearUIHandler.initUIBuilder(UIHandler.getUIBuilderInstance(SplashActivity.this)._uiUiMappingInfo.getPX(ConfigWearUI.MAX_WEAR_CANVAS_DIMENSION), UIHandler.getUIBuilderInstance(SplashActivity.this)._uiUiMappingInfo.getPX(ConfigWearUI.MAX_WEAR_CANVAS_DIMENSION));
	}
	
	/*
	 * Initialize required common setting
	 */
	private void initSetting() {
		/*
		 * Store application cost setting to preference.
		 */
		AppPreferenceManagerHandler.setApplicationCost(SplashActivity.this, false);
		
		/*
		 * Open the home screen once the timer finishes
		 */
		new CountDownTimer(ConfigApp.DURATION_FOR_SPLASH, 1000) {
			// The one-second ticks are ignored; only the end of the DURATION_FOR_SPLASH countdown
			// has an effect.
			@Override
			public void onTick(long millisUntilFinished) {
				
			}
			
			@Override
			public void onFinish() {
				// Finishing before starting HomeActivity removes the splash from the back stack,
				// so pressing back from the home screen does not return here.
				SplashActivity.this.finish();
				Intent intent=new Intent(SplashActivity.this, HomeActivity.class);
				startActivity(intent);
			}
		}.start();
	}
	
	
	@Override
	protected void onResume() {
		super.onResume();
		
		/*
		 * Store Application running status to preferenece
		 */
		AppPreferenceManagerHandler.setApplicationRunningStatus(SplashActivity.this, true);
	}
}
