package com.app.wearwatchface.model;

/**
 * One tutorial page.
 */
public class TutorialInfo {
	public String image_path;
}
