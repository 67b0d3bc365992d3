/*
 * The constructor looks up every view once in the activity's current layout, so the object must be
 * built after that layout is set. Any id missing from the layout leaves its field null, because
 * findViewById returns null for it.
 */
package com.app.wearwatchface.resources;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.app.wearwatchface.R;

/**
 * Views of default dialog 1, included in the activity's layout.
 */
public class DialogResources_AppDialog1 {

	public View full_container_dialog_default_1_include;
	public TextView txt_dialog_default_1_header;
	public TextView txt_dialog_default_1_desc;
	/**
	 * Indexes 0, 1 and 2 hold buttons _1_1, _1_2 and _1_3, in that order.
	 */
	public Button[] btn_dialog_default_1;

	public DialogResources_AppDialog1(Activity context) {
		full_container_dialog_default_1_include = context.findViewById(R.id.full_container_dialog_default_1_include);
		txt_dialog_default_1_header = (TextView) context.findViewById(R.id.txt_dialog_default_1_header);
		txt_dialog_default_1_desc = (TextView) context.findViewById(R.id.txt_dialog_default_1_desc);
		btn_dialog_default_1 = new Button[] { (Button) context.findViewById(R.id.btn_dialog_default_1_1),
				(Button) context.findViewById(R.id.btn_dialog_default_1_2), (Button) context.findViewById(R.id.btn_dialog_default_1_3) };
	}
}
