package com.app.wearwatchface.resources;

import android.view.View;
import android.widget.ImageView;

import com.app.wearwatchface.R;

/**
 * The shop block of the settings tab: its billboard of banner ads.
 */
public class FragmentAppSettingResources_MoreDesign {

	public ImageView img_fragment_app_setting_menu_shop_billboard;

	public FragmentAppSettingResources_MoreDesign(View rootView) {
		img_fragment_app_setting_menu_shop_billboard = (ImageView) rootView.findViewById(R.id.img_fragment_app_setting_menu_shop_billboard);
	}
}
