package com.app.wearwatchface.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.wearwatchface.R;
import com.app.wearwatchface.handler.AppUIDrawableHandler;
import com.app.wearwatchface.interfaces.IViewBlockListener;
import com.app.wearwatchface.model.TutorialInfo;
import com.app.wearwatchface.resources.DialogResources;
import com.app.wearwatchface.resources.FragmentTutorialResources;

/**
 * initFragmentTutorial must be called before the view is created. The context must be an Activity,
 * because init() casts it to one.
 */
public class FragmentTutorial extends Fragment {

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
	 * FragmentTutorialResources object
	 */
	FragmentTutorialResources _FragmentTutorialResources;
	
	/*
	 * DialogResources object 
	 */
	DialogResources _DialogResources;
		
	/*
	 * IViewBlockListener object to block screen while performing the specific task
	 */
	IViewBlockListener _IViewBlockListener;
	
	/*
	 * Tutorial page information
	 */
	TutorialInfo _TutorialInfo;
	

	public void initFragmentTutorial(Context context,TutorialInfo _TutorialInfo,int position,DialogResources _DialogResources,IViewBlockListener _IViewBlockListener){
		this.context=context;
		this.position=position;
		this._TutorialInfo=_TutorialInfo;
		this._DialogResources=_DialogResources;
		this._IViewBlockListener=_IViewBlockListener;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
	
		/*
		 * Get root view.
		 */
		root = (ViewGroup) inflater.inflate(R.layout.template_fragment_tutorial, null);

		/*
		 * Initialize required object and setting.
		 */
		init();
		// initSetting uses the resources created in init(), so the order matters.
		initSetting();

		return root;
	}


	/**
	 * Initialize required object
	 */
	private void init() {
		/*
		 * Initialize resources
		 */
		_FragmentTutorialResources=new FragmentTutorialResources((Activity) context, root);
		
	}

	/**
	 * Initialize require setting
	 */
	private void initSetting() {
	
		// The asset image is set as the view background, so it is scaled to the view's bounds.
		_FragmentTutorialResources.img_tutorial_image.setBackground(AppUIDrawableHandler.getImageFromAssets(context, _TutorialInfo.image_path));
	}

	private void initShowcaseWatchface() {
	}
}
