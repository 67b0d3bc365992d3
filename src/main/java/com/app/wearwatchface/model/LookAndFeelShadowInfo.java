package com.app.wearwatchface.model;

/**
 * A shadow line: thickness in design units and colour.
 */
public class LookAndFeelShadowInfo {
	public int shadow_thikhness;
	public int shadow_color;
}
