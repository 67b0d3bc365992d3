package com.app.wearwatchface.model;

/**
 * A button of a default dialog: its text and value.
 */
public class DialogButtonInfo {
	public String text;
	public int value;

	public DialogButtonInfo(String text, int value) {
		this.text = text;
		this.value = value;
	}
}
