/*
 * Finds the tutorial ImageView under rootView and, through a ViewBuilder sharing UIHandler's
 * UIBuilder, gives it a single size value of 1320 and margins of 50, 100, 50 and 50.
 */
package com.app.wearwatchface.resources;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.app.wearwatchface.R;
import com.app.wearwatchface.handler.UIHandler;
import com.gc.module.uibuilder.ViewBuilder;

public class FragmentTutorialResources {
	
	
	public ImageView  img_tutorial_image;
	
	
	Activity context;
	View rootView;
	/**
	 * Runs the same setup sequence as the other resource classes, but only lookup, builder
	 * creation and layout do anything, since the click, focus, text and theme steps are empty.
	 */
	public  FragmentTutorialResources(Activity context,View rootView){
		this.context = context;
		this.rootView = rootView;
		this.initResources();
		this.initClickListner();
		this.initViewFocusListner();
		this.initViewBuilder();
		this.renderViewBuilder();
		this.setTextSizes();
		this.setTextViewTypeFaces();
		this.setLookAndFeel();
	}
	
	
	private void initResources(){
		
		
		img_tutorial_image = (ImageView) rootView
				.findViewById(R.id.img_tutorial_image);
		
	}

	private void initClickListner(){
		
	}

	private void initViewFocusListner(){
		
	}
	
	public ViewBuilder img_tutorial_image_builder;
	

	private void initViewBuilder(){
		
		
		img_tutorial_image_builder = new ViewBuilder(img_tutorial_image,
				UIHandler.getUIBuilderInstance(context));

		
	}
	
	private void renderViewBuilder(){
		img_tutorial_image_builder.dimention(1320);
		img_tutorial_image_builder.margin(50, 100, 50, 50);
		
		
	}
	
	private void setTextSizes(){
		
	}
	
	private void setTextViewTypeFaces(){
		
	}

	private void setLookAndFeel(){
		
	}
	
}
