/*
 * Binds the watch face setting screen. It finds the scroll view, the dynamic menu container, a
 * WatchfacePager with left and right arrow images, and the strip that holds the paging dots. It
 * then sizes and places them through ViewBuilder instances that share UIHandler's UIBuilder. The
 * constructor looks up views before creating builders and does layout before theming. It adds the
 * paging dots last, one per entry in the watch face showcase list, with the first dot styled apart
 * from the rest.
 */
package com.app.wearwatchface.resources;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.app.wearwatchface.R;
import com.app.wearwatchface.config.ConfigWatchFaceBuilder;
import com.app.wearwatchface.handler.AppLookAndFeelHandler;
import com.app.wearwatchface.handler.AppUIDrawableHandler;
import com.app.wearwatchface.handler.KeysStringHandler;
import com.app.wearwatchface.handler.UIHandler;
import com.app.wearwatchface.helper.WatchfacePager;
import com.gc.module.uibuilder.ViewBuilder;

public class FragmentWatchfaceSettingResources {

	

	public View full_container_fragment_watchface_setting;
	public LinearLayout container_fragment_watchface_setting_dynamic_menu;
	public ScrollView scroll_fragment_watchface_setting;
	public WatchfacePager container_watchface_paging;
	public ImageView img_watchface_paging_arrow_left;
	public ImageView img_watchface_paging_arrow_right;
	public LinearLayout container_watchface_paging_bottom;
	public View container_fragment_watchface_setting;
	
	

	public Activity context;
	public View rootView;

	/**
	 * renderPagingDots must run after initResources, because it adds dots to
	 * container_watchface_paging_bottom, which stays null until the lookup.
	 */
	public FragmentWatchfaceSettingResources(Activity context, View rootView) {
		this.context = context;
		this.rootView = rootView;
		this.initResources();
		this.initClickListner();
		this.initViewFocusListner();
		this.initViewBuilder();
		this.renderViewBuilder();
		this.setTextSizes();
		this.setTextViewTypeFaces();
		this.setLookAndFeel();
		this.renderPagingDots();
	}

	// Render paging dots dynamically for pager.
	private void renderPagingDots() {
		// Adds one 40 by 40 dot with margins of 12 on the left and right per showcase entry, so an
		// empty list leaves the strip empty and three entries give three dots. Each dot is added
		// to the strip first, so it already has a parent when its builder sets size and margins.
		for (int k = 0; k < ConfigWatchFaceBuilder.getWatchFaceShowCaseList(context).size(); k++) {
			ImageView paging_dot = new ImageView(context);
			container_watchface_paging_bottom.addView(paging_dot);
			ViewBuilder paging_dot_builder = new ViewBuilder(paging_dot,
					UIHandler.getUIBuilderInstance(context));
			// The tag joins TAG_PAGING_DOT with the index k, giving each dot a tag keyed by its
			// position.
			paging_dot.setTag(KeysStringHandler.getInstance().TAG_PAGING_DOT + k);
			paging_dot_builder.width(40);
			paging_dot_builder.height(40);
			paging_dot_builder.marginLeft(12);
			paging_dot_builder.marginRight(12);
			// Dot backgrounds are set only when the theme has app_paging_dot. The dot at k == 0
			// gets the true variant and every later dot false, so at start only index 0 looks
			// different.
			if (AppLookAndFeelHandler.getAppLookAndFeelInstance(context).app_paging_dot != null) {
				if (k == 0){
					AppUIDrawableHandler.addPagingDotBackground(context, paging_dot, true);
				}else{
					AppUIDrawableHandler.addPagingDotBackground(context, paging_dot, false);
				}
			}
		}
	}

	/**
	 * container_watchface_paging must be a WatchfacePager in the layout, or the cast throws
	 * ClassCastException.
	 */
	private void initResources() {

		full_container_fragment_watchface_setting = (LinearLayout) rootView
				.findViewById(R.id.full_container_fragment_watchface_setting);

		container_fragment_watchface_setting_dynamic_menu = (LinearLayout) rootView
				.findViewById(R.id.container_fragment_watchface_setting_dynamic_menu);

		scroll_fragment_watchface_setting =  (ScrollView) rootView
				.findViewById(R.id.scroll_fragment_watchface_setting);

		container_watchface_paging = (WatchfacePager) rootView
				.findViewById(R.id.container_watchface_paging);

		img_watchface_paging_arrow_left = (ImageView) rootView
				.findViewById(R.id.img_watchface_paging_arrow_left);

		img_watchface_paging_arrow_right = (ImageView) rootView
				.findViewById(R.id.img_watchface_paging_arrow_right);

		container_watchface_paging_bottom = (LinearLayout) rootView
				.findViewById(R.id.container_watchface_paging_bottom);
		
		container_fragment_watchface_setting = rootView.findViewById(R.id.container_fragment_watchface_setting);
		

	}

	private void initClickListner() {

	}

	private void initViewFocusListner() {

	}

	public ViewBuilder img_watchface_paging_arrow_left_builder;
	public ViewBuilder img_watchface_paging_arrow_right_builder;
	public ViewBuilder container_watchface_paging_bottom_builder;
	ViewBuilder container_watchface_paging_builder;
	public ViewBuilder container_fragment_watchface_setting_builder;
	ViewBuilder scroll_fragment_watchface_setting_builder;
	double ROPE_SIZE_INCREASE_RATIO=1.3;
	private void initViewBuilder() {

		img_watchface_paging_arrow_left_builder = new ViewBuilder(
				img_watchface_paging_arrow_left,
				UIHandler.getUIBuilderInstance(context));

		img_watchface_paging_arrow_right_builder = new ViewBuilder(
				img_watchface_paging_arrow_right,
				UIHandler.getUIBuilderInstance(context));
		container_watchface_paging_bottom_builder = new ViewBuilder(
				container_watchface_paging_bottom,
				UIHandler.getUIBuilderInstance(context));
		
		container_watchface_paging_builder = new ViewBuilder(
				container_watchface_paging,
				UIHandler.getUIBuilderInstance(context));
		
		container_fragment_watchface_setting_builder = new ViewBuilder(
				container_fragment_watchface_setting,
				UIHandler.getUIBuilderInstance(context));
		
		scroll_fragment_watchface_setting_builder =  new ViewBuilder(
				scroll_fragment_watchface_setting,
				UIHandler.getUIBuilderInstance(context));

	}

	/**
	 * The scroll view fills its parent's height, and the pager fills the width and wraps its
	 * content height. Both arrows are 62 by 103 with a top margin of 1150 and are inset 40 from
	 * their outer side. The dot strip has a top margin of 2050.
	 */
	private void renderViewBuilder() {
		
		scroll_fragment_watchface_setting_builder.height_fill_parent();
		
		
		img_watchface_paging_arrow_left_builder.width(62);
		img_watchface_paging_arrow_left_builder.height(103);
		img_watchface_paging_arrow_left_builder.marginLeft(40);
		img_watchface_paging_arrow_left_builder.marginTop(1150);
		img_watchface_paging_arrow_right_builder.width(62);
		img_watchface_paging_arrow_right_builder.height(103);
		img_watchface_paging_arrow_right_builder.marginRight(40);
		img_watchface_paging_arrow_right_builder.marginTop(1150);
		

		container_watchface_paging_bottom_builder.marginTop(2050);

		container_watchface_paging_builder.width_fill_parent();
		container_watchface_paging_builder.height_wrap_content();
		
	}

	private void setTextSizes() {

	}

	private void setTextViewTypeFaces() {

	}

	/**
	 * The arrow images come from AppUIDrawableHandler. When app_background is set, it is applied
	 * to both the inner container and the full container so they share one background.
	 */
	private void setLookAndFeel() {

		img_watchface_paging_arrow_left.setBackgroundDrawable(AppUIDrawableHandler
				.getLeftImage(context));
		img_watchface_paging_arrow_right.setBackgroundDrawable(AppUIDrawableHandler
				.getRightImage(context));

		if (AppLookAndFeelHandler.getAppLookAndFeelInstance(context).app_background != null) {
			AppUIDrawableHandler.addAppBackground(
					context,
					container_fragment_watchface_setting,
					AppLookAndFeelHandler.getAppLookAndFeelInstance(context).app_background);
			AppUIDrawableHandler.addAppBackground(
					context,
					full_container_fragment_watchface_setting,
					AppLookAndFeelHandler.getAppLookAndFeelInstance(context).app_background);
			
		}

	}

}
