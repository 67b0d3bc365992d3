/*
 * Shows a notification dashboard whose dialog is chosen by an int extra in the launching intent.
 * Only the feedback type opens a dialog; any other value leaves the dashboard empty. The activity
 * acts as the dialog's IViewBlockListener, so when the dialog reports the view as re-enabled, the
 * activity finishes itself. Because Back is disabled, that callback is the only exit this class
 * offers.
 */
package com.app.wearwatchface.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.app.wearwatchface.R;
import com.app.wearwatchface.handler.AlertDialogHandler;
import com.app.wearwatchface.handler.KeysStringHandler;
import com.app.wearwatchface.helper.AppUtilsFunc;
import com.app.wearwatchface.interfaces.IViewBlockListener;
import com.app.wearwatchface.keys.KeysInteger;
import com.app.wearwatchface.resources.DialogResources;
import com.app.wearwatchface.resources.NotificationDashboardResources;

public class NotificationDisplayActivity extends Activity implements View.OnClickListener, IViewBlockListener {
	/* UI Resources */
	NotificationDashboardResources _NotificationDashboardResources;
	DialogResources dialogResources;
	Bundle bundle;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_notification_dashboard);
		init();
		initSetting();
	}

	private void init() {
		AppUtilsFunc.context = this;
		_NotificationDashboardResources = new NotificationDashboardResources(NotificationDisplayActivity.this);
		dialogResources = new DialogResources(NotificationDisplayActivity.this);
	}

	private void initSetting() {
		dialogResources.initFeedbackDialog();
		// The title shows the app name from resources, not any text from the intent.
		_NotificationDashboardResources.txt_notification_dashboard_title.setText(getResources().getText(R.string.app_name));
	}

	@Override
	protected void onResume() {
		super.onResume();
		handleNotificationDialog();
	}

	private void handleNotificationDialog() {
		// Read on every resume, so returning to the activity with the same intent shows the dialog
		// again.
		bundle = getIntent().getExtras();
		int dialog_type = bundle.getInt(KeysStringHandler.getInstance().KEY_NOTIFICATION_DIALOG_TYPE);
		switch (dialog_type) {
		case KeysInteger.KEY_NOTIFICATION_DIALOG_FEEDBACK:
			AlertDialogHandler.showFeedbackDialog_1(NotificationDisplayActivity.this, dialogResources._feedback_resources, this);
			break;

		default:
			break;
		}
	}

	@Override
	public void enableDisableView(boolean isViewEnable) {
		// A false value keeps the activity open; only true finishes it.
		if (isViewEnable) {
			finish();
		}
	}

	@Override
	public void onClick(View view) {
	}

	@Override
	public void onBackPressed() {
	}
}
