/*
 * Builds the app's colors, typefaces and shadows once, on the first synchronized call, and returns
 * that same instance afterwards, so later changes to ConfigApp.CURRENT_APP_LOOKANDFEEL_TEMPLATE
 * have no effect. Each template is assembled from small factories for backgrounds, shadows, texts
 * and buttons. Colors are given as "#rrggbb" strings, and shadow colors are ARGB ints.
 */
package com.app.wearwatchface.handler;

import android.content.Context;
import android.graphics.Typeface;

import com.app.wearwatchface.config.ConfigApp;
import com.app.wearwatchface.keys.KeysInteger;
import com.app.wearwatchface.model.LookAndFeelBackgroundInfo;
import com.app.wearwatchface.model.LookAndFeelButtonInfo;
import com.app.wearwatchface.model.LookAndFeelInfo;
import com.app.wearwatchface.model.LookAndFeelPagingDotInfo;
import com.app.wearwatchface.model.LookAndFeelShadowInfo;
import com.app.wearwatchface.model.LookAndFeelTextInfo;
import com.app.wearwatchface.model.LookAndFeelTextShadowInfo;

/**
 * The look and feel of the current template (ConfigApp.CURRENT_APP_LOOKANDFEEL_TEMPLATE). Template
 * 1: warm dark backgrounds, amber headings and selections, light cards and footer.
 */
public class AppLookAndFeelHandler {

	private static LookAndFeelInfo _LookAndFeelInfo;

	public static synchronized LookAndFeelInfo getAppLookAndFeelInstance(Context context) {
		if (_LookAndFeelInfo == null) {
			// Only template 1 exists; any other value falls back to it.
			switch (ConfigApp.CURRENT_APP_LOOKANDFEEL_TEMPLATE) {
			case KeysInteger.TEMPLATE_1_LOOKANDFEEL_1:
			default:
				_LookAndFeelInfo = createTemplate1();
				break;
			}
		}
		return _LookAndFeelInfo;
	}

	private static LookAndFeelInfo createTemplate1() {
		LookAndFeelInfo info = new LookAndFeelInfo();
		// Each background is a start and end color plus a corner radius; the app background has
		// square corners (0).
		info.app_background = background("#3a2a2a", "#1e1414", 0);
		info.heading_background = background("#d9a441", "#b7812a", 12);
		info.menu_background = background("#4a3636", "#3a2a2a", 12);
		info.popup_background = background("#f4ece0", "#e8dcc8", 12);
		info.app_paging_dot = new LookAndFeelPagingDotInfo();
		info.app_paging_dot.color_selected = "#d9a441";
		info.app_paging_dot.color_normal = "#8c7b6b";
		// Shadow colors are opaque ARGB ints (0xff alpha), unlike the string colors elsewhere.
		info.shadow_popup = shadow(6, 0xff8c7b6b);
		info.shadow_popup_heading = shadow(8, 0xff7a5418);
		info.txt_app_name = text("#f4ece0", Typeface.DEFAULT_BOLD, null);
		info.txt_info_description_dark = text("#2a1d1d", Typeface.DEFAULT, null);
		info.txt_info_heading = text("#ffffff", Typeface.DEFAULT_BOLD, "#7a5418");
		info.txt_info_moredesign_title = text("#2a1d1d", Typeface.DEFAULT_BOLD, null);
		info.txt_info_moredesign_desc = text("#6b5b4b", Typeface.DEFAULT, null);
		info.txt_powerby = text("#f4ece0", Typeface.DEFAULT, null);
		info.btn_choice = button("#e8dcc8", "#d9a441", text("#2a1d1d", Typeface.DEFAULT_BOLD, null), null);
		info.btn_default = button("#d9a441", "#b7812a", text("#ffffff", Typeface.DEFAULT_BOLD, "#7a5418"), null);
		// The footer tab reuses the txt_info_description_dark object itself, so changing one
		// changes the other; the more-design list item shares txt_info_moredesign_title the same
		// way.
		info.btn_footer_tab = button("#efe4d2", "#d9a441", info.txt_info_description_dark, null);
		info.btn_moredesign_install = button("#4c9a2a", "#3a7a1e", text("#ffffff", Typeface.DEFAULT_BOLD, null), null);
		info.btn_moredesign_listitem = button("#f4ece0", "#e0d0b8", info.txt_info_moredesign_title, null);
		info.btn_send_to_wear = button("#e8dcc8", "#d9a441", text("#2a1d1d", Typeface.DEFAULT_BOLD, null), shadow(6, 0xffb7812a));
		info.color_saperation_line = "#8c7b6b";
		return info;
	}

	private static LookAndFeelBackgroundInfo background(String color_start, String color_end, float corner_radius) {
		LookAndFeelBackgroundInfo info = new LookAndFeelBackgroundInfo();
		info.color_start = color_start;
		info.color_end = color_end;
		info.corner_radius = corner_radius;
		return info;
	}

	private static LookAndFeelShadowInfo shadow(int thikhness, int color) {
		LookAndFeelShadowInfo info = new LookAndFeelShadowInfo();
		info.shadow_thikhness = thikhness;
		info.shadow_color = color;
		return info;
	}

	/**
	 * A text gets a shadow only when a shadow color is given, always with radius 2 and a 1,1
	 * offset; with null its shadow_text stays unset.
	 */
	private static LookAndFeelTextInfo text(String color, Typeface typeface, String shadow_color) {
		LookAndFeelTextInfo info = new LookAndFeelTextInfo();
		info.color_text = color;
		info.typeface_text = typeface;
		if (shadow_color != null) {
			info.shadow_text = new LookAndFeelTextShadowInfo();
			info.shadow_text.shadow_radius = 2;
			info.shadow_text.shadow_dx = 1;
			info.shadow_text.shadow_dy = 1;
			info.shadow_text.shadow_color = shadow_color;
		}
		return info;
	}

	private static LookAndFeelButtonInfo button(String color_normal, String color_pressed, LookAndFeelTextInfo text_info, LookAndFeelShadowInfo shadow) {
		LookAndFeelButtonInfo info = new LookAndFeelButtonInfo();
		info.color_button_normal = color_normal;
		info.color_button_pressed = color_pressed;
		info.button_text_info = text_info;
		// The button's typeface is copied from its text info, so text_info must not be null.
		info.typeface_text = text_info.typeface_text;
		info.shadow_button = shadow;
		return info;
	}
}
