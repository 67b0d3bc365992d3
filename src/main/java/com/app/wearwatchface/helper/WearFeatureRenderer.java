/*
 * For each menu of the face, the renderer looks for its body container in root by tag and skips
 * menus that have none. Each menu's choices are split into groups by option (config id). Every
 * group gets a title and its own button list, so a tap restyles only the buttons of its own group.
 * The ambient mode menu also gets a preview toggle that is kept apart from every group. Weather is
 * filled in once, after all menus.
 */
package com.app.wearwatchface.helper;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.app.wearwatchface.R;
import com.app.wearwatchface.database.Database;
import com.app.wearwatchface.handler.AppLookAndFeelHandler;
import com.app.wearwatchface.handler.AppPreferenceManagerHandler;
import com.app.wearwatchface.handler.AppUIDrawableHandler;
import com.app.wearwatchface.handler.DatabaseHandler;
import com.app.wearwatchface.handler.KeysStringHandler;
import com.app.wearwatchface.handler.UIHandler;
import com.app.wearwatchface.handler.WearFeatureHandler;
import com.app.wearwatchface.interfaces.IViewBlockListener;
import com.app.wearwatchface.interfaces.IWatchfaceSettingChangeListener;
import com.app.wearwatchface.keys.KeysInteger;
import com.app.wearwatchface.model.WatchfaceImageColorSetting;
import com.app.wearwatchface.model.Xml_MenuOption;
import com.app.wearwatchface.resources.DialogResources;
import com.app.wearwatchface.resources.MenuResources;
import com.gc.module.uibuilder.ViewBuilder;
import com.module.utilityfunctionlib.UtilsGeneral;

import java.util.ArrayList;

/**
 * Fills the option blocks of a showcased face with its setting's choices, one button each, the
 * applied one marked. A choice tapped is stored as applied and reported to the listener. The
 * ambient mode block also turns the ambient preview on and off, and a shown weather block gets
 * the stored weather.
 */
public class WearFeatureRenderer {

	public static void renderWatchFaceFeature(final Context context, ViewGroup root, MenuResources _MenuResources, DialogResources _DialogResources,
			int position, final IWatchfaceSettingChangeListener listener, IViewBlockListener _IViewBlockListener) {
		final Database database = DatabaseHandler.getDatabaseInstance(context);
		final int watchface_id = _MenuResources.watchface_id;
		// The setting id is used to query each menu's choices and is the id reported to the
		// listener after a tap.
		final int setting_id = database.getWatchFaceSettingIDByWatchfaceID(watchface_id);
		for (Xml_MenuOption menu : database.getWatchFaceMenuOptionsList(watchface_id)) {
			// The tag is the prefix with the face id and the menu id appended. For example, face 3
			// and menu 12 append "312".
			ViewGroup body = (ViewGroup) root.findViewWithTag(KeysStringHandler.getInstance().TAG_MENUOPTIONS_BODY_CONTAINER + watchface_id + menu.menu_id);
			// A menu whose container is not in root gets no title and no buttons.
			if (body == null) {
				continue;
			}
			ArrayList<Button> option_buttons = new ArrayList<Button>();
			// A new group starts whenever a choice's config_id differs from the previous choice's.
			// The query must therefore return the choices of one option next to each other;
			// otherwise that option gets a second title and a separate group.
			int config_id = KeysInteger.KEY_DEFAULT;
			for (final WatchfaceImageColorSetting choice : database.getSettingOptionsByMenuID(setting_id, menu.menu_id)) {
				if (choice.config_id != config_id) {
					config_id = choice.config_id;
					option_buttons = new ArrayList<Button>();
					TextView title = new TextView(context);
					title.setText(choice.title);
					title.setTextColor(UtilsGeneral.convertStringToIntegerColor(
							AppLookAndFeelHandler.getAppLookAndFeelInstance(context).txt_info_description_dark.color_text));
					body.addView(title);
					new ViewBuilder(title, UIHandler.getUIBuilderInstance(context)).textSize(55);
				}
				// Final copy taken for the click listener. option_buttons is reassigned when the
				// next group starts, but each listener keeps the list of its own group.
				final ArrayList<Button> group = option_buttons;
				// The label is the text after the first underscore, so "color_Red" shows "Red". A
				// name with no underscore gives -1 + 1 = 0 and shows whole.
				final Button button = addChoiceButton(context, body, choice.name.substring(choice.name.indexOf('_') + 1), choice.applied);
				group.add(button);
				button.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						// The tapped choice is stored as applied, then its group is restyled so
						// only it is marked, and only then is the listener told.
						database.applySettingOption(choice);
						for (Button other : group) {
							styleChoiceButton(context, other, other == button);
						}
						listener.onWatchSettingChange(setting_id);
					}
				});
			}
			// The preview toggle starts from the stored ambient status of this face. Each tap
			// flips that stored value and restyles only this button.
			if (menu.menu_id == KeysInteger.KEY_CONFIG_MENU_ID_AMBIANTMODE) {
				final Button preview = addChoiceButton(context, body, context.getString(R.string.txt_preview),
						AppPreferenceManagerHandler.getAmbiantModeStatus(context, watchface_id));
				preview.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						boolean is_on = !AppPreferenceManagerHandler.getAmbiantModeStatus(context, watchface_id);
						AppPreferenceManagerHandler.setAmbiantModeStatus(context, is_on, watchface_id);
						styleChoiceButton(context, preview, is_on);
					}
				});
			}
		}
		// Weather runs only when the menu resources have a weather part and at least one city is
		// stored. The unit button marked is the one that matches the stored formula.
		if (_MenuResources._weather_resources != null && database.getWeatherCityInfoCount() > 0) {
			WearFeatureHandler.changeTempratureFormulaButton(context,
					AppPreferenceManagerHandler.getTempratureFormulaInfo(context) == KeysInteger.KEY_TEMPRATURE_FORMULA_FARHENHEIT
							? R.id.btn_fragment_watchface_setting_menu_weather_displayin_farhenhiet
							: R.id.btn_fragment_watchface_setting_menu_weather_displayin_celscious, _MenuResources);
			WearFeatureHandler.updateWeatherDataInfo(context, _MenuResources);
		}
	}

	/**
	 * The button is added at the end of body and sized through the UI builder, then styled by the
	 * same code a tap uses.
	 */
	private static Button addChoiceButton(Context context, ViewGroup body, String text, boolean is_selected) {
		Button button = new Button(context);
		button.setText(text);
		body.addView(button);
		ViewBuilder builder = new ViewBuilder(button, UIHandler.getUIBuilderInstance(context));
		builder.width(900);
		builder.height(150);
		builder.marginTop(20);
		builder.textSize(50);
		builder.setLayoutGravity(new int[] { Gravity.CENTER_HORIZONTAL });
		styleChoiceButton(context, button, is_selected);
		return button;
	}

	/**
	 * A selected button gets white text. Any other button takes the choice text colour of the
	 * current look and feel.
	 */
	private static void styleChoiceButton(Context context, Button button, boolean is_selected) {
		button.setSelected(is_selected);
		button.setBackground(AppUIDrawableHandler.getChoiceButtonSelector(context, is_selected));
		button.setTextColor(is_selected ? Color.WHITE
				: UtilsGeneral.convertStringToIntegerColor(AppLookAndFeelHandler.getAppLookAndFeelInstance(context).btn_choice.button_text_info.color_text));
	}
}
