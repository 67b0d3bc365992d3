/*
 * Builds the dynamic menu-option blocks of a watch face settings screen from the menu options
 * stored for one watch face id. The constructor skips three excluded menu ids and any option whose
 * database visibility check fails. For each remaining option it inflates a fresh template, then
 * runs a fixed chain: find the child views, wrap them in ViewBuilder objects, size them, apply
 * typeface and colours from the shared look-and-feel instance, tag the block and append it to the
 * container. The view and builder fields are reassigned on every pass, so after construction they
 * refer only to the last block added.
 */
package com.app.wearwatchface.resources;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.wearwatchface.R;
import com.app.wearwatchface.handler.AppLookAndFeelHandler;
import com.app.wearwatchface.handler.AppUIDrawableHandler;
import com.app.wearwatchface.handler.DatabaseHandler;
import com.app.wearwatchface.handler.KeysStringHandler;
import com.app.wearwatchface.handler.UIHandler;
import com.app.wearwatchface.keys.KeysInteger;
import com.app.wearwatchface.model.Xml_MenuOption;
import com.gc.module.uibuilder.ViewBuilder;
import com.module.utilityfunctionlib.UtilsGeneral;

import java.util.ArrayList;

public class MenuResources_MenuOption{
	
	/**
	 * Scales the rope images in renderViewBuilder: width becomes (int)(1.30*21.0)=27 and height
	 * (int)(1.30*125.0)=162, because the int cast truncates 27.3 and 162.5.
	 */
	double ROPE_SIZE_INCREASE_RATIO=1.30;
	
	Context context;
	View rootView;
	ViewGroup parentRootView;
	WatchShowCaseResources _WatchShowCaseResources;	
	/**
	 * Every block is appended here; it is the dynamic menu container held by the showcase
	 * resources, not a view inflated by this class.
	 */
	public LinearLayout container_menu;
	
	/**
	 * These child-view fields are filled by initResources for the block being built and
	 * overwritten when the next block is inflated.
	 */
	public 
		 	LinearLayout full_container_fragment_watchface_setting_menu_option_body;
	public 
	 	View container_fragment_watchface_setting_menu_option_header;
	public 
		 	TextView txt_fragment_watchface_setting_menu_option_header;
	public 
		 	View line_fragment_watchface_setting_menu_option_header;
	
	public 
	 	View container_fragment_watchface_setting_menu_option_body;
	
	public 
	 View line_fragment_watchface_setting_menu_option_body;
	 
	 public ImageView img_fragment_watchface_setting_header_option_rope_left;
	 public ImageView img_fragment_watchface_setting_header_option_rope_right;
	 
	 /**
	  * Expects _WatchShowCaseResources to carry a usable context and menu container, since both
	  * are read before any database work; an empty option list adds nothing.
	  */
	 public MenuResources_MenuOption(
			 WatchShowCaseResources _WatchShowCaseResources,
			 ViewGroup parentRootView,
			 long watchface_id){
		 this.parentRootView=parentRootView;
		 this._WatchShowCaseResources=_WatchShowCaseResources;
		 this.context=_WatchShowCaseResources.context;
		 this.container_menu=_WatchShowCaseResources.container_fragment_watchface_setting_dynamic_menu;
		  // One inflater is shared by all blocks built in the loop below.
		  LayoutInflater inflater = (LayoutInflater) context.getSystemService
				    ( Context.LAYOUT_INFLATER_SERVICE );
		 // The option list is read once; visibility is still checked per option inside the loop.
		 ArrayList<Xml_MenuOption> list_menuoptions=DatabaseHandler.getDatabaseInstance(context).
				 getWatchFaceMenuOptionsList(watchface_id);
		 for(int k=0;k<list_menuoptions.size();k++){
			 // the information, update changes and weather menus are not rendered as dynamic option blocks
			 if (list_menuoptions.get(k).menu_id!=KeysInteger.KEY_CONFIG_MENU_ID_INFORMATION &&
					 list_menuoptions.get(k).menu_id!=KeysInteger.KEY_CONFIG_MENU_ID_SENDWEAR &&
					 list_menuoptions.get(k).menu_id!=KeysInteger.KEY_CONFIG_MENU_ID_WEATHER){
				 // Options that pass the id filter are still dropped here if the database reports
				 // them hidden for this watch face.
				 if(DatabaseHandler.getDatabaseInstance(_WatchShowCaseResources.context).		
						 checkWatchFaceMenuVisibilityByWatchFaceID(watchface_id,list_menuoptions.get(k).menu_id)){
						 // Inflating with a null parent means the template root's layout
						 // attributes are not applied by the inflater; positioning comes from the
						 // builders and addView.
						 rootView=inflater.inflate(R.layout.template_fragment_watchface_setting_menu_option, null);			
							// initResources must run first: every later step dereferences the view
							// fields it sets, and on the first pass they would still be null.
							initResources();
							initClickListner();
							initViewFocusListner();			
							initViewBuilder();
							renderViewBuilder();
							setTextSizes();
							setTextViewTypeFaces();		
							setLookAndFeel();								
							// Tags join the prefix, watch face id and menu id as a string, e.g. id
							// 12 and menu 3 give prefix followed by "123", so other code can find
							// a block by tag.
							container_fragment_watchface_setting_menu_option_body.
							setTag(
									KeysStringHandler.getInstance().TAG_MENUOPTIONS_BODY_CONTAINER			
									+watchface_id+
									list_menuoptions.get(k).menu_id);		
							rootView.setTag(
									KeysStringHandler.getInstance().TAG_MENUOPTIONS			
									+watchface_id+
									list_menuoptions.get(k).menu_id);		
								// The title is set after styling; size, typeface and colour do not
								// depend on the text.
								txt_fragment_watchface_setting_menu_option_header.setText(list_menuoptions.get(k).menu_title);
							// The block is attached before its root builder is made, so the 70 top
							// margin is set on a view that already has a parent.
							container_menu.addView(rootView);
									rootView_builder=new ViewBuilder(rootView,UIHandler.getUIBuilderInstance(context));			
									rootView_builder.marginTop(70);				
				 }
			 }			
		 }
	 }
	 /**
	  * Holds the root builder of the most recent block only; it is replaced on each pass of the
	  * constructor loop.
	  */
	 ViewBuilder rootView_builder;	 
		 public 
		 	ViewBuilder full_container_fragment_watchface_setting_menu_option_body_builder;
		public 
		 	ViewBuilder container_fragment_watchface_setting_menu_option_header_builder;
		public 
			 	ViewBuilder txt_fragment_watchface_setting_menu_option_header_builder;
		public 
			 	ViewBuilder line_fragment_watchface_setting_menu_option_header_builder;
		public 
		 	ViewBuilder container_fragment_watchface_setting_menu_option_body_builder;
		 public 
			 ViewBuilder line_fragment_watchface_setting_menu_option_body_builder;
		 public ViewBuilder img_fragment_watchface_setting_header_option_rope_left_builder;
		 public ViewBuilder img_fragment_watchface_setting_header_option_rope_right_builder;
	 /**
	  * The casts throw ClassCastException if the template changes a view's type, and a missing id
	  * leaves a null field that fails in the later steps.
	  */
	 private void initResources(){	
		 //PARENT VIEW			
		 full_container_fragment_watchface_setting_menu_option_body=
				 (LinearLayout)
				 rootView.findViewById(R.id.full_container_fragment_watchface_setting_menu_option_body);
		 	container_fragment_watchface_setting_menu_option_header=
		 			rootView.findViewById(R.id.container_fragment_watchface_setting_menu_option_header);
		 	txt_fragment_watchface_setting_menu_option_header=
		 			(TextView)
		 			rootView.findViewById(R.id.txt_fragment_watchface_setting_menu_option_header);
		 	line_fragment_watchface_setting_menu_option_header=
				 			rootView.findViewById(R.id.line_fragment_watchface_setting_menu_option_header);
		 	container_fragment_watchface_setting_menu_option_body=
		 			rootView.findViewById(R.id.container_fragment_watchface_setting_menu_option_body);		 	
		 	line_fragment_watchface_setting_menu_option_body=
		 			rootView.findViewById(R.id.line_fragment_watchface_setting_menu_option_body);
		 	img_fragment_watchface_setting_header_option_rope_left=(ImageView)
		 			rootView.findViewById(R.id.img_fragment_watchface_setting_header_option_rope_left);
		 	img_fragment_watchface_setting_header_option_rope_right=(ImageView)rootView.
		 			findViewById(R.id.img_fragment_watchface_setting_header_option_rope_right);
	 }
	 private void initClickListner(){
		 
	 }
	 private void initViewFocusListner(){
	 }
	 /**
	  * New builders are made per block, each pairing one child view with the shared UI builder
	  * from UIHandler, so sizes set later apply only to the current block.
	  */
	 private void initViewBuilder(){
		 full_container_fragment_watchface_setting_menu_option_body_builder = new ViewBuilder
		(full_container_fragment_watchface_setting_menu_option_body,UIHandler.getUIBuilderInstance(context)); 	
		 container_fragment_watchface_setting_menu_option_header_builder = new ViewBuilder
		(container_fragment_watchface_setting_menu_option_header,UIHandler.getUIBuilderInstance(context)); 	
		 txt_fragment_watchface_setting_menu_option_header_builder = new ViewBuilder
		(txt_fragment_watchface_setting_menu_option_header,UIHandler.getUIBuilderInstance(context)); 	
		 line_fragment_watchface_setting_menu_option_header_builder = new ViewBuilder
		(line_fragment_watchface_setting_menu_option_header,UIHandler.getUIBuilderInstance(context)); 	
		 container_fragment_watchface_setting_menu_option_body_builder = new ViewBuilder
		(container_fragment_watchface_setting_menu_option_body,UIHandler.getUIBuilderInstance(context)); 	
		 line_fragment_watchface_setting_menu_option_body_builder = new ViewBuilder
		(line_fragment_watchface_setting_menu_option_body,UIHandler.getUIBuilderInstance(context)); 	
		 img_fragment_watchface_setting_header_option_rope_left_builder = new ViewBuilder
		(img_fragment_watchface_setting_header_option_rope_left,UIHandler.getUIBuilderInstance(context)); 
		 img_fragment_watchface_setting_header_option_rope_right_builder = new ViewBuilder
		(img_fragment_watchface_setting_header_option_rope_right,UIHandler.getUIBuilderInstance(context)); 		 
		
	 }
	 /**
	  * The ropes are mirrored: left gets a 415 right margin, right gets a 415 left margin, and
	  * both get 115 top margin and the scaled 27 by 162 size.
	  */
	 private void renderViewBuilder(){	 
		 container_fragment_watchface_setting_menu_option_body_builder.
		 paddingBottom(50);
			img_fragment_watchface_setting_header_option_rope_left_builder.
			width((int)(ROPE_SIZE_INCREASE_RATIO*21.0));
			img_fragment_watchface_setting_header_option_rope_left_builder.
			height((int)(ROPE_SIZE_INCREASE_RATIO*125.0));								
			img_fragment_watchface_setting_header_option_rope_left_builder.
			marginRight(415);
			img_fragment_watchface_setting_header_option_rope_left_builder.
			marginTop(115);					
			img_fragment_watchface_setting_header_option_rope_right_builder.
			width((int)(ROPE_SIZE_INCREASE_RATIO*21.0));
			img_fragment_watchface_setting_header_option_rope_right_builder.
			height((int)(ROPE_SIZE_INCREASE_RATIO*125.0));								
			img_fragment_watchface_setting_header_option_rope_right_builder.
			marginLeft(415);
			img_fragment_watchface_setting_header_option_rope_right_builder.
			marginTop(115);					
		// The header is 1000 by 180 and the body 1400 wide, passed as raw numbers to the UI
		// builder.
		container_fragment_watchface_setting_menu_option_header_builder.
		width(1000);
		container_fragment_watchface_setting_menu_option_header_builder.
		height(180);
		
		container_fragment_watchface_setting_menu_option_body_builder.width(1400);
		container_fragment_watchface_setting_menu_option_body_builder.marginTop(40);
		full_container_fragment_watchface_setting_menu_option_body_builder.
		marginBottom(50);
		full_container_fragment_watchface_setting_menu_option_body_builder.
		marginTop(40);
		// Line heights are set only when a shadow style exists; otherwise the template's own
		// height stays.
		if(AppLookAndFeelHandler.getAppLookAndFeelInstance(context).
				shadow_popup_heading!=null){
			line_fragment_watchface_setting_menu_option_header_builder.
			height(AppLookAndFeelHandler.getAppLookAndFeelInstance(context).
					shadow_popup_heading.shadow_thikhness);
		}
		if(AppLookAndFeelHandler.getAppLookAndFeelInstance(context).
				shadow_popup!=null){
			line_fragment_watchface_setting_menu_option_body_builder.
			height(AppLookAndFeelHandler.getAppLookAndFeelInstance(context).
					shadow_popup.shadow_thikhness);
		}
	 }
	 /**
	  * One fixed size of 70 for the header text, independent of the look-and-feel settings.
	  */
	 private void setTextSizes(){ 
		 txt_fragment_watchface_setting_menu_option_header_builder.
		 textSize(70.0F);
	 }
	 /**
	  * Without txt_info_heading the header keeps the template's default typeface.
	  */
	 private void setTextViewTypeFaces(){
	 	if(AppLookAndFeelHandler.getAppLookAndFeelInstance(context).
	 			txt_info_heading!=null){
	 		txt_fragment_watchface_setting_menu_option_header.
			setTypeface(	
					AppLookAndFeelHandler.getAppLookAndFeelInstance(context).
					txt_info_heading.typeface_text);
	 	}
	 }
	 /**
	  * Each rope asks AppUIDrawableHandler for its image by a separate call rather than sharing
	  * one drawable value.
	  */
	 private void setLookAndFeel(){
			img_fragment_watchface_setting_header_option_rope_left.
			setBackgroundDrawable	
			(AppUIDrawableHandler.getRopeImage(context));
			img_fragment_watchface_setting_header_option_rope_right.
			setBackgroundDrawable	
			(AppUIDrawableHandler.getRopeImage(context));
			
			//LOOK AND FEEL APPLICATION BACKGROUND
			AppUIDrawableHandler.addHeadingBackground(context,container_fragment_watchface_setting_menu_option_header,
					 AppLookAndFeelHandler.getAppLookAndFeelInstance(context).heading_background);
				if(AppLookAndFeelHandler.getAppLookAndFeelInstance(context).popup_background!=null){
					 AppUIDrawableHandler.addPopupBackground(context,full_container_fragment_watchface_setting_menu_option_body,
							 AppLookAndFeelHandler.getAppLookAndFeelInstance(context).popup_background);
				}
				// Each divider line takes its colour from the matching shadow style, the same
				// styles that set its height in renderViewBuilder.
				if(AppLookAndFeelHandler.getAppLookAndFeelInstance(context).
						shadow_popup_heading!=null){
					line_fragment_watchface_setting_menu_option_header.setBackgroundColor	
						(AppLookAndFeelHandler.getAppLookAndFeelInstance(context).
								shadow_popup_heading.shadow_color);
				}
				if(AppLookAndFeelHandler.getAppLookAndFeelInstance(context).
						shadow_popup!=null){					
				line_fragment_watchface_setting_menu_option_body.setBackgroundColor	
					(AppLookAndFeelHandler.getAppLookAndFeelInstance(context).
							shadow_popup.shadow_color);
				}
			// Colours in the style are strings, converted to colour ints by UtilsGeneral before
			// use.
			if(	AppLookAndFeelHandler.getAppLookAndFeelInstance(context).	
					txt_info_heading!=null){
				txt_fragment_watchface_setting_menu_option_header.setTextColor
				(UtilsGeneral.convertStringToIntegerColor(
						AppLookAndFeelHandler.getAppLookAndFeelInstance(context).
						txt_info_heading.color_text));
				// The text shadow is applied only when configured, with radius, dx, dy and colour
				// in the order TextView.setShadowLayer takes them.
				if(
						AppLookAndFeelHandler.getAppLookAndFeelInstance(context).
						txt_info_heading.shadow_text!=null){
					txt_fragment_watchface_setting_menu_option_header.setShadowLayer(
							AppLookAndFeelHandler.getAppLookAndFeelInstance(context).
							txt_info_heading.shadow_text.shadow_radius, 
							AppLookAndFeelHandler.getAppLookAndFeelInstance(context).
							txt_info_heading.shadow_text.shadow_dx, 
							AppLookAndFeelHandler.getAppLookAndFeelInstance(context).
							txt_info_heading.shadow_text.shadow_dy, 
							UtilsGeneral.convertStringToIntegerColor(AppLookAndFeelHandler.getAppLookAndFeelInstance(context).
							txt_info_heading.shadow_text.shadow_color));				
				}
			}	 
		 }

}
