package com.app.wearwatchface.interfaces;

/**
 * Lets a dialog block the screen behind it (false) and give it back (true).
 */
public interface IViewBlockListener {
	void enableDisableView(boolean isViewEnable);
}
