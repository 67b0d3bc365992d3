package com.app.wearwatchface.model;

/**
 * Tag of the tutorial dialog's buttons: 1 upgrade, 2 how it works.
 */
public class TagTutorialInfo {
	public int tutorial_type;
	public int watchface_id;
}
