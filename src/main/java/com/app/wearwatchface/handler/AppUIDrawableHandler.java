/*
 * Turns look-and-feel colour strings into drawables and loads fixed art from resources and assets.
 * Backgrounds are top-to-bottom two-colour gradients with rounded corners. Buttons get state lists
 * that switch to the pressed colour while touched, and toggle buttons also rest in the pressed
 * colour when selected. Paging dots and several button kinds read their colours from the shared
 * look-and-feel instance, while footer icons and arrows are fixed resource images chosen by a
 * flag. The gradient and state-list builders create a new drawable on each call.
 */
package com.app.wearwatchface.handler;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.widget.ImageView;

import com.app.wearwatchface.R;
import com.app.wearwatchface.model.LookAndFeelBackgroundInfo;
import com.app.wearwatchface.model.LookAndFeelButtonInfo;
import com.module.utilityfunctionlib.UtilsGeneral;

import java.io.IOException;
import java.io.InputStream;

/**
 * Backgrounds and selectors built from the look and feel, and the app's art.
 */
public class AppUIDrawableHandler {

	/**
	 * The colour runs from color_start at the top to color_end at the bottom, and corner_radius is
	 * passed through as pixels.
	 */
	private static GradientDrawable background(LookAndFeelBackgroundInfo info) {
		GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] {
				UtilsGeneral.convertStringToIntegerColor(info.color_start), UtilsGeneral.convertStringToIntegerColor(info.color_end) });
		drawable.setCornerRadius(info.corner_radius);
		return drawable;
	}

	/**
	 * Builds a solid shape with no border; shape is a GradientDrawable constant such as RECTANGLE
	 * or OVAL.
	 */
	private static GradientDrawable fill(String color, int shape) {
		GradientDrawable drawable = new GradientDrawable();
		drawable.setShape(shape);
		drawable.setColor(UtilsGeneral.convertStringToIntegerColor(color));
		return drawable;
	}

	/**
	 * The normal colour, and the pressed colour while pressed.
	 */
	private static Drawable selector(String color_normal, String color_pressed) {
		StateListDrawable drawable = new StateListDrawable();
		// States are matched in the order they were added. The pressed entry must come before the
		// empty set, which matches every state; in the reverse order the normal colour would
		// always win.
		drawable.addState(new int[] { android.R.attr.state_pressed }, fill(color_pressed, GradientDrawable.RECTANGLE));
		drawable.addState(new int[] {}, fill(color_normal, GradientDrawable.RECTANGLE));
		return drawable;
	}

	private static Drawable art(Context context, int id) {
		// Uses Resources.getDrawable without a theme, which throws Resources.NotFoundException for
		// an unknown id.
		return context.getResources().getDrawable(id);
	}

	public static void addAppBackground(Context context, View view, LookAndFeelBackgroundInfo info) {
		// Replaces any earlier background on the view with a fresh gradient built from info; the
		// heading and popup variants do the same.
		view.setBackground(background(info));
	}

	public static void addHeadingBackground(Context context, View view, LookAndFeelBackgroundInfo info) {
		view.setBackground(background(info));
	}

	public static void addPopupBackground(Context context, View view, LookAndFeelBackgroundInfo info) {
		view.setBackground(background(info));
	}

	public static void addPagingDotBackground(Context context, ImageView paging_dot, boolean is_selected) {
		// A selected dot gets color_selected and any other dot gets color_normal, drawn as an oval
		// that fills the view's bounds.
		paging_dot.setBackground(fill(is_selected ? AppLookAndFeelHandler.getAppLookAndFeelInstance(context).app_paging_dot.color_selected
				: AppLookAndFeelHandler.getAppLookAndFeelInstance(context).app_paging_dot.color_normal, GradientDrawable.OVAL));
	}

	public static void addTutorialPagingDotBackground(Activity context, ImageView paging_dot, boolean is_selected) {
		// Draws exactly like an ordinary paging dot.
		addPagingDotBackground(context, paging_dot, is_selected);
	}

	public static Drawable getButtonSelectorByButtonInfo(Context context, LookAndFeelButtonInfo info) {
		// The normal colour shows at rest and the pressed colour while touched.
		return selector(info.color_button_normal, info.color_button_pressed);
	}

	/**
	 * A choice button: in the pressed colour while chosen.
	 */
	public static Drawable getChoiceButtonSelector(Context context, boolean is_selected) {
		return toggleSelector(AppLookAndFeelHandler.getAppLookAndFeelInstance(context).btn_choice, is_selected);
	}

	/**
	 * In the pressed colour while selected, else a normal selector.
	 */
	private static Drawable toggleSelector(LookAndFeelButtonInfo info, boolean is_selected) {
		// When selected, both states use the pressed colour, so the button stays pressed-coloured
		// and touching it shows no change. When not selected, it acts as an ordinary selector.
		return selector(is_selected ? info.color_button_pressed : info.color_button_normal, info.color_button_pressed);
	}

	public static Drawable getFooterButtonSelector(Context context, boolean is_selected) {
		return toggleSelector(AppLookAndFeelHandler.getAppLookAndFeelInstance(context).btn_footer_tab, is_selected);
	}

	public static Drawable getInnovativeAdButtonSelector(Context context) {
		// Always uses the unselected footer-tab look.
		return getFooterButtonSelector(context, false);
	}

	public static Drawable getRefereshButtonSelector(Context context) {
		// Takes its colours from the send-to-wear button entry.
		return getButtonSelectorByButtonInfo(context, AppLookAndFeelHandler.getAppLookAndFeelInstance(context).btn_send_to_wear);
	}

	public static Drawable getWatchfaceSetting(Context context, boolean is_selected) {
		// The flag picks the on or off image; the two footer methods below follow the same
		// pattern.
		return art(context, is_selected ? R.drawable.img_footer_watchface_on : R.drawable.img_footer_watchface_off);
	}

	public static Drawable getFooterMoreDesign(Context context, boolean is_selected) {
		return art(context, is_selected ? R.drawable.img_footer_moredesign_on : R.drawable.img_footer_moredesign_off);
	}

	public static Drawable getFooterSetting(Context context, boolean is_selected) {
		return art(context, is_selected ? R.drawable.img_footer_setting_on : R.drawable.img_footer_setting_off);
	}

	public static Drawable getGeniusCircleLogoImage(Context context) {
		return art(context, R.drawable.img_logo_company);
	}

	public static Drawable getLeftImage(Context context) {
		return art(context, R.drawable.img_arrow_left);
	}

	public static Drawable getRightImage(Context context) {
		return art(context, R.drawable.img_arrow_right);
	}

	public static Drawable getRopeImage(Context context) {
		return art(context, R.drawable.img_rope);
	}

	public static Drawable getSendWearImageDrawable(Activity context) {
		return art(context, R.drawable.img_send_wear);
	}

	/**
	 * An image of the app's assets, e.g. a tutorial page; null when it cannot be read.
	 */
	public static Drawable getImageFromAssets(Context context, String path) {
		// try-with-resources closes the stream whether decoding succeeds or fails.
		// createFromStream can also return null for bytes it cannot decode, so callers must handle
		// null from either path.
		try (InputStream in = context.getAssets().open(path)) {
			return Drawable.createFromStream(in, path);
		} catch (IOException e) {
			return null;
		}
	}
}
