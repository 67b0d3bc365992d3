/*
 * Shows image tutorials for a watch face through a dialog. Each method fetches a TutorialInfo list
 * for the watch face id from the AppContentHandler singleton, then hands it, with the dialog
 * resources and block listener, to TutorialRenderer.renderTutorial. The methods differ only in
 * which list they load.
 */
package com.app.wearwatchface.handler;

import android.support.v4.app.FragmentActivity;

import com.app.wearwatchface.helper.TutorialRenderer;
import com.app.wearwatchface.interfaces.IViewBlockListener;
import com.app.wearwatchface.model.TutorialInfo;
import com.app.wearwatchface.resources.DialogResources;

import java.util.ArrayList;

public class WearTutorialHandler 
{
    
	/**
	 * description: render the wear upgrade version 
	 * 
	 * @param context
	 * @param watchface_id
	 * @param _DialogResources
	 * @param _IViewBlockListener
	 */
	public static void renderWearUpgradeVersion(final FragmentActivity context,int watchface_id,final DialogResources _DialogResources,final IViewBlockListener _IViewBlockListener)
	{
	    // This list holds the upgrade-version images for this watch face.
	    ArrayList<TutorialInfo> list_watchface_tutorial_info = AppContentHandler.getAppContentInfoInstance().getAllUpgradeVersionImagesList(context,watchface_id);
	    TutorialRenderer.renderTutorial(context, list_watchface_tutorial_info, watchface_id,_DialogResources,_IViewBlockListener);
	}
	
	/**
	 * Same flow as renderWearUpgradeVersion, but it loads the how-it-works image list instead.
	 */
	public static void renderHowItWorks(final FragmentActivity context,int watchface_id,final DialogResources _DialogResources,final IViewBlockListener _IViewBlockListener)
	{
	    ArrayList<TutorialInfo> list_watchface_tutorial_info = AppContentHandler.getAppContentInfoInstance().getAllHowItWorksImagesList(context,watchface_id);
        TutorialRenderer.renderTutorial(context, list_watchface_tutorial_info, watchface_id,_DialogResources,_IViewBlockListener);
	}
	
}
