/*
 * Binds the innovative ad dialog's header, image and two containers from the activity. Clicks on
 * the image and on both containers are routed to the activity itself, so a single handler there
 * receives all three.
 */
package com.app.wearwatchface.resources;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.wearwatchface.R;

/**
 * Views of the innovative ad dialog. Its image and buttons report to the activity's click
 * listener.
 */
public class DialogResources_InnovativeAd {

	public View full_container_dialog_innovative_ad_include;
	public TextView txt_dialog_innovative_ad_header;
	public ImageView img_dialog_innovative_ad;
	public View container_dialog_innovative_ad_1;
	public View container_dialog_innovative_ad_2;

	public DialogResources_InnovativeAd(Activity context) {
		full_container_dialog_innovative_ad_include = context.findViewById(R.id.full_container_dialog_innovative_ad_include);
		txt_dialog_innovative_ad_header = (TextView) context.findViewById(R.id.txt_dialog_innovative_ad_header);
		img_dialog_innovative_ad = (ImageView) context.findViewById(R.id.img_dialog_innovative_ad);
		container_dialog_innovative_ad_1 = context.findViewById(R.id.container_dialog_innovative_ad_1);
		container_dialog_innovative_ad_2 = context.findViewById(R.id.container_dialog_innovative_ad_2);
		// The cast needs the activity to implement View.OnClickListener; otherwise construction
		// fails with ClassCastException. Any of these three views missing from the layout ends it
		// with a NullPointerException instead.
		img_dialog_innovative_ad.setOnClickListener((View.OnClickListener) context);
		container_dialog_innovative_ad_1.setOnClickListener((View.OnClickListener) context);
		container_dialog_innovative_ad_2.setOnClickListener((View.OnClickListener) context);
	}
}
