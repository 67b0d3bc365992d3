package com.app.wearwatchface.interfaces;

import android.view.View;

/**
 * Buttons of the feedback dialog; view is the whole dialog, for the listener to hide.
 */
public interface IFeedbackDialogHandlingListener {
	void onFeedbackDialogGiveFeedback(View view);

	void onFeedbackDialogNotNow(View view);

	void onFeedbackDialogNever(View view);
}
