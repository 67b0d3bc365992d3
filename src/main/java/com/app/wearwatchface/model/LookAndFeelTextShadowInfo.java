package com.app.wearwatchface.model;

/**
 * Shadow of a text; its colour as a string.
 */
public class LookAndFeelTextShadowInfo {
	public float shadow_radius;
	public float shadow_dx;
	public float shadow_dy;
	public String shadow_color;
}
