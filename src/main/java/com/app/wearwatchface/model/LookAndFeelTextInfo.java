package com.app.wearwatchface.model;

import android.graphics.Typeface;

/**
 * Style of a text: colour, font and shadow.
 */
public class LookAndFeelTextInfo {
	public String color_text;
	public Typeface typeface_text;
	public LookAndFeelTextShadowInfo shadow_text;
}
