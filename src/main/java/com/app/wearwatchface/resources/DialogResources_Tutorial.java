/*
 * Binds the tutorial dialog's texts, pager, paging arrows and dot strip from the activity, and
 * rebuilds the dot strip on request. The constructor keeps the activity so renderPagingDots can
 * create new ImageViews later. renderPagingDots depends on the bottom container resolved in the
 * constructor, so it can only run after construction.
 */
package com.app.wearwatchface.resources;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.wearwatchface.R;
import com.app.wearwatchface.handler.KeysStringHandler;
import com.app.wearwatchface.handler.UIHandler;
import com.gc.module.uibuilder.ViewBuilder;

/**
 * Views of the tutorial dialog. Its two buttons report to the activity's click listener.
 */
public class DialogResources_Tutorial {

	/**
	 * Kept only so renderPagingDots has a context for new ImageViews and for the UI builder
	 * lookup.
	 */
	Activity context;
	public View full_container_dialog_tutorial_include;
	public TextView txt_dialog_tutorial_header;
	public TextView txt_dialog_tutorial_desc;
	public ViewPager pager_tutorial;
	public View img_dialog_tutorial_paging_arrow_left;
	public View img_dialog_tutorial_paging_arrow_right;
	public LinearLayout container_dialog_tutorial_paging_bottom;
	public View container_dialog_tutorial_1;
	public View container_dialog_tutorial_2;
	public TextView txt_dialog_tutorial_1;
	public TextView txt_dialog_tutorial_2;

	public DialogResources_Tutorial(Activity context) {
		this.context = context;
		full_container_dialog_tutorial_include = context.findViewById(R.id.full_container_dialog_tutorial_include);
		txt_dialog_tutorial_header = (TextView) context.findViewById(R.id.txt_dialog_tutorial_header);
		txt_dialog_tutorial_desc = (TextView) context.findViewById(R.id.txt_dialog_tutorial_desc);
		pager_tutorial = (ViewPager) context.findViewById(R.id.pager_tutorial);
		img_dialog_tutorial_paging_arrow_left = context.findViewById(R.id.img_dialog_tutorial_paging_arrow_left);
		img_dialog_tutorial_paging_arrow_right = context.findViewById(R.id.img_dialog_tutorial_paging_arrow_right);
		container_dialog_tutorial_paging_bottom = (LinearLayout) context.findViewById(R.id.container_dialog_tutorial_paging_bottom);
		container_dialog_tutorial_1 = context.findViewById(R.id.container_dialog_tutorial_1);
		container_dialog_tutorial_2 = context.findViewById(R.id.container_dialog_tutorial_2);
		txt_dialog_tutorial_1 = (TextView) context.findViewById(R.id.txt_dialog_tutorial_1);
		txt_dialog_tutorial_2 = (TextView) context.findViewById(R.id.txt_dialog_tutorial_2);
		// Both containers share the activity as listener, so the activity must implement
		// View.OnClickListener or this cast throws.
		container_dialog_tutorial_1.setOnClickListener((View.OnClickListener) context);
		container_dialog_tutorial_2.setOnClickListener((View.OnClickListener) context);
	}

	/**
	 * One dot per page, tagged TAG_TUTORIAL_PAGING_DOT followed by the page's index.
	 */
	public void renderPagingDots(int count) {
		// Clearing first makes repeated calls replace rather than add: a call with 3 after an
		// earlier call with 5 leaves exactly three dots, not eight. A count of zero or less leaves
		// the strip empty.
		container_dialog_tutorial_paging_bottom.removeAllViews();
		for (int k = 0; k < count; k++) {
			ImageView paging_dot = new ImageView(context);
			// The dot is attached before it is sized, so it already carries default LinearLayout
			// params when the builder's sizes and margins are applied.
			container_dialog_tutorial_paging_bottom.addView(paging_dot);
			paging_dot.setTag(KeysStringHandler.getInstance().TAG_TUTORIAL_PAGING_DOT + k);
			// Units are those of the app's UI builder instance. Each dot takes 40 plus 12 plus 12,
			// that is 64, of row width, so five dots take 320.
			ViewBuilder paging_dot_builder = new ViewBuilder(paging_dot, UIHandler.getUIBuilderInstance(context));
			paging_dot_builder.width(40);
			paging_dot_builder.height(40);
			paging_dot_builder.marginLeft(12);
			paging_dot_builder.marginRight(12);
		}
	}
}
