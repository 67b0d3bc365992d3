package com.app.wearwatchface.ui.fragments;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.wearwatchface.R;
import com.app.wearwatchface.handler.BillboardAdsHandler;
import com.app.wearwatchface.interfaces.IViewBlockListener;
import com.app.wearwatchface.resources.DialogResources;
import com.app.wearwatchface.resources.FragmentAppSettingResources;

/**
 * initFragmentAppSetting must be called before the view is created. The context it stores is used
 * by initSetting and onResume.
 */
public class FragmentAppSetting extends Fragment implements View.OnClickListener,
		IViewBlockListener {
	
	
	/*
	 * Fragment app_setting root view
	 */
	View rootView;

	/*
	 * Activity objects reference
	 */
	Activity context;
	
	/*
	 * dialog objects reference
	 */
	DialogResources _dialog_resources;
	
	
	/*
	 * Fragment app_setting resources
	 */
	FragmentAppSettingResources _FragmentAppSettingResources;

	
	
	/**
	 * Initialize the fragment's required instances
	 * @param context
	 * @param _DialogResources
	 */
	public void initFragmentAppSetting(Activity context,DialogResources _DialogResources){
		this.context=context;
		this._dialog_resources=_DialogResources;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
	    super.onCreateView(inflater, container, savedInstanceState);
	    
	    // attachToRoot is false because the fragment manager attaches the returned view itself.
	    rootView=inflater.inflate(R.layout.fragment_app_setting, container,false);
	    
	    /*
	     * Initialize require objects
	     */
	    init();
	    
	    /*
	     * Initialize require setting
	     */
	    initSetting();
	    
	    // initSetting has created _FragmentAppSettingResources by this point, and onResume depends
	    // on that.
	    return rootView;
	}

	/*
	 * initialize the required objects and setting
	 */
	private void initSetting() {
		/*
	     * Initialize fragment resources
	     */
	    _FragmentAppSettingResources=new FragmentAppSettingResources(context,rootView);
	}
	
	
	/*
	 * initialize required UI setting/design layout setting/event listener
	 */
	private void init() {
		
	}

	@Override
	public void onClick(View v) {

	}

	@Override
	public void enableDisableView(boolean isViewEnable) {

	}
	
	@Override
	public void onResume(){
		super.onResume();
		
		/*
		 * ADS: Load billboard ads
		 */
		
		BillboardAdsHandler.initBillboardAd(context,_FragmentAppSettingResources._moredesign_resources.img_fragment_app_setting_menu_shop_billboard);
		// Ads are set up and rendered on every resume and stopped in onPause, so they only run
		// while the fragment is in the foreground.
		BillboardAdsHandler.renderBillboardAds();
		
		
	}
	
	@Override
	public void onPause(){
		super.onPause();
		
		/*
		 * ADS: Stop ads
		 */
		BillboardAdsHandler.stopBillboardAds();
		
	}
	
	
	@Override
	public void onDestroy(){
		// onPause has already run on a normal teardown, so stopBillboardAds is called a second
		// time here.
		super.onDestroy();
		
		/*
		 * ADS: Stop ads
		 */
		BillboardAdsHandler.stopBillboardAds();
		
	}
	
	/**
	 * Render billboard ad listing
	 */
	public void renderBillboardAdList(){
		/*
		 * ADS: Load billboard ads
		 */
		
		BillboardAdsHandler.initBillboardAd(context,_FragmentAppSettingResources._moredesign_resources.img_fragment_app_setting_menu_shop_billboard);
		// This repeats the onResume steps and needs onCreateView to have run first; until then
		// _FragmentAppSettingResources is null.
		BillboardAdsHandler.renderBillboardAds();
		
	}
}
