/*
 * Resolves the feedback dialog's container and its three answer buttons from the activity once, at
 * construction. The fields are typed as plain Views, so callers needing button methods must cast
 * them.
 */
package com.app.wearwatchface.resources;

import android.app.Activity;
import android.view.View;

import com.app.wearwatchface.R;

/**
 * Views of the feedback dialog, included in the activity's layout.
 */
public class DialogResources_Feedback {

	public View full_container_dialog_feedback_include;
	public View btn_dialog_feedback_givefeedback;
	public View btn_dialog_feedback_notnow;
	public View btn_dialog_feedback_never;

	/**
	 * The activity's content view must already be set, since each lookup searches its current view
	 * tree.
	 */
	public DialogResources_Feedback(Activity context) {
		full_container_dialog_feedback_include = context.findViewById(R.id.full_container_dialog_feedback_include);
		btn_dialog_feedback_givefeedback = context.findViewById(R.id.btn_dialog_feedback_givefeedback);
		btn_dialog_feedback_notnow = context.findViewById(R.id.btn_dialog_feedback_notnow);
		btn_dialog_feedback_never = context.findViewById(R.id.btn_dialog_feedback_never);
	}
}
