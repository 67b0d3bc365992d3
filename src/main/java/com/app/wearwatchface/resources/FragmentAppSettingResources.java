/*
 * Wires the settings tab's clickable views to the activity and gives the four follow-us buttons
 * the look-and-feel's default button background. One loop over a fixed id list does both jobs. The
 * shop billboard is looked up separately through a FragmentAppSettingResources_MoreDesign built
 * from the same root view.
 */
package com.app.wearwatchface.resources;

import android.app.Activity;
import android.view.View;

import com.app.wearwatchface.R;
import com.app.wearwatchface.handler.AppLookAndFeelHandler;
import com.app.wearwatchface.handler.AppUIDrawableHandler;

/**
 * Views of the settings tab: the follow-us buttons, the shop block with its billboard and the
 * support entries. Their clicks go to the activity, which must be a View.OnClickListener.
 */
public class FragmentAppSettingResources {

	/**
	 * Every id here must exist in rootView's tree, because the loop calls setOnClickListener on
	 * each lookup without a null check.
	 */
	private static final int[] CLICKABLE_IDS = { R.id.btn_fragment_app_setting_followus_facebook, R.id.btn_fragment_app_setting_followus_twitter,
			R.id.btn_fragment_app_setting_followus_instagram, R.id.btn_fragment_app_setting_followus_gmail,
			R.id.container_fragment_app_setting_menu_shop_enter, R.id.container_fragment_app_setting_menu_support_instruction,
			R.id.container_fragment_app_setting_menu_support_web, R.id.container_fragment_app_setting_menu_support_sendlove };

	public Activity context;
	public View rootView;
	public FragmentAppSettingResources_MoreDesign _moredesign_resources;

	public FragmentAppSettingResources(Activity context, View rootView) {
		this.context = context;
		this.rootView = rootView;
		_moredesign_resources = new FragmentAppSettingResources_MoreDesign(rootView);
		for (int id : CLICKABLE_IDS) {
			View view = rootView.findViewById(id);
			view.setOnClickListener((View.OnClickListener) context);
			// Only the four follow-us ids get the selector background; the shop and support
			// containers keep the backgrounds from their layout.
			if (id == R.id.btn_fragment_app_setting_followus_facebook || id == R.id.btn_fragment_app_setting_followus_twitter
					|| id == R.id.btn_fragment_app_setting_followus_instagram || id == R.id.btn_fragment_app_setting_followus_gmail) {
				view.setBackground(AppUIDrawableHandler.getButtonSelectorByButtonInfo(context,
						AppLookAndFeelHandler.getAppLookAndFeelInstance(context).btn_default));
			}
		}
	}
}
