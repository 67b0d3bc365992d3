/*
 * Inflates the information block for one watch face and fills its description from that face's
 * database record. It then appends the block to the showcase's dynamic menu container. The How it
 * works and upgrade buttons open dialogs through AlertDialogHandler, passing the face id and the
 * showcase's dialog resources and block listener. Styling runs before the block is attached; the
 * top margin is set only after attaching.
 */
package com.app.wearwatchface.resources;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.app.wearwatchface.R;
import com.app.wearwatchface.handler.AlertDialogHandler;
import com.app.wearwatchface.handler.AppLookAndFeelHandler;
import com.app.wearwatchface.handler.AppUIDrawableHandler;
import com.app.wearwatchface.handler.DatabaseHandler;
import com.app.wearwatchface.handler.UIHandler;
import com.app.wearwatchface.model.WatchFaceConfigInfo;
import com.gc.module.uibuilder.ViewBuilder;
import com.module.utilityfunctionlib.UtilsGeneral;

/**
 * The information block of a showcased face: its description, How it works, and the upgrade
 * where the face has a pro version to offer.
 */
public class MenuResources_Information {

	Context context;
	View rootView;
	public TextView txt_fragment_watchface_setting_menu_information_header;
	public TextView txt_fragment_watchface_setting_menu_information_desc;
	public Button btn_fragment_watchface_setting_menu_information_howitworks;
	public Button btn_fragment_watchface_setting_menu_information_upgrade;

	/**
	 * watchface_id arrives as a long and is narrowed to int for the database lookup and for both
	 * dialogs. Ids above Integer.MAX_VALUE wrap: 2147483648 becomes -2147483648.
	 */
	public MenuResources_Information(final WatchShowCaseResources _WatchShowCaseResources, ViewGroup parentRootView, final long watchface_id) {
		context = _WatchShowCaseResources.context;
		// Inflating with a null parent gives the root no layout params; it only gets them when
		// addView attaches it below.
		rootView = LayoutInflater.from(context).inflate(R.layout.template_fragment_watchface_setting_menu_information, null);
		txt_fragment_watchface_setting_menu_information_header = (TextView) rootView.findViewById(R.id.txt_fragment_watchface_setting_menu_information_header);
		txt_fragment_watchface_setting_menu_information_desc = (TextView) rootView.findViewById(R.id.txt_fragment_watchface_setting_menu_information_desc);
		btn_fragment_watchface_setting_menu_information_howitworks = (Button) rootView.findViewById(R.id.btn_fragment_watchface_setting_menu_information_howitworks);
		btn_fragment_watchface_setting_menu_information_upgrade = (Button) rootView.findViewById(R.id.btn_fragment_watchface_setting_menu_information_upgrade);

		// If the lookup yields null for this id, the next line throws NullPointerException.
		WatchFaceConfigInfo watchface_info = DatabaseHandler.getDatabaseInstance(context).getWatchFaceIdByID((int) watchface_id);
		txt_fragment_watchface_setting_menu_information_desc.setText(watchface_info.description);
		btn_fragment_watchface_setting_menu_information_howitworks.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				AlertDialogHandler.showHowItWorksDialog((Activity) context, (int) watchface_id, _WatchShowCaseResources._DialogResources,
						_WatchShowCaseResources._IViewBlockListener);
			}
		});
		// A null or empty pro_package_id hides the upgrade button. Its listener is still set
		// below, but a GONE view is neither shown nor given space, so it cannot be clicked.
		if (watchface_info.pro_package_id == null || watchface_info.pro_package_id.length() == 0) {
			btn_fragment_watchface_setting_menu_information_upgrade.setVisibility(View.GONE);
		}
		btn_fragment_watchface_setting_menu_information_upgrade.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				AlertDialogHandler.showUpgradeVersionDialog((Activity) context, (int) watchface_id, _WatchShowCaseResources._DialogResources,
						_WatchShowCaseResources._IViewBlockListener);
			}
		});
		// setLookAndFeel reads the fields assigned above, so it must run after them.
		setLookAndFeel();
		_WatchShowCaseResources.container_fragment_watchface_setting_dynamic_menu.addView(rootView);
		// Set after addView, once the root holds the menu container's LinearLayout params. Every
		// block added this way gets the same 70-unit top margin.
		new ViewBuilder(rootView, UIHandler.getUIBuilderInstance(context)).marginTop(70);
	}

	/**
	 * Applies the shared look-and-feel to the block. The root gets the popup background, the
	 * header text size 70 and the description 50 through the UI builder, each text its own
	 * look-and-feel colour, and both buttons the default button selector and text colour.
	 */
	private void setLookAndFeel() {
		AppUIDrawableHandler.addPopupBackground(context, rootView, AppLookAndFeelHandler.getAppLookAndFeelInstance(context).popup_background);
		new ViewBuilder(txt_fragment_watchface_setting_menu_information_header, UIHandler.getUIBuilderInstance(context)).textSize(70);
		new ViewBuilder(txt_fragment_watchface_setting_menu_information_desc, UIHandler.getUIBuilderInstance(context)).textSize(50);
		// Look-and-feel colours are held as strings and turned into int colours by UtilsGeneral
		// before use.
		txt_fragment_watchface_setting_menu_information_header.setTextColor(UtilsGeneral.convertStringToIntegerColor(
				AppLookAndFeelHandler.getAppLookAndFeelInstance(context).txt_info_description_dark.color_text));
		txt_fragment_watchface_setting_menu_information_desc.setTextColor(UtilsGeneral.convertStringToIntegerColor(
				AppLookAndFeelHandler.getAppLookAndFeelInstance(context).txt_info_moredesign_desc.color_text));
		// Each button receives a selector from its own getButtonSelectorByButtonInfo call rather
		// than one shared instance.
		for (Button button : new Button[] { btn_fragment_watchface_setting_menu_information_howitworks, btn_fragment_watchface_setting_menu_information_upgrade }) {
			button.setBackground(AppUIDrawableHandler.getButtonSelectorByButtonInfo(context, AppLookAndFeelHandler.getAppLookAndFeelInstance(context).btn_default));
			button.setTextColor(UtilsGeneral.convertStringToIntegerColor(
					AppLookAndFeelHandler.getAppLookAndFeelInstance(context).btn_default.button_text_info.color_text));
		}
	}
}
