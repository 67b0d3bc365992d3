/*
 * Binds the views of the more-designs screen found under rootView, wires the view-all button and
 * styles every view from the app's look-and-feel settings. The constructor runs a fixed sequence.
 * It looks up the views first and then attaches the click listener. Next it wraps each styled view
 * in a ViewBuilder that shares the UIBuilder instance from UIHandler. Only then does it apply
 * sizes, margins, text sizes, typefaces and colors. Each theme part read from
 * AppLookAndFeelHandler is null-checked before any of its fields are read, so a missing part
 * leaves the layout's own styling in place.
 */
package com.app.wearwatchface.resources;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.app.wearwatchface.R;
import com.app.wearwatchface.config.ConfigApp;
import com.app.wearwatchface.config.ConfigMarket;
import com.app.wearwatchface.handler.AppLookAndFeelHandler;
import com.app.wearwatchface.handler.AppUIDrawableHandler;
import com.app.wearwatchface.handler.UIHandler;
import com.app.wearwatchface.keys.KeysInteger;
import com.gc.module.uibuilder.ViewBuilder;
import com.module.utilityfunctionlib.UtilsGeneral;
import com.module.utilityfunctionlib.UtilsMarket;

public class FragmentMoreDesignListResources {

	public Button btn_fragment_moredesign_viewall;
	public View container_fragment_moredesign_list;
	public View full_container_fragment_app_setting_menu_support;
	public ImageView img_fragment_more_designs_title_rope_left;
	public View full_container_fragment_more_designs_title;
	public View container_fragment_more_designs_title;
	public TextView txt_fragment_more_designs_title;
	public View line_fragment_more_designs_title;
	public ImageView img_fragment_more_designs_title_rope_right;
	public ScrollView scroll_fragment_moredesign;
	public LinearLayout container_fragment_moredesign;

	/**
	 * The Activity is handed to every handler lookup and to the market call, and rootView is the
	 * inflated layout that every findViewById call searches.
	 */
	public Activity context;
	public View rootView;

	/**
	 * Order matters: initResources must fill the view fields before initClickListner and
	 * initViewBuilder dereference them, and initViewBuilder must create the builders before
	 * renderViewBuilder and setTextSizes use them, or these steps throw NullPointerException.
	 */
	public FragmentMoreDesignListResources(Activity context, View rootView) {
		this.context = context;
		this.rootView = rootView;
		initResources();
		initClickListner();
		initViewFocusListner();
		this.initViewBuilder();
		this.renderViewBuilder();
		this.setTextSizes();
		this.setTextViewTypeFaces();
		this.setLookAndFeel();
	}

	/**
	 * Casts each found view to the widget type later steps need: Button for text and typeface,
	 * ImageView for the rope drawables, ScrollView and LinearLayout for the containers. A view of
	 * another type fails here with ClassCastException, and an id missing from the layout leaves
	 * its field null.
	 */
	private void initResources() {

		btn_fragment_moredesign_viewall = (Button) rootView
				.findViewById(R.id.btn_fragment_moredesign_viewall);

		container_fragment_moredesign_list = rootView
				.findViewById(R.id.container_fragment_moredesign_list);

		full_container_fragment_app_setting_menu_support = rootView
				.findViewById(R.id.full_container_fragment_app_setting_menu_support);

		img_fragment_more_designs_title_rope_left = (ImageView) rootView
				.findViewById(R.id.img_fragment_more_designs_title_rope_left);

		full_container_fragment_more_designs_title = rootView
				.findViewById(R.id.full_container_fragment_more_designs_title);

		container_fragment_more_designs_title = rootView
				.findViewById(R.id.container_fragment_more_designs_title);

		txt_fragment_more_designs_title = (TextView) rootView
				.findViewById(R.id.txt_fragment_more_designs_title);

		line_fragment_more_designs_title = rootView
				.findViewById(R.id.line_fragment_more_designs_title);

		img_fragment_more_designs_title_rope_left = (ImageView) rootView
				.findViewById(R.id.img_fragment_more_designs_title_rope_left);

		img_fragment_more_designs_title_rope_right = (ImageView) rootView
				.findViewById(R.id.img_fragment_more_designs_title_rope_right);

		scroll_fragment_moredesign = (ScrollView) rootView
				.findViewById(R.id.scroll_fragment_moredesign);

		container_fragment_moredesign = (LinearLayout) rootView
				.findViewById(R.id.container_fragment_moredesign);

	}

	private void initClickListner() {
		// The listener reads ConfigApp.DEVELOPER at click time, and only the KEY_DEVELOPER_DROIIPD
		// case acts, handing the activity, the developer name and the Google Play developer URL to
		// UtilsMarket.
		btn_fragment_moredesign_viewall.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// ConfigApp.DEVELOPER always selects this case, so every click takes the Google Play
				// branch.
				switch (ConfigApp.DEVELOPER) {
				case KeysInteger.KEY_DEVELOPER_DROIIPD:
					UtilsMarket.openAllAppsOfDeveloper_GooglePlay(context,
							ConfigMarket.DEVELOPER_NAME_DROIIPD,
							ConfigMarket.URL_DEVELOPER_DROIIPD_GOOGLEPLAY);
					break;
				// Any other developer key makes the click a no-op.
				default:
					break;
				}
			}
		});
	}

	private void initViewFocusListner() {

	}

	/**
	 * Each builder pairs one view with the shared UIBuilder, and sizes, margins and text sizes are
	 * set through these builders rather than on the views directly.
	 */
	public ViewBuilder btn_fragment_moredesign_viewall_builder;
	public ViewBuilder container_fragment_moredesign_builder;
	public ViewBuilder scroll_fragment_moredesign_builder;
	public ViewBuilder full_container_fragment_more_designs_title_buidler;
	public ViewBuilder container_fragment_more_designs_title_buidler;
	public ViewBuilder txt_fragment_more_designs_title_buidler;
	public ViewBuilder line_fragment_more_designs_title_buidler;
	public ViewBuilder img_fragment_more_designs_title_rope_left_buidler;
	public ViewBuilder img_fragment_more_designs_title_rope_right_buidler;
	/**
	 * Scales the rope image's base size of 21 by 125, and the int cast truncates, so 1.3 * 21 =
	 * 27.3 becomes 27 and 1.3 * 125 = 162.5 becomes 162.
	 */
	double ROPE_SIZE_INCREASE_RATIO=1.3;
	/**
	 * Every builder uses the same UIBuilder instance. container_fragment_moredesign_list gets no
	 * builder, so setLookAndFeel styles it only through its background.
	 */
	private void initViewBuilder() {

		btn_fragment_moredesign_viewall_builder = new ViewBuilder(
				btn_fragment_moredesign_viewall,
				UIHandler.getUIBuilderInstance(context));

		scroll_fragment_moredesign_builder = new ViewBuilder(
				scroll_fragment_moredesign,
				UIHandler.getUIBuilderInstance(context));

		container_fragment_moredesign_builder = new ViewBuilder(
				container_fragment_moredesign,
				UIHandler.getUIBuilderInstance(context));

		full_container_fragment_more_designs_title_buidler = new ViewBuilder(
				full_container_fragment_more_designs_title,
				UIHandler.getUIBuilderInstance(context));

		container_fragment_more_designs_title_buidler = new ViewBuilder(
				container_fragment_more_designs_title,
				UIHandler.getUIBuilderInstance(context));

		txt_fragment_more_designs_title_buidler = new ViewBuilder(
				txt_fragment_more_designs_title,
				UIHandler.getUIBuilderInstance(context));

		line_fragment_more_designs_title_buidler = new ViewBuilder(
				line_fragment_more_designs_title,
				UIHandler.getUIBuilderInstance(context));

		img_fragment_more_designs_title_rope_left_buidler = new ViewBuilder(
				img_fragment_more_designs_title_rope_left,
				UIHandler.getUIBuilderInstance(context));

		img_fragment_more_designs_title_rope_right_buidler = new ViewBuilder(
				img_fragment_more_designs_title_rope_right,
				UIHandler.getUIBuilderInstance(context));

	}

	/**
	 * The two ropes get the same scaled size and mirror each other, each with a margin of 60 on
	 * its outer side: left for the left rope, right for the right.
	 */
	private void renderViewBuilder() {
		btn_fragment_moredesign_viewall_builder.width(700);
		btn_fragment_moredesign_viewall_builder.height(150);
		btn_fragment_moredesign_viewall_builder.marginBottom(20);

		scroll_fragment_moredesign_builder.height(2000);
		scroll_fragment_moredesign_builder.marginTop(10);
		scroll_fragment_moredesign_builder.marginBottom(10);
		
		img_fragment_more_designs_title_rope_left_buidler.width((int) (ROPE_SIZE_INCREASE_RATIO*21));
		img_fragment_more_designs_title_rope_left_buidler.height((int) (ROPE_SIZE_INCREASE_RATIO*125));
		img_fragment_more_designs_title_rope_left_buidler.marginLeft(60);
		img_fragment_more_designs_title_rope_right_buidler.width((int)(ROPE_SIZE_INCREASE_RATIO*21));
		img_fragment_more_designs_title_rope_right_buidler.height((int)(ROPE_SIZE_INCREASE_RATIO*125));
		img_fragment_more_designs_title_rope_right_buidler.marginRight(60);
		
		// The title block is nested: the full title container has a top margin of 25, and the
		// inner title container inside it adds another 100 and is fixed at 1300 by 200.
		full_container_fragment_more_designs_title_buidler.marginTop(25);
		container_fragment_more_designs_title_buidler.marginTop(100);
		container_fragment_more_designs_title_buidler.width(1300);
		container_fragment_more_designs_title_buidler.height(200);
		
		// The title underline takes its height from the theme's shadow thickness only when
		// shadow_popup_heading is set, otherwise it keeps the layout height, and setLookAndFeel
		// colors it from the same object.
		if (AppLookAndFeelHandler.getAppLookAndFeelInstance(context).shadow_popup_heading != null)
		line_fragment_more_designs_title_buidler.height(AppLookAndFeelHandler
				.getAppLookAndFeelInstance(context).shadow_popup_heading.shadow_thikhness);
	}

	private void setTextSizes() {
		// The title text is set larger than the button text, 85 against 65, through the same
		// builder scaling as the layout sizes.
		txt_fragment_more_designs_title_buidler.textSize(85);
		btn_fragment_moredesign_viewall_builder.textSize(65);
		
	}

	/**
	 * Typefaces are set on the views directly, not through builders. The title borrows the
	 * app-name typeface and the button the default-button typeface, each only when that theme part
	 * exists.
	 */
	private void setTextViewTypeFaces() {
		if (AppLookAndFeelHandler.getAppLookAndFeelInstance(context).txt_app_name != null)
			txt_fragment_more_designs_title.setTypeface(AppLookAndFeelHandler
					.getAppLookAndFeelInstance(context).txt_app_name.typeface_text);
		if (AppLookAndFeelHandler.getAppLookAndFeelInstance(context).btn_default != null)
			btn_fragment_moredesign_viewall
					.setTypeface(AppLookAndFeelHandler
							.getAppLookAndFeelInstance(context).btn_default.typeface_text);
	}

	private void setLookAndFeel() {

		// Both ropes take their background from getRopeImage, so left and right always show the
		// same rope image source.
		img_fragment_more_designs_title_rope_left.setBackgroundDrawable(AppUIDrawableHandler
				.getRopeImage(context));

		img_fragment_more_designs_title_rope_right.setBackgroundDrawable(AppUIDrawableHandler
				.getRopeImage(context));

		// The title container gets the heading background only when the theme defines one.
		if (AppLookAndFeelHandler.getAppLookAndFeelInstance(context).heading_background != null)
			AppUIDrawableHandler.addHeadingBackground(context,
					container_fragment_more_designs_title,
					AppLookAndFeelHandler.getAppLookAndFeelInstance(context).heading_background);

		// menu_background is applied to both the scroll view and the list container, using the
		// same addHeadingBackground helper as the title.
		if (AppLookAndFeelHandler.getAppLookAndFeelInstance(context).menu_background != null) {
			AppUIDrawableHandler.addHeadingBackground(context,
					scroll_fragment_moredesign,
					AppLookAndFeelHandler.getAppLookAndFeelInstance(context).menu_background);
			AppUIDrawableHandler.addHeadingBackground(context,
					container_fragment_moredesign_list,
					AppLookAndFeelHandler.getAppLookAndFeelInstance(context).menu_background);
		}

		if (AppLookAndFeelHandler.getAppLookAndFeelInstance(context).shadow_popup_heading != null)
			line_fragment_more_designs_title
					.setBackgroundColor(AppLookAndFeelHandler
							.getAppLookAndFeelInstance(context).shadow_popup_heading.shadow_color);
		
			
		btn_fragment_moredesign_viewall.setBackground(AppUIDrawableHandler
				.getButtonSelectorByButtonInfo(context,
						AppLookAndFeelHandler.getAppLookAndFeelInstance(context).btn_default));
		if (AppLookAndFeelHandler.getAppLookAndFeelInstance(context).btn_default != null) {
			// color_text is converted by convertStringToIntegerColor, and its Integer result is
			// unboxed with intValue for setTextColor.
			btn_fragment_moredesign_viewall
					.setTextColor(UtilsGeneral
							.convertStringToIntegerColor(
									AppLookAndFeelHandler.getAppLookAndFeelInstance(context).btn_default.button_text_info.color_text)
							.intValue());
			// A text shadow is added only when the theme defines one. Radius, dx and dy come
			// straight from the theme, and the color goes through the same conversion as the text
			// color.
			if (AppLookAndFeelHandler
					.getAppLookAndFeelInstance(context).btn_default.button_text_info.shadow_text != null) {
				btn_fragment_moredesign_viewall
						.setShadowLayer(
								AppLookAndFeelHandler.getAppLookAndFeelInstance(context).btn_default.button_text_info.shadow_text.shadow_radius,
								AppLookAndFeelHandler.getAppLookAndFeelInstance(context).btn_default.button_text_info.shadow_text.shadow_dx,
								AppLookAndFeelHandler.getAppLookAndFeelInstance(context).btn_default.button_text_info.shadow_text.shadow_dy,
								UtilsGeneral
										.convertStringToIntegerColor(
												AppLookAndFeelHandler.getAppLookAndFeelInstance(context).btn_default.button_text_info.shadow_text.shadow_color));
			}
		}
		// The title's color and shadow come from txt_app_name, the same theme part that supplied
		// its typeface, and follow the same null checks as the button.
		if (AppLookAndFeelHandler.getAppLookAndFeelInstance(context).txt_app_name != null) {
			txt_fragment_more_designs_title
					.setTextColor(UtilsGeneral
							.convertStringToIntegerColor(
									AppLookAndFeelHandler.getAppLookAndFeelInstance(context).txt_app_name.color_text)
							.intValue());
			if (AppLookAndFeelHandler
					.getAppLookAndFeelInstance(context).txt_app_name.shadow_text != null)
				txt_fragment_more_designs_title
						.setShadowLayer(
								AppLookAndFeelHandler.getAppLookAndFeelInstance(context).txt_app_name.shadow_text.shadow_radius,
								AppLookAndFeelHandler.getAppLookAndFeelInstance(context).txt_app_name.shadow_text.shadow_dx,
								AppLookAndFeelHandler.getAppLookAndFeelInstance(context).txt_app_name.shadow_text.shadow_dy,
								UtilsGeneral
										.convertStringToIntegerColor(
												AppLookAndFeelHandler.getAppLookAndFeelInstance(context).txt_app_name.shadow_text.shadow_color));

		}

	}

}
