/*
 * Displays dialogs that already exist in the layout as hidden views, instead of creating Android
 * dialogs. Each show method fills in text, wires buttons to the given listener, makes the
 * container visible and brings it to the front, then tells the view-block listener to disable the
 * screen underneath. No method here hides a container or re-enables the screen; the listener
 * receives the container to do so. The tutorial-style dialogs share one tutorial container and
 * pass the rendering of its content to WearTutorialHandler.
 */
package com.app.wearwatchface.helper;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;

import com.app.wearwatchface.handler.WearTutorialHandler;
import com.app.wearwatchface.interfaces.IDefaultDialogHandlingListener;
import com.app.wearwatchface.interfaces.IFeedbackDialogHandlingListener;
import com.app.wearwatchface.interfaces.IViewBlockListener;
import com.app.wearwatchface.model.DialogButtonInfo;
import com.app.wearwatchface.resources.DialogResources;
import com.app.wearwatchface.resources.DialogResources_AppDialog1;
import com.app.wearwatchface.resources.DialogResources_AppDialog2;
import com.app.wearwatchface.resources.DialogResources_Feedback;
import com.app.wearwatchface.resources.DialogResources_InnovativeAd;

import java.util.ArrayList;

/**
 * Shows the dialogs that the layouts hold as overlays: each is made visible over the screen,
 * which is blocked until the listener hands it back. A button reports to the listener with the
 * whole dialog, for it to hide.
 */
public class AlertDialogManager {

	/**
	 * Buttons beyond the size of the info list are hidden. For example, with two infos and three
	 * buttons, the third is set to GONE.
	 */
	private static void showDefaultDialog(View dialog, Button[] buttons, ArrayList<DialogButtonInfo> dialogButtonList,
			final IDefaultDialogHandlingListener listener, IViewBlockListener viewBlockListener) {
		for (int k = 0; k < buttons.length; k++) {
			// Copied into finals so that each click listener keeps its own index and the
			// container.
			final int position = k;
			final View container = dialog;
			if (k < dialogButtonList.size()) {
				buttons[k].setText(dialogButtonList.get(k).text);
				buttons[k].setVisibility(View.VISIBLE);
				buttons[k].setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						// Index 0 and index 1 each have their own callback; every later index, not
						// only 2, goes to the third.
						if (position == 0) {
							listener.onDefaultDialogButtonClick_1(position, container);
						} else if (position == 1) {
							listener.onDefaultDialogButtonClick_2(position, container);
						} else {
							listener.onDefaultDialogButtonClick_3(position, container);
						}
					}
				});
			} else {
				// GONE rather than INVISIBLE, so an unused button takes no layout space and
				// receives no clicks.
				buttons[k].setVisibility(View.GONE);
			}
		}
		// Reported before the dialog becomes visible, so the listener has the button list before
		// any click can happen.
		listener.currentDialogButtonInfo(dialogButtonList);
		show(dialog, viewBlockListener);
	}

	/**
	 * bringToFront moves the view to the end of its parent's child order so it draws above its
	 * siblings; the screen beneath is then disabled.
	 */
	private static void show(View dialog, IViewBlockListener viewBlockListener) {
		dialog.setVisibility(View.VISIBLE);
		dialog.bringToFront();
		viewBlockListener.enableDisableView(false);
	}

	public static void showDefaultDialog_1(Activity context, String title, String text, ArrayList<DialogButtonInfo> dialogButtonList,
			DialogResources_AppDialog1 resources, IDefaultDialogHandlingListener listener, IViewBlockListener viewBlockListener, boolean is_alert) {
		// Sets the header and description, then shares the button setup with the second variant;
		// only the resource set differs.
		resources.txt_dialog_default_1_header.setText(title);
		resources.txt_dialog_default_1_desc.setText(text);
		showDefaultDialog(resources.full_container_dialog_default_1_include, resources.btn_dialog_default_1, dialogButtonList, listener, viewBlockListener);
	}

	public static void showDefaultDialog_2(Activity context, String title, String text, ArrayList<DialogButtonInfo> dialogButtonList,
			DialogResources_AppDialog2 resources, IDefaultDialogHandlingListener listener, IViewBlockListener viewBlockListener, boolean is_alert) {
		resources.txt_dialog_default_2_header.setText(title);
		resources.txt_dialog_default_2_desc.setText(text);
		showDefaultDialog(resources.full_container_dialog_default_2_include, resources.btn_dialog_default_2, dialogButtonList, listener, viewBlockListener);
	}

	public static void showFeedbackDialog(Activity context, final DialogResources_Feedback resources, final IFeedbackDialogHandlingListener listener,
			IViewBlockListener viewBlockListener, boolean is_alert) {
		// Each of the three buttons passes the feedback container to its own callback and does not
		// hide the container itself.
		resources.btn_dialog_feedback_givefeedback.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				listener.onFeedbackDialogGiveFeedback(resources.full_container_dialog_feedback_include);
			}
		});
		resources.btn_dialog_feedback_notnow.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				listener.onFeedbackDialogNotNow(resources.full_container_dialog_feedback_include);
			}
		});
		resources.btn_dialog_feedback_never.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				listener.onFeedbackDialogNever(resources.full_container_dialog_feedback_include);
			}
		});
		// Unlike the default dialogs, this one reports no button list, because its three buttons
		// are fixed.
		show(resources.full_container_dialog_feedback_include, viewBlockListener);
	}

	public static void showHowItWorksDialog(Activity context, int watchface_id, DialogResources dialogResources, IViewBlockListener viewBlockListener) {
		// The container is shown and the screen blocked before the tutorial content is rendered
		// into it.
		show(dialogResources._tutorial_dialog_resources.full_container_dialog_tutorial_include, viewBlockListener);
		// The cast throws ClassCastException if the activity is not a FragmentActivity.
		WearTutorialHandler.renderHowItWorks((FragmentActivity) context, watchface_id, dialogResources, viewBlockListener);
	}

	public static void showUpgradeVersionDialog(Activity context, int watchface_id, DialogResources dialogResources, IViewBlockListener viewBlockListener) {
		show(dialogResources._tutorial_dialog_resources.full_container_dialog_tutorial_include, viewBlockListener);
		// Uses the same container as How it works; only the content rendered into it differs.
		WearTutorialHandler.renderWearUpgradeVersion((FragmentActivity) context, watchface_id, dialogResources, viewBlockListener);
	}

	public static void showInnovativeAdDialog(Activity context, DialogResources_InnovativeAd resources, IViewBlockListener viewBlockListener) {
		// No buttons are wired here; the container is only shown and the screen blocked.
		show(resources.full_container_dialog_innovative_ad_include, viewBlockListener);
	}
}
