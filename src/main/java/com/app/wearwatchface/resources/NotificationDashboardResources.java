/*
 * Finds the notification dashboard views in an activity's current layout and styles them. The
 * views are found, wrapped in ViewBuilder objects, sized and placed through those builders, and
 * then given typefaces, colors, shadows and backgrounds from the AppLookAndFeelHandler instance.
 * The constructor does all of this in a fixed order: views must be found before builders wrap
 * them, and builders must exist before any size or text-size call. Each look-and-feel section is
 * applied only when it is non-null. Views and builders stay in public fields for other code to
 * reach after construction.
 */
package com.app.wearwatchface.resources;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.wearwatchface.R;
import com.app.wearwatchface.handler.AppLookAndFeelHandler;
import com.app.wearwatchface.handler.AppUIDrawableHandler;
import com.app.wearwatchface.handler.UIHandler;
import com.gc.module.uibuilder.ViewBuilder;
import com.module.utilityfunctionlib.UtilsGeneral;

	/*
	 * 
	 * ############### Notification Dashboard RESOURCES FILE
	 * #####################
	 * 
	 * 
	 * Looks up, sizes and styles the Notification dashboard controls of the
	 * given activity.
	 */

public class NotificationDashboardResources {

	/*
	 * 
	 * Views of the Notification dashboard
	 */

	public Activity context;
	/**
	 * The screen container later receives the app background, and the logo container only a bottom
	 * margin.
	 */
	public View container_notification_screen, container_geniuscircle_logo;
	

	public TextView txt_notification_powerby;
	public ImageView img_notification_logo_geniuscircle;
	public View full_container_notification_dashboard_title;
	public View container_notification_dashboard_title;
	public TextView txt_notification_dashboard_title;
	public View line_notification_dashboard_title;
	public ImageView img_notification_dashboard_title_rope_left;
	public ImageView img_notification_dashboard_title_rope_right;
	
	
	/*
	 * 
	 * Builders that set the size and position of the UI Elements
	 */
	public ViewBuilder full_container_notification_dashboard_title_buidler;
	public ViewBuilder container_geniuscircle_logo_builder;
	public ViewBuilder txt_notification_powerby_builder;
	public ViewBuilder img_notification_logo_geniuscircle_builder;
	public ViewBuilder container_notification_dashboard_title_buidler;
	public ViewBuilder txt_notification_dashboard_title_buidler;
	public ViewBuilder line_notification_dashboard_title_buidler;
	public ViewBuilder img_notification_dashboard_title_rope_left_buidler;
	public ViewBuilder img_notification_dashboard_title_rope_right_buidler;
	

	/**
	 * The activity's content view must already hold these ids. Otherwise findViewById gives null,
	 * and direct calls such as setTypeface on that null view throw NullPointerException. The order
	 * below is required: initResources fills the view fields that initViewBuilder wraps, and
	 * renderViewBuilder and setTextSizes use those builders.
	 */
	public NotificationDashboardResources(Activity context) {
		this.context = context;
		initResources();
		initClickListner();
		initViewBuilder();
		renderViewBuilder();
		setTextSizes();
		setTextViewTypeFaces();
		setLookAndFeel();
	}

	/*
	 * 
	 * Enlarges the title rope images beyond their base size
	 */
	double ROPE_SIZE_INCREASE_RATIO = 1.3;

	/**
	 * Each lookup casts to the type its field declares, so a layout id bound to another widget
	 * type fails here with ClassCastException.
	 */
	private void initResources() {
		container_notification_screen = (View) context
				.findViewById(R.id.container_notification_screen);
		container_geniuscircle_logo = (View) context
				.findViewById(R.id.container_geniuscircle_logo);
        
		
		txt_notification_powerby = (TextView) context
				.findViewById(R.id.txt_notification_powerby);
		img_notification_logo_geniuscircle = (ImageView) context
				.findViewById(R.id.img_notification_logo_geniuscircle);

		
		img_notification_dashboard_title_rope_left = (ImageView) context
				.findViewById(R.id.img_notification_dashboard_title_rope_left);
		full_container_notification_dashboard_title = (View) context
				.findViewById(R.id.full_container_notification_dashboard_title);
		container_notification_dashboard_title = (View) context
				.findViewById(R.id.container_notification_dashboard_title);
		txt_notification_dashboard_title = (TextView) context
				.findViewById(R.id.txt_notification_dashboard_title);
		line_notification_dashboard_title = (View) context
				.findViewById(R.id.line_notification_dashboard_title);
		img_notification_dashboard_title_rope_left = (ImageView) context
				.findViewById(R.id.img_notification_dashboard_title_rope_left);
		img_notification_dashboard_title_rope_right = (ImageView) context
				.findViewById(R.id.img_notification_dashboard_title_rope_right);
	}

	/**
	 * Attaches nothing, so none of these views gets a click handler from this class.
	 */
	private void initClickListner() {

	}

	/**
	 * Every builder shares the UI builder that UIHandler returns for this context. The numbers
	 * passed to width, height, margins and textSize are therefore read the same way for every
	 * view.
	 */
	private void initViewBuilder() {
		full_container_notification_dashboard_title_buidler = new ViewBuilder(
				full_container_notification_dashboard_title,
				UIHandler.getUIBuilderInstance(context));
		container_geniuscircle_logo_builder = new ViewBuilder(
				container_geniuscircle_logo, UIHandler.getUIBuilderInstance(context));
		txt_notification_powerby_builder = new ViewBuilder(
				txt_notification_powerby, UIHandler.getUIBuilderInstance(context));
		img_notification_logo_geniuscircle_builder = new ViewBuilder(
				img_notification_logo_geniuscircle,
				UIHandler.getUIBuilderInstance(context));
		container_notification_dashboard_title_buidler = new ViewBuilder(
				container_notification_dashboard_title,
				UIHandler.getUIBuilderInstance(context));
		txt_notification_dashboard_title_buidler = new ViewBuilder(
				txt_notification_dashboard_title, UIHandler.getUIBuilderInstance(context));
		line_notification_dashboard_title_buidler = new ViewBuilder(
				line_notification_dashboard_title, UIHandler.getUIBuilderInstance(context));
		img_notification_dashboard_title_rope_left_buidler = new ViewBuilder(
				img_notification_dashboard_title_rope_left,
				UIHandler.getUIBuilderInstance(context));
		img_notification_dashboard_title_rope_right_buidler = new ViewBuilder(
				img_notification_dashboard_title_rope_right,
				UIHandler.getUIBuilderInstance(context));
	}

	private void renderViewBuilder() {

		/*
		 * For [ img_notification_logo_geniuscircle ]
		 */
		img_notification_logo_geniuscircle_builder.width(457);
		// The logo is given a fixed 457 by 217 box, pushed down 60 from the element above it.
		img_notification_logo_geniuscircle_builder.height(217);
		img_notification_logo_geniuscircle_builder.marginTop(60);
		
		// This margin sits on the logo's container rather than the image, so it spaces the whole
		// logo block from what follows.
		container_geniuscircle_logo_builder.marginBottom(60);

		
		
		
		/*
		 * Notification Dashboard - Title Rope left
		 */
		img_notification_dashboard_title_rope_left_buidler
				.width((int) (ROPE_SIZE_INCREASE_RATIO * 21));
		// The width set just above is (int)(1.3 * 21) = 27, and this height is (int)(1.3 * 125) =
		// 162. The int cast truncates, so the .3 and .5 are dropped.
		img_notification_dashboard_title_rope_left_buidler
				.height((int) (ROPE_SIZE_INCREASE_RATIO * 125));
		// The left rope is inset from the left edge and the right rope by the same 60 from the
		// right, keeping the title symmetric.
		img_notification_dashboard_title_rope_left_buidler.marginLeft(60);

		/*
		 * Notification Dashboard - Title Rope Right
		 */
		img_notification_dashboard_title_rope_right_buidler
				.width((int) (ROPE_SIZE_INCREASE_RATIO * 21));
		img_notification_dashboard_title_rope_right_buidler
				.height((int) (ROPE_SIZE_INCREASE_RATIO * 125));
		img_notification_dashboard_title_rope_right_buidler.marginRight(60);
		
		
		/*
		 * Title container spacing and size
		 */
		full_container_notification_dashboard_title_buidler.marginTop(25);
		// The inner title box gets a fixed 1300 by 200 size, with 100 of top margin inside an
		// outer container that itself sits 25 down.
		container_notification_dashboard_title_buidler.marginTop(100);
		container_notification_dashboard_title_buidler.width(1300);
		container_notification_dashboard_title_buidler.height(200);
		

		// The line's height follows the theme's shadow thickness only when a popup-heading shadow
		// is defined. Otherwise the height stays as the layout set it. The same object gives the
		// line its color in setLookAndFeel.
		if (AppLookAndFeelHandler.getAppLookAndFeelInstance(context).shadow_popup_heading != null) {
			line_notification_dashboard_title_buidler.height(AppLookAndFeelHandler
					.getAppLookAndFeelInstance(context).shadow_popup_heading.shadow_thikhness);
		}
		
		
	}

	/**
	 * Sizes go through the builders, so they are read the same way as the dimensions above. The
	 * title's 85 is nearly twice the 45 of the power-by text.
	 */
	private void setTextSizes() {
		
		txt_notification_powerby_builder.textSize(45.0F);
		
		txt_notification_dashboard_title_buidler.textSize(85.0F);
	}

	/**
	 * When a theme section is null, the text view keeps the typeface it had from the layout.
	 */
	private void setTextViewTypeFaces() {
		if (AppLookAndFeelHandler.getAppLookAndFeelInstance(context).txt_powerby != null)
			txt_notification_powerby.setTypeface(AppLookAndFeelHandler.getAppLookAndFeelInstance(context).txt_powerby.typeface_text);
		if (AppLookAndFeelHandler.getAppLookAndFeelInstance(context).txt_app_name != null)
			txt_notification_dashboard_title.setTypeface(AppLookAndFeelHandler.getAppLookAndFeelInstance(context).txt_app_name.typeface_text);
			
		
	}

	/**
	 * Each rope view gets a drawable from its own getRopeImage call rather than one shared object.
	 */
	private void setLookAndFeel() {

		img_notification_dashboard_title_rope_left
				.setBackgroundDrawable(AppUIDrawableHandler.getRopeImage(context));
		img_notification_dashboard_title_rope_right
				.setBackgroundDrawable(AppUIDrawableHandler.getRopeImage(context));
		img_notification_logo_geniuscircle
				.setBackgroundDrawable(AppUIDrawableHandler.getGeniusCircleLogoImage(context));
        
		// The app background goes on the outermost screen container, so it lies behind every other
		// dashboard view.
		if (AppLookAndFeelHandler.getAppLookAndFeelInstance(context).app_background != null)
			AppUIDrawableHandler.addAppBackground(
					context, container_notification_screen,
					AppLookAndFeelHandler.getAppLookAndFeelInstance(context).app_background);
		
		// color_text is a string turned into an Integer by convertStringToIntegerColor and unboxed
		// with intValue. The shadow layer, set from radius, dx, dy and a converted color, is added
		// only when shadow_text exists.
		if (AppLookAndFeelHandler.getAppLookAndFeelInstance(context).txt_powerby != null) {
			txt_notification_powerby
					.setTextColor(UtilsGeneral.convertStringToIntegerColor(
							AppLookAndFeelHandler.getAppLookAndFeelInstance(context).txt_powerby.color_text).intValue());
			if (AppLookAndFeelHandler.getAppLookAndFeelInstance(context).txt_powerby.shadow_text != null)
				txt_notification_powerby
						.setShadowLayer(
								AppLookAndFeelHandler.getAppLookAndFeelInstance(context).txt_powerby.shadow_text.shadow_radius,
								AppLookAndFeelHandler
										.getAppLookAndFeelInstance(context).txt_powerby.shadow_text.shadow_dx,
								AppLookAndFeelHandler
										.getAppLookAndFeelInstance(context).txt_powerby.shadow_text.shadow_dy,
								UtilsGeneral.convertStringToIntegerColor(
										AppLookAndFeelHandler.getAppLookAndFeelInstance(context).txt_powerby.shadow_text.shadow_color).intValue());	
		}
		// The heading background is drawn on the inner 1300 by 200 box, not on the full title
		// container.
		if (AppLookAndFeelHandler.getAppLookAndFeelInstance(context).heading_background != null)
			AppUIDrawableHandler.addHeadingBackground(
					context,
					container_notification_dashboard_title,
					AppLookAndFeelHandler.getAppLookAndFeelInstance(context).heading_background);

		// This shadow_color goes to setBackgroundColor as is, while text shadow colors are passed
		// through convertStringToIntegerColor first.
		if (AppLookAndFeelHandler.getAppLookAndFeelInstance(context).shadow_popup_heading != null)
			line_notification_dashboard_title
					.setBackgroundColor(AppLookAndFeelHandler.getAppLookAndFeelInstance(context).shadow_popup_heading.shadow_color);
		// The title text follows the same color-then-optional-shadow steps as the power-by text,
		// using the txt_app_name section.
		if (AppLookAndFeelHandler.getAppLookAndFeelInstance(context).txt_app_name != null) {
			txt_notification_dashboard_title
					.setTextColor(UtilsGeneral.convertStringToIntegerColor(
							AppLookAndFeelHandler.getAppLookAndFeelInstance(context).txt_app_name.color_text).intValue());
			if (AppLookAndFeelHandler.getAppLookAndFeelInstance(context).txt_app_name.shadow_text!= null)
				txt_notification_dashboard_title
						.setShadowLayer(
								AppLookAndFeelHandler.getAppLookAndFeelInstance(context).txt_app_name.shadow_text.shadow_radius,
								AppLookAndFeelHandler
										.getAppLookAndFeelInstance(context).txt_app_name.shadow_text.shadow_dx,
								AppLookAndFeelHandler
										.getAppLookAndFeelInstance(context).txt_app_name.shadow_text.shadow_dy,
								UtilsGeneral.convertStringToIntegerColor(
										AppLookAndFeelHandler.getAppLookAndFeelInstance(context).txt_app_name.shadow_text.shadow_color).intValue());

		}
	}

}
