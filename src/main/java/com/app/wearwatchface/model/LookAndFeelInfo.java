/*
 * A plain holder with no logic; readers take the style parts they need by name. For example,
 * WearFeatureRenderer reads btn_choice.button_text_info.color_text and
 * txt_info_description_dark.color_text.
 */
package com.app.wearwatchface.model;

/**
 * The app's look and feel, as AppLookAndFeelHandler builds it for the current template.
 */
public class LookAndFeelInfo {
	public LookAndFeelBackgroundInfo app_background;
	public LookAndFeelBackgroundInfo heading_background;
	public LookAndFeelBackgroundInfo menu_background;
	public LookAndFeelBackgroundInfo popup_background;
	public LookAndFeelPagingDotInfo app_paging_dot;
	public LookAndFeelShadowInfo shadow_popup;
	public LookAndFeelShadowInfo shadow_popup_heading;
	/**
	 * Supplies the text colour of unselected choice buttons in the showcase; selected ones are
	 * drawn white.
	 */
	public LookAndFeelButtonInfo btn_choice;
	public LookAndFeelButtonInfo btn_default;
	public LookAndFeelButtonInfo btn_footer_tab;
	public LookAndFeelButtonInfo btn_moredesign_install;
	public LookAndFeelButtonInfo btn_moredesign_listitem;
	public LookAndFeelButtonInfo btn_send_to_wear;
	/**
	 * A colour kept as a string, like the others here, and turned into an int by
	 * UtilsGeneral.convertStringToIntegerColor where the shown code reads one.
	 */
	public String color_saperation_line;
	public LookAndFeelTextInfo txt_app_name;
	public LookAndFeelTextInfo txt_info_description_dark;
	public LookAndFeelTextInfo txt_info_heading;
	public LookAndFeelTextInfo txt_info_moredesign_desc;
	public LookAndFeelTextInfo txt_info_moredesign_title;
	public LookAndFeelTextInfo txt_powerby;
}
