package com.app.wearwatchface.interfaces;

import android.view.View;

import com.app.wearwatchface.model.DialogButtonInfo;

import java.util.ArrayList;

/**
 * Buttons of a default dialog; view is the whole dialog, for the listener to hide.
 */
public interface IDefaultDialogHandlingListener {
	void onDefaultDialogButtonClick_1(int position, View view);

	void onDefaultDialogButtonClick_2(int position, View view);

	void onDefaultDialogButtonClick_3(int position, View view);

	void currentDialogButtonInfo(ArrayList<DialogButtonInfo> data_list);
}
