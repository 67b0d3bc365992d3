/*
 * Hosts the watch-face settings screen. After initFragmentWatchfaceSetting supplies the activity,
 * the dialog resources and a new WearShowCaseRenderer, onCreateView inflates the layout and wraps
 * it in resources. It then has the renderer draw the showcase, passing this fragment as both the
 * setting-change and the view-block listener. When a setting changes, the fragment finds the watch
 * face that owns that setting and forwards both ids to WearFeatureHandler.
 */
package com.app.wearwatchface.ui.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.wearwatchface.R;
import com.app.wearwatchface.handler.DatabaseHandler;
import com.app.wearwatchface.handler.WearFeatureHandler;
import com.app.wearwatchface.helper.WearShowCaseRenderer;
import com.app.wearwatchface.interfaces.IViewBlockListener;
import com.app.wearwatchface.interfaces.IWatchfaceSettingChangeListener;
import com.app.wearwatchface.resources.DialogResources;
import com.app.wearwatchface.resources.FragmentWatchfaceSettingResources;

public class FragmentWatchfaceSetting extends Fragment implements View.OnClickListener,IWatchfaceSettingChangeListener,IViewBlockListener {
	
	
	/*
	 * Fragment WatchfaceSetting root view
	 */
	View rootView;

	/*
	 * Activity objects reference
	 */
	FragmentActivity context;
	
	/*
	 * dialog objects reference
	 */
	DialogResources _dialog_resources;
	
	/*
	 * FragmentWatchfaceSettingResources object
	 */
	FragmentWatchfaceSettingResources _FragmentWatchfaceSettingResources;
	/*
	 * WearShowCaseRenderer object
	 */
	WearShowCaseRenderer _WearShowCaseRenderer;
	
	/**
	 * Initialize the fragment's required instances
	 * @param context
	 * @param _DialogResources
	 */
	public void initFragmentWatchfaceSetting(FragmentActivity context,DialogResources _DialogResources){
		this.context=context;
		this._dialog_resources=_DialogResources;
		// The renderer exists only after this call, so it must run before onCreateView or
		// initSetting has nothing to render with.
		_WearShowCaseRenderer=new WearShowCaseRenderer();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
	    super.onCreateView(inflater, container, savedInstanceState);
	    
	    // Inflated without attaching; init wraps this root in the settings resources before
	    // initSetting renders into it.
	    rootView=inflater.inflate(R.layout.fragment_watchface_setting, container,false);
	    
	    /*
	     * Initialize require objects
	     */
	    init();
	    
	    /*
	     * Initialize require setting
	     */
	    initSetting();
	    
	    return rootView;
	}

	/*
	 * initialize the required objects
	 */
	private void init() {
		/*
		 * Initialize Resources
		 */
		_FragmentWatchfaceSettingResources=new FragmentWatchfaceSettingResources(context,rootView);
		
	}
	
	/*
	 * To initialize the require parameter and setting
	 */
	private void initSetting(){
		
		/*
		 * Render watchface from initial position
		 */
		_WearShowCaseRenderer.renderWatchFaceShowCase(context, rootView, _FragmentWatchfaceSettingResources, _dialog_resources,this,this);
	
		
	}


	@Override
	public void onClick(View v) {

	}

	@Override
	public void enableDisableView(boolean isViewEnable) {

	}
	
	@Override
	public void onWatchSettingChange(int _watchface_setting_id) {
		// Maps the changed setting to its parent watch face by reading the setting record and
		// taking its watchface_id field.
		long watchface_id=DatabaseHandler.getDatabaseInstance(context).getWatchFaceSettingByID(_watchface_setting_id).watchface_id;
		// Both ids are forwarded so the handler can apply the setting to the watch face it belongs
		// to.
		WearFeatureHandler.onWatchSettingChange(context,_watchface_setting_id,watchface_id);
	}

	@Override
	public void onResume(){
		super.onResume();
	}
}
