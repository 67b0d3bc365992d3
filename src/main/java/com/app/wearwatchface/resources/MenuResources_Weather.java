/*
 * Inflates the weather block of one showcased face, resolves its texts, images and buttons into
 * public fields and appends the block to the showcase's dynamic menu container. This constructor
 * sets no weather values; it only binds and styles the views. Both unit buttons share one listener
 * that hands the clicked view's id and the showcase's MenuResources to
 * WearFeatureHandler.changeTempratureFormulaButton. Styling is applied before the block is
 * attached, and the top margin after.
 */
package com.app.wearwatchface.resources;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.wearwatchface.R;
import com.app.wearwatchface.handler.AppLookAndFeelHandler;
import com.app.wearwatchface.handler.AppUIDrawableHandler;
import com.app.wearwatchface.handler.UIHandler;
import com.app.wearwatchface.handler.WearFeatureHandler;
import com.gc.module.uibuilder.ViewBuilder;

/**
 * The weather block of a showcased face: the stored city, current weather and three forecast
 * days, which WearFeatureHandler fills, and the Celsius and Fahrenheit buttons.
 */
public class MenuResources_Weather {

	/**
	 * Taken from the showcase resources, so the block is inflated and styled with the showcase's
	 * activity.
	 */
	Context context;
	View rootView;
	/**
	 * The header and today's temperature value are the only texts whose size this class sets in
	 * code; the others keep the sizes from their layout.
	 */
	public TextView txt_fragment_watchface_setting_menu_weather_header;
	public TextView txt_fragment_watchface_setting_menu_weather_todayinfo_location;
	public TextView txt_fragment_watchface_setting_menu_weather_todayinfo_datetime;
	public TextView txt_fragment_watchface_setting_menu_weather_todaytemp_value;
	public TextView txt_fragment_watchface_setting_menu_weather_todaytemp_formula;
	public TextView txt_fragment_watchface_setting_menu_weather_todayinfo_description;
	public TextView txt_fragment_watchface_setting_menu_weather_todayinfo_info_min_value;
	public TextView txt_fragment_watchface_setting_menu_weather_todayinfo_info_max_value;
	public TextView txt_fragment_watchface_setting_menu_weather_todayinfo_info_humidity_value;
	public TextView txt_fragment_watchface_setting_menu_weather_todayinfo_info_wind_value;
	/**
	 * Day-indexed views come in three matched sets, day1 to day3, each with a name, an image and a
	 * min and max value. Code that fills them by day number must use the same index across all
	 * four.
	 */
	public TextView txt_fragment_watchface_setting_menu_weather_prediction_day1_name;
	public TextView txt_fragment_watchface_setting_menu_weather_prediction_day2_name;
	public TextView txt_fragment_watchface_setting_menu_weather_prediction_day3_name;
	/**
	 * The forecast min and max fields use shorter names than the rest, but they are found in the
	 * same inflated root as every other field here.
	 */
	public TextView txt_weather_day1_min_value;
	public TextView txt_weather_day1_max_value;
	public TextView txt_weather_day2_min_value;
	public TextView txt_weather_day2_max_value;
	public TextView txt_weather_day3_min_value;
	public TextView txt_weather_day3_max_value;
	/**
	 * Four weather icons: today's, plus one per forecast day matched by number to that day's name
	 * and min and max texts.
	 */
	public ImageView img_fragment_watchface_setting_menu_weather_todayinfo_weather;
	public ImageView img_fragment_watchface_setting_menu_weather_prediction_day1;
	public ImageView img_fragment_watchface_setting_menu_weather_prediction_day2;
	public ImageView img_fragment_watchface_setting_menu_weather_prediction_day3;
	/**
	 * The unit buttons keep their layout styling; the only thing this class adds to them is the
	 * listener below.
	 */
	public Button btn_fragment_watchface_setting_menu_weather_displayin_celscious;
	public Button btn_fragment_watchface_setting_menu_weather_displayin_farhenhiet;

	public MenuResources_Weather(final WatchShowCaseResources _WatchShowCaseResources, ViewGroup parentRootView, long watchface_id) {
		context = _WatchShowCaseResources.context;
		// Inflated with no parent, so the root carries no layout params until addView attaches it
		// below.
		rootView = LayoutInflater.from(context).inflate(R.layout.template_fragment_watchface_setting_menu_weather, null);
		txt_fragment_watchface_setting_menu_weather_header = (TextView) rootView.findViewById(R.id.txt_fragment_watchface_setting_menu_weather_header);
		txt_fragment_watchface_setting_menu_weather_todayinfo_location = (TextView) rootView.findViewById(R.id.txt_fragment_watchface_setting_menu_weather_todayinfo_location);
		txt_fragment_watchface_setting_menu_weather_todayinfo_datetime = (TextView) rootView.findViewById(R.id.txt_fragment_watchface_setting_menu_weather_todayinfo_datetime);
		txt_fragment_watchface_setting_menu_weather_todaytemp_value = (TextView) rootView.findViewById(R.id.txt_fragment_watchface_setting_menu_weather_todaytemp_value);
		txt_fragment_watchface_setting_menu_weather_todaytemp_formula = (TextView) rootView.findViewById(R.id.txt_fragment_watchface_setting_menu_weather_todaytemp_formula);
		txt_fragment_watchface_setting_menu_weather_todayinfo_description = (TextView) rootView.findViewById(R.id.txt_fragment_watchface_setting_menu_weather_todayinfo_description);
		txt_fragment_watchface_setting_menu_weather_todayinfo_info_min_value = (TextView) rootView.findViewById(R.id.txt_fragment_watchface_setting_menu_weather_todayinfo_info_min_value);
		txt_fragment_watchface_setting_menu_weather_todayinfo_info_max_value = (TextView) rootView.findViewById(R.id.txt_fragment_watchface_setting_menu_weather_todayinfo_info_max_value);
		txt_fragment_watchface_setting_menu_weather_todayinfo_info_humidity_value = (TextView) rootView.findViewById(R.id.txt_fragment_watchface_setting_menu_weather_todayinfo_info_humidity_value);
		txt_fragment_watchface_setting_menu_weather_todayinfo_info_wind_value = (TextView) rootView.findViewById(R.id.txt_fragment_watchface_setting_menu_weather_todayinfo_info_wind_value);
		txt_fragment_watchface_setting_menu_weather_prediction_day1_name = (TextView) rootView.findViewById(R.id.txt_fragment_watchface_setting_menu_weather_prediction_day1_name);
		txt_fragment_watchface_setting_menu_weather_prediction_day2_name = (TextView) rootView.findViewById(R.id.txt_fragment_watchface_setting_menu_weather_prediction_day2_name);
		txt_fragment_watchface_setting_menu_weather_prediction_day3_name = (TextView) rootView.findViewById(R.id.txt_fragment_watchface_setting_menu_weather_prediction_day3_name);
		txt_weather_day1_min_value = (TextView) rootView.findViewById(R.id.txt_weather_day1_min_value);
		txt_weather_day1_max_value = (TextView) rootView.findViewById(R.id.txt_weather_day1_max_value);
		txt_weather_day2_min_value = (TextView) rootView.findViewById(R.id.txt_weather_day2_min_value);
		txt_weather_day2_max_value = (TextView) rootView.findViewById(R.id.txt_weather_day2_max_value);
		txt_weather_day3_min_value = (TextView) rootView.findViewById(R.id.txt_weather_day3_min_value);
		txt_weather_day3_max_value = (TextView) rootView.findViewById(R.id.txt_weather_day3_max_value);
		img_fragment_watchface_setting_menu_weather_todayinfo_weather = (ImageView) rootView.findViewById(R.id.img_fragment_watchface_setting_menu_weather_todayinfo_weather);
		img_fragment_watchface_setting_menu_weather_prediction_day1 = (ImageView) rootView.findViewById(R.id.img_fragment_watchface_setting_menu_weather_prediction_day1);
		img_fragment_watchface_setting_menu_weather_prediction_day2 = (ImageView) rootView.findViewById(R.id.img_fragment_watchface_setting_menu_weather_prediction_day2);
		img_fragment_watchface_setting_menu_weather_prediction_day3 = (ImageView) rootView.findViewById(R.id.img_fragment_watchface_setting_menu_weather_prediction_day3);
		btn_fragment_watchface_setting_menu_weather_displayin_celscious = (Button) rootView.findViewById(R.id.btn_fragment_watchface_setting_menu_weather_displayin_celscious);
		btn_fragment_watchface_setting_menu_weather_displayin_farhenhiet = (Button) rootView.findViewById(R.id.btn_fragment_watchface_setting_menu_weather_displayin_farhenhiet);
		// One listener serves both unit buttons, and v.getId() tells the handler which was
		// pressed. For example, a Celsius tap passes
		// R.id.btn_fragment_watchface_setting_menu_weather_displayin_celscious.
		View.OnClickListener formula_listener = new View.OnClickListener() {
			public void onClick(View v) {
				// _MenuResources is read when the click happens, not when the listener is created,
				// so the handler gets whatever the showcase's field holds at tap time.
				WearFeatureHandler.changeTempratureFormulaButton(context, v.getId(), _WatchShowCaseResources._MenuResources);
			}
		};
		btn_fragment_watchface_setting_menu_weather_displayin_celscious.setOnClickListener(formula_listener);
		btn_fragment_watchface_setting_menu_weather_displayin_farhenhiet.setOnClickListener(formula_listener);
		// The popup background goes on the block root, the same way the information block gets its
		// background.
		AppUIDrawableHandler.addPopupBackground(context, rootView, AppLookAndFeelHandler.getAppLookAndFeelInstance(context).popup_background);
		new ViewBuilder(txt_fragment_watchface_setting_menu_weather_header, UIHandler.getUIBuilderInstance(context)).textSize(70);
		// Today's temperature is the largest text in the block: 120 against 70 for the header.
		new ViewBuilder(txt_fragment_watchface_setting_menu_weather_todaytemp_value, UIHandler.getUIBuilderInstance(context)).textSize(120);
		// addView appends at the end, so blocks appear in the menu container in the order their
		// constructors run.
		_WatchShowCaseResources.container_fragment_watchface_setting_dynamic_menu.addView(rootView);
		// Set after attaching, as in the information block, once the root holds the container's
		// LinearLayout params.
		new ViewBuilder(rootView, UIHandler.getUIBuilderInstance(context)).marginTop(70);
	}
}
