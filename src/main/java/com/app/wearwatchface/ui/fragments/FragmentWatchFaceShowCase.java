/*
 * Shows one animated watch face in a pager-style showcase, chosen by the position passed in
 * initWatchFaceShowCase. onCreateView picks the builder at that position, finds the matching
 * database record through the builder's class name, and fills the resources, texts and feature
 * controls. A custom view redraws the builder on every frame. The builder's receivers are
 * registered in init and unregistered in onDestroy.
 */
package com.app.wearwatchface.ui.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.wearwatchface.R;
import com.app.wearwatchface.config.ConfigWatchFaceBuilder;
import com.app.wearwatchface.config.ConfigWearUI;
import com.app.wearwatchface.handler.DatabaseHandler;
import com.app.wearwatchface.handler.WearUIHandler;
import com.app.wearwatchface.helper.WatchFaceBuilder;
import com.app.wearwatchface.helper.WearFeatureRenderer;
import com.app.wearwatchface.interfaces.IViewBlockListener;
import com.app.wearwatchface.interfaces.IWatchfaceSettingChangeListener;
import com.app.wearwatchface.model.WatchFaceConfigInfo;
import com.app.wearwatchface.resources.DialogResources;
import com.app.wearwatchface.resources.WatchShowCaseResources;
import com.gc.module.uibuilder.ViewBuilder;

public class FragmentWatchFaceShowCase extends Fragment {

	/*
	 * View group object 
	 */
	ViewGroup root;
	
	/*
	 * Context for current fragment
	 */
	Context context;

	/*
	 * Fragment position during scrolling.
	 */
	int position;
	
	
	/*
	 * IViewBlockListener to listen click state
	 */
	IViewBlockListener _IViewBlockListener;
	
	
	/*
	 * WatchShowCaseResources object
	 */
	WatchShowCaseResources _WatchShowCaseResources;
	
	/*
	 * DialogResources object 
	 */
	DialogResources _DialogResources;
	
	/*
	 * WatchFaceConfigInfo object
	 */
	WatchFaceConfigInfo watchface_info;
	
	/*
	 *  WatchFaceSettingChange Listener
	 */
	IWatchfaceSettingChangeListener _IWatchfaceSettingChangeListener;
	
	/*
	 * WatchFaceSetup Object
	 */
	WatchFaceBuilder _watchface_builder;
	
	/*
	 * watchface_builder_name
	 */
	String model_name;

	/**
	 * Must be called before the view is created. The position selects both the builder and the
	 * database record, and the listeners are passed on to the resources and the feature renderer.
	 */
	public void initWatchFaceShowCase(Context context,int position,DialogResources _DialogResources,IWatchfaceSettingChangeListener _IWatchfaceSettingChangeListener,IViewBlockListener _IViewBlockListener){
		this.context=context;
		this.position=position;
		this._DialogResources=_DialogResources;
		this._IWatchfaceSettingChangeListener=_IWatchfaceSettingChangeListener;
		this._IViewBlockListener=_IViewBlockListener;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
	
		/*
		 * Get root view.
		 */
		root = (ViewGroup) inflater.inflate(R.layout.template_fragment_watchface_setting_clockshowcase, null);

		// The builder is assigned before init because the WatchFaceView constructor in
		// initShowcaseWatchface calls initBuilder on it.
		_watchface_builder=ConfigWatchFaceBuilder.getWatchFaceShowCaseList(context).get(position);
		
		/*
		 * Initialize required object and setting.
		 */
		init();
		initSetting();

		return root;
	}

	/**
	 * Initialize required object
	 */
	public void init() {
		// The model key is the builder class's simple name up to the first underscore, so a class
		// named Alpha_Round gives Alpha. A name with no underscore is used whole.
		model_name=ConfigWatchFaceBuilder.getWatchFaceShowCaseList(context).get(position).getClass().getSimpleName().split("_")[0];
		
		try {
			// Two lookups run in sequence: the model name gives a watch-face id, and that id gives
			// the full config record.
			watchface_info=DatabaseHandler.getDatabaseInstance(context.getApplicationContext()).getWatchFaceIdByID(DatabaseHandler.getDatabaseInstance(context.getApplicationContext()).getWatchFaceIdByModel(model_name));	
		} catch (Exception e) {
			/*
			 * Close the database and retry the lookup
			 */
			DatabaseHandler.getDatabaseInstance(context.getApplicationContext()).close();
			// The retry runs once after closing the database. If it throws again, the exception
			// leaves init and view creation fails.
			watchface_info=DatabaseHandler.getDatabaseInstance(context.getApplicationContext()).getWatchFaceIdByID(DatabaseHandler.getDatabaseInstance(context.getApplicationContext()).getWatchFaceIdByModel(model_name));	
		}
		
		/*
		 * Initialize resources
		 */
		_WatchShowCaseResources=new WatchShowCaseResources(getActivity(), root,_DialogResources,watchface_info.id,_IViewBlockListener);
		
		
		/*
		 * initShowcaseWatchface
		 */
		initShowcaseWatchface();
		
		/*
		 * Register required preference setting
		 */
		_watchface_builder.registerWatchfaceSettingUpdateReciever();
		
		/*
		 * Register DataUpdate reciever
		 */
		_watchface_builder.registerDataUpdateReciever();
		
	}

	/**
	 * Initialize require setting
	 */
	private void initSetting() {
		
		/*
		 * set brand name and model name information
		 */
		if(watchface_info!=null){
			// Brand, full model and display name are copied only when a record was found.
			_WatchShowCaseResources.txt_watchface_showcase_brandname.setText(watchface_info.brand);
			_WatchShowCaseResources.txt_watchface_showcase_modelname.setText(watchface_info.model_complete);
			_WatchShowCaseResources.txt_fragment_watchface_setting_title.setText(watchface_info.name);
		}
		
		// Builds the feature controls for this position; the setting-change and view-block
		// listeners passed in are what those controls report to.
		WearFeatureRenderer.renderWatchFaceFeature(context,root,_WatchShowCaseResources._MenuResources,_DialogResources,position,_IWatchfaceSettingChangeListener,_IViewBlockListener);
		
	}
	
	
	/*
	 * initShowcaseWatchface
	 */
	private void initShowcaseWatchface() {
		/*
		 * Create WatchFaceView which display animated WatchFaceView
		 */
		WatchFaceView container_watchface=new WatchFaceView(context);
		// The view is added to the container first, then sized and centred through ViewBuilder to
		// the square canvas dimension.
		_WatchShowCaseResources.container_watchface_showcase_watch.addView(container_watchface);
		ViewBuilder container_watchface_builder=new ViewBuilder(container_watchface, WearUIHandler.getUIBuilderInstance(getActivity().getApplicationContext()));
		container_watchface_builder.dimention(ConfigWearUI.MAX_WEAR_CANVAS_DIMENSION);
		container_watchface_builder.setLayoutGravity(new int[]{Gravity.CENTER_HORIZONTAL,Gravity.CENTER_VERTICAL});
		// Later bringToFront calls end up above earlier ones, so the brand name text ends up
		// topmost, above the ropes and the showcase container.
		_WatchShowCaseResources.container_watchface_showcase.bringToFront();
		_WatchShowCaseResources.img_watchface_showcase_rope_left.bringToFront();
		_WatchShowCaseResources.img_watchface_showcase_rope_right.bringToFront();
		_WatchShowCaseResources.txt_watchface_showcase_brandname.bringToFront();
	}
	
	
	@Override
	public void onStop(){
		super.onStop();
		
		
	}
	
	@Override
	public void onDestroy(){
		super.onDestroy();
		
		/*
		 * unregister DataUpdate preference setting
		 */
		try {
			// Each unregister sits in its own empty catch, so a failure in the first still lets
			// the second run, and destroy always completes.
			_watchface_builder.unregisterWatchfaceSettingUpdateReciever();	
		} catch (Exception e) {
		}
		
		/*
		 * unregister DataUpdate reciever
		 */
		try {
			_watchface_builder.unregisterDataUpdateReciever();	
		} catch (Exception e) {
		}
		
	}
	
	
	/*
	 * WatchFaceView: WatchFaceView draw watchface in canvas
	 */
	public class WatchFaceView extends View{

		public WatchFaceView(Context context) {
			// The builder needs a context before its first onDraw, so it is initialised here as
			// the view is built.
			super(context);
			
			/*
			 * Initialize watchface_builder
			 */
			 _watchface_builder.initBuilder(context);
		}
		
		
		
		
		@Override
		@SuppressLint("WrongCall")
		protected void onDraw(Canvas canvas) {
			super.onDraw(canvas);
			
			// The builder draws into a square of the same pixel size used to lay out this view.
			_watchface_builder.onDraw(canvas,WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(ConfigWearUI.MAX_WEAR_CANVAS_DIMENSION),WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(ConfigWearUI.MAX_WEAR_CANVAS_DIMENSION));
			// Invalidating from inside onDraw schedules the next draw at once, so the face
			// animates continuously while the view is attached.
			invalidate();
		}
		
	}	
}
