package com.app.wearwatchface.model;

import android.graphics.Typeface;

/**
 * Style of a button: normal and pressed colours, text and shadow line.
 */
public class LookAndFeelButtonInfo {
	public String color_button_normal;
	public String color_button_pressed;
	public Typeface typeface_text;
	public LookAndFeelTextInfo button_text_info;
	public LookAndFeelShadowInfo shadow_button;
}
