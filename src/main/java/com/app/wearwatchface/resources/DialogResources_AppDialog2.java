/*
 * Looks up the header, description and three buttons of default dialog 2 once, when constructed,
 * so other code can fill and show them through the public fields.
 */
package com.app.wearwatchface.resources;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.app.wearwatchface.R;

/**
 * Views of default dialog 2, included in the activity's layout.
 */
public class DialogResources_AppDialog2 {

	public View full_container_dialog_default_2_include;
	public TextView txt_dialog_default_2_header;
	public TextView txt_dialog_default_2_desc;
	public Button[] btn_dialog_default_2;

	public DialogResources_AppDialog2(Activity context) {
		full_container_dialog_default_2_include = context.findViewById(R.id.full_container_dialog_default_2_include);
		txt_dialog_default_2_header = (TextView) context.findViewById(R.id.txt_dialog_default_2_header);
		txt_dialog_default_2_desc = (TextView) context.findViewById(R.id.txt_dialog_default_2_desc);
		// Array order is button order: index 0, 1 and 2 hold buttons _1, _2 and _3, so callers
		// address them by position. An id missing from the layout leaves a null slot.
		btn_dialog_default_2 = new Button[] { (Button) context.findViewById(R.id.btn_dialog_default_2_1),
				(Button) context.findViewById(R.id.btn_dialog_default_2_2), (Button) context.findViewById(R.id.btn_dialog_default_2_3) };
	}
}
