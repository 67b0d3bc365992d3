/*
 * Builds one "update changes" panel of a watchface settings menu for a single watchface id and
 * appends it to the showcase's dynamic menu container. The constructor runs a fixed chain: inflate
 * the layout, look up its child views, attach click handlers, wrap each view in a ViewBuilder, set
 * sizes, margins and text sizes, then apply typefaces, colors, shadows and drawables from the
 * AppLookAndFeelHandler theme. Every theme section is null-checked, so a theme lacking a section
 * leaves those views as the layout defines them. The watchface id is written into view tags and
 * into a TagAutoUpdation object on the auto-update button, which is how the two click handlers
 * know which watchface they act on.
 */
package com.app.wearwatchface.resources;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.wearwatchface.R;
import com.app.wearwatchface.handler.AppLookAndFeelHandler;
import com.app.wearwatchface.handler.AppPreferenceManagerHandler;
import com.app.wearwatchface.handler.AppUIDrawableHandler;
import com.app.wearwatchface.handler.KeysStringHandler;
import com.app.wearwatchface.handler.UIHandler;
import com.app.wearwatchface.handler.WearDataHandler;
import com.app.wearwatchface.handler.WearFeatureHandler;
import com.app.wearwatchface.keys.KeysInteger;
import com.app.wearwatchface.model.TagAutoUpdation;
import com.gc.module.uibuilder.ViewBuilder;
import com.module.utilityfunctionlib.UtilsGeneral;

public class MenuResources_UpdateChanges {
	/**
	 * Taken from the showcase resources in the constructor; every theme lookup, drawable helper
	 * and ViewBuilder below is keyed on it.
	 */
	Context context;
	/**
	 * Kept from the constructor, but the panel is added to the showcase's dynamic menu container,
	 * not to this group.
	 */
	ViewGroup parentRootView;
	/**
	 * Root of the inflated panel; all findViewById lookups and the panel tag go through it.
	 */
	View rootView;
	ViewBuilder rootView_builder;
	 // Resources Started 
	public LinearLayout container_fragment_watchface_setting_menu_option_updatechange_body;

	/**
	 * Outer wrapper of the send-to-wear row; only its top and bottom margins are set here.
	 */
	public View full_container_fragment_watchface_setting_menu_updation_sendwear;
	public ViewBuilder full_container_fragment_watchface_setting_menu_updation_sendwear_builder;


	public View container_fragment_watchface_setting_menu_updation_header;
	public ViewBuilder container_fragment_watchface_setting_menu_updation_header_builder;
	
	public TextView txt_fragment_watchface_setting_menu_updation_header;
	public ViewBuilder txt_fragment_watchface_setting_menu_updation_header_builder;
	
	public View line_fragment_watchface_setting_menu_updation_header;
	public ViewBuilder line_fragment_watchface_setting_menu_updation_header_builder;
	


	public View container_fragment_watchface_setting_menu_updation_body;
	public ViewBuilder container_fragment_watchface_setting_menu_updation_body_builder;
	


	/**
	 * Auto-update toggle; when the theme has a btn_choice section it carries _TagAutoUpdation as
	 * its tag, which the click handler passes on with the button.
	 */
	public Button btn_fragment_watchface_setting_menu_updation_instantchange;
	public ViewBuilder btn_fragment_watchface_setting_menu_updation_instantchange_builder;
	

	/**
	 * Clickable send-to-wear area; its tag ends with the watchface id that its click handler
	 * parses back out.
	 */
	public View container_fragment_watchface_setting_menu_updation_sendwear;
	public ViewBuilder container_fragment_watchface_setting_menu_updation_sendwear_builder;
	
	public ImageView img_fragment_watchface_setting_updation_sendwear;
	public ViewBuilder img_fragment_watchface_setting_updation_sendwear_builder;
	

	
	public TextView txt_fragment_watchface_setting_updation_sendwear;
	public ViewBuilder txt_fragment_watchface_setting_updation_sendwear_builder;
	


	
	/**
	 * Strip under the send-to-wear row whose height and color come from the btn_send_to_wear
	 * shadow settings.
	 */
	public View line_fragment_watchface_setting_updation_sendwear;
	public ViewBuilder line_fragment_watchface_setting_updation_sendwear_builder;

	public View line_fragment_watchface_setting_menu_updation_body;
	public ViewBuilder line_fragment_watchface_setting_menu_updation_body_builder;
	
	/**
	 * The two rope images hang the panel; they share one size and use mirrored margins.
	 */
	public ImageView img_fragment_watchface_setting_header_updation_rope_left;
	public ViewBuilder img_fragment_watchface_setting_header_updation_rope_left_builder;
	
	public ImageView img_fragment_watchface_setting_header_updation_rope_right;
	public ViewBuilder img_fragment_watchface_setting_header_updation_rope_right_builder;

	/**
	 * Source of the context and of the container the panel is added to.
	 */
	WatchShowCaseResources	_WatchShowCaseResources;
	/**
	 * Scale applied to the rope base size of 21 by 125 in renderViewBuilder.
	 */
	double ROPE_SIZE_INCREASE_RATIO = 1.3;
	
	
	
	/**
	 * One instance per panel, filled in setLookAndFeel and attached as the auto-update button's
	 * tag.
	 */
	TagAutoUpdation _TagAutoUpdation = new TagAutoUpdation();
	
	/**
	 * Id of the watchface this panel controls; it is used in the panel tag, the send container
	 * tag, the preference lookup and the button tag.
	 */
	long watchface_id = 0l;
	/**
	 * Everything is built here; the order matters because each step reads fields set by the one
	 * before it (views before listeners and builders, builders before sizing), and the panel
	 * becomes visible only when addView runs.
	 */
	public MenuResources_UpdateChanges(WatchShowCaseResources _WatchShowCaseResources,ViewGroup parentRootView,long watchface_id)
	{
		this.parentRootView = parentRootView;
		this._WatchShowCaseResources = _WatchShowCaseResources;
		this.watchface_id = watchface_id;
		this.context = _WatchShowCaseResources.context;

		// LAYOUT_INFLATER_SERVICE is a static constant reached through the instance; the result is
		// cast to LayoutInflater.
		LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);

		// Inflated with no parent, so the XML root's layout_ attributes are not applied here; the
		// view gets its layout params when addView attaches it.
		rootView = layoutInflater.inflate(R.layout.template_fragment_watchface_setting_menu_updation, null);
		initResources();
		initClickListner();
		initViewFocusListner();
		initViewBuilder();
		renderViewBuilder();
		setTextSizes();
		setTextViewTypeFaces();
		setLookAndFeel();
		// The tag is plain string concatenation, so for watchface id 42 it ends in "421": the id
		// followed by a literal "1".
		rootView.setTag(KeysStringHandler.getInstance().TAG_MENUOPTIONS+watchface_id+"1");
		_WatchShowCaseResources.container_fragment_watchface_setting_dynamic_menu.addView(rootView);
		
		// This builder is made after addView, so marginTop(70) is applied while the panel is
		// already a child of the dynamic menu container.
		rootView_builder = new ViewBuilder(rootView, UIHandler.getUIBuilderInstance(context));
		rootView_builder.marginTop(70);
	}
	/**
	 * Must run before any other init step; each later step dereferences these fields, and the
	 * casts match the widget types the layout uses for each id.
	 */
	private void initResources() {

		container_fragment_watchface_setting_menu_option_updatechange_body = (LinearLayout)rootView.
				findViewById(R.id.container_fragment_watchface_setting_menu_option_updatechange_body);

		full_container_fragment_watchface_setting_menu_updation_sendwear = rootView.
				findViewById(R.id.full_container_fragment_watchface_setting_menu_updation_sendwear);

		container_fragment_watchface_setting_menu_updation_header = rootView.
				findViewById(R.id.container_fragment_watchface_setting_menu_updation_header);

		txt_fragment_watchface_setting_menu_updation_header = (TextView)rootView.
				findViewById(R.id.txt_fragment_watchface_setting_menu_updation_header);

		line_fragment_watchface_setting_menu_updation_header = rootView.
				findViewById(R.id.line_fragment_watchface_setting_menu_updation_header);

		container_fragment_watchface_setting_menu_updation_body = rootView.
				findViewById(R.id.container_fragment_watchface_setting_menu_updation_body);

		btn_fragment_watchface_setting_menu_updation_instantchange = (Button)rootView.
				findViewById(R.id.btn_fragment_watchface_setting_menu_updation_instantchange);

		container_fragment_watchface_setting_menu_updation_sendwear = rootView.
				findViewById(R.id.container_fragment_watchface_setting_menu_updation_sendwear);

		img_fragment_watchface_setting_updation_sendwear = (ImageView)rootView.
				findViewById(R.id.img_fragment_watchface_setting_updation_sendwear);

		txt_fragment_watchface_setting_updation_sendwear = (TextView)rootView.
				findViewById(R.id.txt_fragment_watchface_setting_updation_sendwear);

		line_fragment_watchface_setting_updation_sendwear = rootView.
				findViewById(R.id.line_fragment_watchface_setting_updation_sendwear);

		line_fragment_watchface_setting_menu_updation_body = rootView.
				findViewById(R.id.line_fragment_watchface_setting_menu_updation_body);

		img_fragment_watchface_setting_header_updation_rope_left = (ImageView)rootView.
				findViewById(R.id.img_fragment_watchface_setting_header_updation_rope_left);


		img_fragment_watchface_setting_header_updation_rope_right = (ImageView)rootView.
				findViewById(R.id.img_fragment_watchface_setting_header_updation_rope_right);

	}
	/**
	 * Sets the send container tag before its listener, since the listener reads the watchface id
	 * back from that tag at click time.
	 */
	private void initClickListner() {



		btn_fragment_watchface_setting_menu_updation_instantchange.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Hands the clicked view to the feature handler as a Button; any per-watchface
				// data it needs comes from the TagAutoUpdation tag set in setLookAndFeel.
				WearFeatureHandler.changeAutoUpdateButton(context, (Button)v);
			}
		});
		
		
		// Tag is the prefix followed by the id, e.g. prefix + "42" for id 42.
		container_fragment_watchface_setting_menu_updation_sendwear.setTag(KeysStringHandler.getInstance().TAG_MENUOPTIONS_INSTANTCHANGE_BUTTONCONTAINER+watchface_id);
		container_fragment_watchface_setting_menu_updation_sendwear.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				try
				{
				// the watchface id is the part of the tag after the prefix
				WearDataHandler.sendWatchfaceSettingToWearAck(context, Integer.parseInt(v.getTag().toString().
						split(KeysStringHandler.getInstance().TAG_MENUOPTIONS_INSTANTCHANGE_BUTTONCONTAINER)[1]));
				}catch(Exception e)
				{
					// A missing tag, a non-numeric remainder or a failing send lands here and is
					// only printed, so the click then does nothing visible.
					e.printStackTrace();
				}
			}
		});
		
		
	}
	/**
	 * Empty; the constructor still calls it between listener setup and builder creation.
	 */
	private void initViewFocusListner() {

	}
	/**
	 * Wraps each view found in initResources in its own ViewBuilder, all created from the same
	 * UIHandler builder instance for this context, so it must follow initResources and precede
	 * renderViewBuilder and setTextSizes.
	 */
	private void initViewBuilder() {

		full_container_fragment_watchface_setting_menu_updation_sendwear_builder = new ViewBuilder(full_container_fragment_watchface_setting_menu_updation_sendwear, UIHandler.getUIBuilderInstance(context));


		container_fragment_watchface_setting_menu_updation_header_builder = new ViewBuilder(container_fragment_watchface_setting_menu_updation_header, UIHandler.getUIBuilderInstance(context));

		txt_fragment_watchface_setting_menu_updation_header_builder = new ViewBuilder(txt_fragment_watchface_setting_menu_updation_header, UIHandler.getUIBuilderInstance(context));

		line_fragment_watchface_setting_menu_updation_header_builder = new ViewBuilder(line_fragment_watchface_setting_menu_updation_header, UIHandler.getUIBuilderInstance(context));

		container_fragment_watchface_setting_menu_updation_body_builder = new ViewBuilder(container_fragment_watchface_setting_menu_updation_body, UIHandler.getUIBuilderInstance(context));

		btn_fragment_watchface_setting_menu_updation_instantchange_builder = new ViewBuilder(btn_fragment_watchface_setting_menu_updation_instantchange, UIHandler.getUIBuilderInstance(context));

		container_fragment_watchface_setting_menu_updation_sendwear_builder = new ViewBuilder(container_fragment_watchface_setting_menu_updation_sendwear, UIHandler.getUIBuilderInstance(context));

		img_fragment_watchface_setting_updation_sendwear_builder = new ViewBuilder(img_fragment_watchface_setting_updation_sendwear, UIHandler.getUIBuilderInstance(context));

		txt_fragment_watchface_setting_updation_sendwear_builder = new ViewBuilder(txt_fragment_watchface_setting_updation_sendwear, UIHandler.getUIBuilderInstance(context));

		line_fragment_watchface_setting_updation_sendwear_builder = new ViewBuilder(line_fragment_watchface_setting_updation_sendwear, UIHandler.getUIBuilderInstance(context));

		line_fragment_watchface_setting_menu_updation_body_builder = new ViewBuilder(line_fragment_watchface_setting_menu_updation_body, UIHandler.getUIBuilderInstance(context));

		img_fragment_watchface_setting_header_updation_rope_left_builder = new ViewBuilder(img_fragment_watchface_setting_header_updation_rope_left, UIHandler.getUIBuilderInstance(context));

		img_fragment_watchface_setting_header_updation_rope_right_builder = new ViewBuilder(img_fragment_watchface_setting_header_updation_rope_right, UIHandler.getUIBuilderInstance(context));

	}
	private void renderViewBuilder() {


		img_fragment_watchface_setting_header_updation_rope_left_builder.width((int)(ROPE_SIZE_INCREASE_RATIO*(double)21));
		img_fragment_watchface_setting_header_updation_rope_left_builder.height((int)(ROPE_SIZE_INCREASE_RATIO*(double)125));
		// The left rope takes marginRight 415 and the right rope takes marginLeft 415, which
		// spaces the pair symmetrically.
		img_fragment_watchface_setting_header_updation_rope_left_builder.marginRight(415);
		img_fragment_watchface_setting_header_updation_rope_left_builder.marginTop(115);

		img_fragment_watchface_setting_header_updation_rope_right_builder.width((int)(ROPE_SIZE_INCREASE_RATIO*(double)21));
		img_fragment_watchface_setting_header_updation_rope_right_builder.height((int)(ROPE_SIZE_INCREASE_RATIO*(double)125));
		img_fragment_watchface_setting_header_updation_rope_right_builder.marginLeft(415);
		img_fragment_watchface_setting_header_updation_rope_right_builder.marginTop(115);

		container_fragment_watchface_setting_menu_updation_header_builder.width(1000);
		container_fragment_watchface_setting_menu_updation_header_builder.height(180);	


		container_fragment_watchface_setting_menu_updation_body_builder.width(1400);
		container_fragment_watchface_setting_menu_updation_body_builder.marginTop(40);


		container_fragment_watchface_setting_menu_updation_sendwear_builder.width(950);
		container_fragment_watchface_setting_menu_updation_sendwear_builder.height(180);	


		img_fragment_watchface_setting_updation_sendwear_builder.width(129);
		img_fragment_watchface_setting_updation_sendwear_builder.heightAsWidth(74);
		img_fragment_watchface_setting_updation_sendwear_builder.marginLeft(30);

		btn_fragment_watchface_setting_menu_updation_instantchange_builder.width(205);
		btn_fragment_watchface_setting_menu_updation_instantchange_builder.height(180);	
		btn_fragment_watchface_setting_menu_updation_instantchange_builder.marginLeft(30);

		full_container_fragment_watchface_setting_menu_updation_sendwear_builder.marginTop(120);
		full_container_fragment_watchface_setting_menu_updation_sendwear_builder.marginBottom(80);

		// The strip height changes only when the theme has both btn_send_to_wear and its
		// shadow_button; otherwise the layout height stays.
		if(AppLookAndFeelHandler.getAppLookAndFeelInstance(context).btn_send_to_wear!=null
				&& AppLookAndFeelHandler.getAppLookAndFeelInstance(context).btn_send_to_wear.shadow_button!=null)
		{
			line_fragment_watchface_setting_updation_sendwear_builder.height(AppLookAndFeelHandler.getAppLookAndFeelInstance(context).btn_send_to_wear.shadow_button.shadow_thikhness);
		}	


		// The header and body strips are sized from separate theme entries, so either can be
		// missing without affecting the other.
		if(AppLookAndFeelHandler.getAppLookAndFeelInstance(context).shadow_popup_heading!=null)
		{
			line_fragment_watchface_setting_menu_updation_header_builder.height(AppLookAndFeelHandler.getAppLookAndFeelInstance(context).shadow_popup_heading.shadow_thikhness);
		}	

		if(AppLookAndFeelHandler.getAppLookAndFeelInstance(context).shadow_popup!=null)
		{
			line_fragment_watchface_setting_menu_updation_body_builder.height(AppLookAndFeelHandler.getAppLookAndFeelInstance(context).shadow_popup.shadow_thikhness);
		}


	}
	/**
	 * Sizes go through the builders; typefaces are set directly on the views in the next method.
	 */
	private void setTextSizes() {
		//set text size 
		txt_fragment_watchface_setting_menu_updation_header_builder.textSize(70);
		txt_fragment_watchface_setting_updation_sendwear_builder.textSize(65);

		btn_fragment_watchface_setting_menu_updation_instantchange_builder.textSize(45);

	}
	/**
	 * Each typeface comes from a different theme section: the send-to-wear label from
	 * btn_send_to_wear, the header from txt_info_heading, and the button from btn_choice.
	 */
	private void setTextViewTypeFaces() {

		if(AppLookAndFeelHandler.getAppLookAndFeelInstance(context).btn_send_to_wear!=null)
		{
			txt_fragment_watchface_setting_updation_sendwear.setTypeface(AppLookAndFeelHandler.getAppLookAndFeelInstance(context).btn_send_to_wear.typeface_text);
		}
		if(AppLookAndFeelHandler.getAppLookAndFeelInstance(context).txt_info_heading!=null)
		{
			txt_fragment_watchface_setting_menu_updation_header.setTypeface(AppLookAndFeelHandler.getAppLookAndFeelInstance(context).txt_info_heading.typeface_text);
		}
		if(AppLookAndFeelHandler.getAppLookAndFeelInstance(context).btn_choice!=null)
		{
			btn_fragment_watchface_setting_menu_updation_instantchange.setTypeface(AppLookAndFeelHandler.getAppLookAndFeelInstance(context).btn_choice.typeface_text);
		}
		
	}
	/**
	 * Applies drawables first and then themed colors and shadows; most blocks apply only when
	 * their theme section is non-null, and missing sections leave layout defaults.
	 */
	private void setLookAndFeel() {
		img_fragment_watchface_setting_header_updation_rope_left.setBackgroundDrawable(AppUIDrawableHandler.getRopeImage(context));
		img_fragment_watchface_setting_header_updation_rope_right.setBackgroundDrawable(AppUIDrawableHandler.getRopeImage(context));
		// The context is cast to Activity here, so the panel can only be built from an Activity
		// context, or this line throws ClassCastException.
		img_fragment_watchface_setting_updation_sendwear.setBackgroundDrawable(AppUIDrawableHandler.getSendWearImageDrawable((Activity)context));

		AppUIDrawableHandler.addHeadingBackground(context, container_fragment_watchface_setting_menu_updation_header, AppLookAndFeelHandler.getAppLookAndFeelInstance(context).heading_background);
		if(AppLookAndFeelHandler.getAppLookAndFeelInstance(context).popup_background!=null)
		{
			AppUIDrawableHandler.addPopupBackground(context, container_fragment_watchface_setting_menu_updation_body, AppLookAndFeelHandler.getAppLookAndFeelInstance(context).popup_background);
		}
		if(AppLookAndFeelHandler.getAppLookAndFeelInstance(context).shadow_popup_heading!=null)
		{
			line_fragment_watchface_setting_menu_updation_header.setBackgroundColor(AppLookAndFeelHandler.getAppLookAndFeelInstance(context).shadow_popup_heading.shadow_color);
		}
		if(AppLookAndFeelHandler.getAppLookAndFeelInstance(context).shadow_popup!=null)
		{
			line_fragment_watchface_setting_menu_updation_body.setBackgroundColor(AppLookAndFeelHandler.getAppLookAndFeelInstance(context).shadow_popup.shadow_color);
		}
		
		if(AppLookAndFeelHandler.getAppLookAndFeelInstance(context).txt_info_heading!=null)
		{
			// Theme colors are strings converted with convertStringToIntegerColor before use; the
			// shadow layer is added only when the heading also defines shadow_text.
			txt_fragment_watchface_setting_menu_updation_header.setTextColor(UtilsGeneral.convertStringToIntegerColor(
					AppLookAndFeelHandler.getAppLookAndFeelInstance(context).txt_info_heading.color_text));
			if(AppLookAndFeelHandler.getAppLookAndFeelInstance(context).txt_info_heading.shadow_text!=null)
			{
				txt_fragment_watchface_setting_menu_updation_header.setShadowLayer(AppLookAndFeelHandler.getAppLookAndFeelInstance(context).txt_info_heading.shadow_text.shadow_radius, 
						AppLookAndFeelHandler.getAppLookAndFeelInstance(context).txt_info_heading.shadow_text.shadow_dx, 
						AppLookAndFeelHandler.getAppLookAndFeelInstance(context).txt_info_heading.shadow_text.shadow_dy, 
						UtilsGeneral.convertStringToIntegerColor(AppLookAndFeelHandler.getAppLookAndFeelInstance(context).txt_info_heading.shadow_text.shadow_color));

			}
		}
		// Send-to-wear styling applies only when the theme has txt_info_description_dark, even
		// though none of its values are read inside.
		if(AppLookAndFeelHandler.getAppLookAndFeelInstance(context).txt_info_description_dark!=null)
			{
			// Only the btn_send_to_wear path replaces the container background with the refresh
			// selector and colors the strip beneath it; on the btn_default path the container
			// keeps its layout background.
			if(AppLookAndFeelHandler.getAppLookAndFeelInstance(context).btn_send_to_wear!=null)
			{
				container_fragment_watchface_setting_menu_updation_sendwear.setBackgroundDrawable(AppUIDrawableHandler.getRefereshButtonSelector(context));
				// The strip color is set inside this check, so a theme with shadow_button but no
				// button_text_info leaves the strip with its new height but its layout color.
				if(AppLookAndFeelHandler.getAppLookAndFeelInstance(context).btn_send_to_wear.button_text_info!=null)
				{
					if(AppLookAndFeelHandler.getAppLookAndFeelInstance(context).btn_send_to_wear.shadow_button!=null)
					{
						line_fragment_watchface_setting_updation_sendwear.setBackgroundColor(AppLookAndFeelHandler.getAppLookAndFeelInstance(context).btn_send_to_wear.shadow_button.shadow_color);
					}	
					
					txt_fragment_watchface_setting_updation_sendwear.setTextColor(UtilsGeneral.convertStringToIntegerColor(
							AppLookAndFeelHandler.getAppLookAndFeelInstance(context).btn_send_to_wear.button_text_info.color_text));
					if(AppLookAndFeelHandler.getAppLookAndFeelInstance(context).btn_send_to_wear.button_text_info.shadow_text!=null)
					{
						txt_fragment_watchface_setting_updation_sendwear.setShadowLayer(
								AppLookAndFeelHandler.getAppLookAndFeelInstance(context).btn_send_to_wear.button_text_info.shadow_text.shadow_radius, 
								AppLookAndFeelHandler.getAppLookAndFeelInstance(context).btn_send_to_wear.button_text_info.shadow_text.shadow_dx, 
								AppLookAndFeelHandler.getAppLookAndFeelInstance(context).btn_send_to_wear.button_text_info.shadow_text.shadow_dy, 
								UtilsGeneral.convertStringToIntegerColor(AppLookAndFeelHandler.getAppLookAndFeelInstance(context).btn_send_to_wear.button_text_info.shadow_text.shadow_color));

					}
				}
				
			}
			else if(AppLookAndFeelHandler.getAppLookAndFeelInstance(context).btn_default!=null)
			{
				
				// Fallback used when btn_send_to_wear is missing; it colors only the label text
				// and its shadow.
				if(AppLookAndFeelHandler.getAppLookAndFeelInstance(context).btn_default.button_text_info!=null)
				{
					
					txt_fragment_watchface_setting_updation_sendwear.setTextColor(UtilsGeneral.convertStringToIntegerColor(
							AppLookAndFeelHandler.getAppLookAndFeelInstance(context).btn_default.button_text_info.color_text));
					if(AppLookAndFeelHandler.getAppLookAndFeelInstance(context).btn_default.button_text_info.shadow_text!=null)
					{
						txt_fragment_watchface_setting_updation_sendwear.setShadowLayer(
								AppLookAndFeelHandler.getAppLookAndFeelInstance(context).btn_default.button_text_info.shadow_text.shadow_radius, 
								AppLookAndFeelHandler.getAppLookAndFeelInstance(context).btn_default.button_text_info.shadow_text.shadow_dx, 
								AppLookAndFeelHandler.getAppLookAndFeelInstance(context).btn_default.button_text_info.shadow_text.shadow_dy, 
								UtilsGeneral.convertStringToIntegerColor(AppLookAndFeelHandler.getAppLookAndFeelInstance(context).btn_default.button_text_info.shadow_text.shadow_color));

					}
				}
				
			}
			}
		// Only with a btn_choice theme does the button get its tag and initialization; status, id
		// and the send container are stored in _TagAutoUpdation before initAutoUpdateButton sees
		// the button.
		if(AppLookAndFeelHandler.getAppLookAndFeelInstance(context).btn_choice!=null)
			{
			// The stored auto-update preference for this watchface id selects one of two status
			// keys, so a panel rebuilt later starts from the saved state.
			if(AppPreferenceManagerHandler.getAutoUpdateStatusByWatchfaceID(context, watchface_id))
			{
				_TagAutoUpdation.auto_updation_status = KeysInteger.KEY_UPDATION_AUTO_TRUE;
			}else
			{
				_TagAutoUpdation.auto_updation_status = KeysInteger.KEY_UPDATION_AUTO_FALSE;
			}
			_TagAutoUpdation.watchface_id = watchface_id;
			// The tag also holds the send-to-wear container, so the button handlers can reach that
			// view without another lookup.
			_TagAutoUpdation.container_fragment_watchface_setting_menu_updation_sendwear = container_fragment_watchface_setting_menu_updation_sendwear;
			// The tag is set before initAutoUpdateButton runs, so that call receives a button
			// already carrying status, id and container.
			btn_fragment_watchface_setting_menu_updation_instantchange.setTag(_TagAutoUpdation);
			WearFeatureHandler.initAutoUpdateButton(context, btn_fragment_watchface_setting_menu_updation_instantchange);
			if(AppLookAndFeelHandler.getAppLookAndFeelInstance(context).btn_choice.button_text_info!=null)
			{
			// Text color and shadow come from btn_choice.button_text_info and apply only when that
			// block exists; the tag and initialization above happen either way.
			btn_fragment_watchface_setting_menu_updation_instantchange.setTextColor(UtilsGeneral.convertStringToIntegerColor(AppLookAndFeelHandler.getAppLookAndFeelInstance(context).btn_choice.button_text_info.color_text));
			if(AppLookAndFeelHandler.getAppLookAndFeelInstance(context).btn_choice.button_text_info.shadow_text!=null)
			{
				btn_fragment_watchface_setting_menu_updation_instantchange.setShadowLayer(AppLookAndFeelHandler.getAppLookAndFeelInstance(context).btn_choice.button_text_info.shadow_text.shadow_radius, 
						AppLookAndFeelHandler.getAppLookAndFeelInstance(context).btn_choice.button_text_info.shadow_text.shadow_dx, 
						AppLookAndFeelHandler.getAppLookAndFeelInstance(context).btn_choice.button_text_info.shadow_text.shadow_dy, 
						UtilsGeneral.convertStringToIntegerColor(AppLookAndFeelHandler.getAppLookAndFeelInstance(context).btn_choice.button_text_info.shadow_text.shadow_color));

			}
			}
			}else if(AppLookAndFeelHandler.getAppLookAndFeelInstance(context).btn_default!=null)
			{
				// On this fallback the button gets theme colors only; no TagAutoUpdation is
				// attached and initAutoUpdateButton is not called, so a click passes a button with
				// no tag to changeAutoUpdateButton.
				if(AppLookAndFeelHandler.getAppLookAndFeelInstance(context).btn_default.button_text_info!=null)
				{
				btn_fragment_watchface_setting_menu_updation_instantchange.setTextColor(UtilsGeneral.convertStringToIntegerColor(AppLookAndFeelHandler.getAppLookAndFeelInstance(context).btn_default.button_text_info.color_text));
				// The shadow needs both button_text_info and its shadow_text; with only the former
				// the button gets its color and no shadow.
				if(AppLookAndFeelHandler.getAppLookAndFeelInstance(context).btn_default.button_text_info.shadow_text!=null)
				{
					btn_fragment_watchface_setting_menu_updation_instantchange.setShadowLayer(AppLookAndFeelHandler.getAppLookAndFeelInstance(context).btn_default.button_text_info.shadow_text.shadow_radius, 
							AppLookAndFeelHandler.getAppLookAndFeelInstance(context).btn_default.button_text_info.shadow_text.shadow_dx, 
							AppLookAndFeelHandler.getAppLookAndFeelInstance(context).btn_default.button_text_info.shadow_text.shadow_dy, 
							UtilsGeneral.convertStringToIntegerColor(AppLookAndFeelHandler.getAppLookAndFeelInstance(context).btn_default.button_text_info.shadow_text.shadow_color));

				}
				}
			}
			
			
			
		
	}
}
