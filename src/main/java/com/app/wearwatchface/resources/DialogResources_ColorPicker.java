package com.app.wearwatchface.resources;

import android.app.Activity;

/**
 * Resources of the colour picker dialog. No screen of this version shows the dialog, so its
 * layout holds no views of it yet.
 */
public class DialogResources_ColorPicker {

	Activity context;

	public DialogResources_ColorPicker(Activity context) {
		this.context = context;
	}
}
