/*
 * Lists other watch designs: an adapter receives every watch ad record from the database together
 * with a container view, and draws the records into it. The host must call
 * initFragmentMoreDesignList before the view is created, because onCreateView hands that context
 * to the resources and the adapter. refereshMoreDesignList re-reads the records into the same
 * adapter and renders it again. A broadcast receiver can be registered on the host activity to
 * react to update actions carried as an int extra.
 */
package com.app.wearwatchface.ui.fragments;

import android.app.Activity;
import android.app.Fragment;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.app.wearwatchface.R;
import com.app.wearwatchface.adapter.MoreDesignAppListAdapter;
import com.app.wearwatchface.handler.DatabaseHandler;
import com.app.wearwatchface.handler.KeysStringHandler;
import com.app.wearwatchface.keys.KeysInteger;
import com.app.wearwatchface.resources.FragmentMoreDesignListResources;

public class FragmentMoreDesignList extends Fragment {
    
	/*
	 * Fragment more design root view
	 */
	View rootView;
	
	/*
	 * Activity objects reference
	 */
	Activity context;

	/*
	 * Fragment more design resources
	 */
	FragmentMoreDesignListResources _FragmentMoreDesignListResources;
	
	/*
	 * Update data notification listener
	 */
	private BroadcastReceiver _recieverDataUpdate;
	
	/*
	 * MoreDesignListAdapter
	 */
	MoreDesignAppListAdapter _MoreDesignAppListAdapter;
	
	/**
	 * Initialize the fragment's required instances
	 * @param context
	 */
	public void initFragmentMoreDesignList(Activity context){
		// Stored only, not checked; init later dereferences it, so a missing call fails on the
		// first onCreateView.
		this.context=context;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
	    super.onCreateView(inflater, container, savedInstanceState);
	    
	    // The layout is inflated with attachToRoot false; the fragment system attaches the
	    // returned view to the container itself.
	    rootView=inflater.inflate(R.layout.fragment_moredesign_list, container,false);	    
	    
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
	 * initialize the required setting
	 */
	private void initSetting() {
	}

	/*
	 * initialize required UI setting/design layout setting/event listener
	 */
	private void init() {
		 /*
	      * Initialize resources
	      */
		_FragmentMoreDesignListResources=new FragmentMoreDesignListResources(context,rootView);
		
		/*
		 * Initialize MoredesignAppListAdapter
		 */
		_MoreDesignAppListAdapter=new MoreDesignAppListAdapter(context,DatabaseHandler.getDatabaseInstance(context).getAllWatchAdInfo(),_FragmentMoreDesignListResources.container_fragment_moredesign);
		// Renders immediately with the records read at view creation; later changes appear only
		// through refereshMoreDesignList.
		_MoreDesignAppListAdapter.renderView();
		
	}
	
	/**
	 * Unregiser DataUpdateNotification reciever
	 */
	private void unregisterDataUpdateNotificationReciever(){
		// The receiver is unregistered from the same host activity that
		// registerDataUpdateNotificationReciever registered it on. Android throws
		// IllegalArgumentException if that registration never happened.
		getActivity().unregisterReceiver(_recieverDataUpdate);
	}
	
	/**
	 * Register Broadcast Reciever to listen DataUpdate Update changes
	 */
	
	private void registerDataUpdateNotificationReciever(){
		// Matches only ACTION_MAIN intents, so data-update senders must broadcast with that action
		// and put the update code in the extra read below.
		final IntentFilter intentFilter = new IntentFilter(Intent.ACTION_MAIN);
		
    	_recieverDataUpdate= new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				/*
				 * Get action id of the broadcast
				 */
				int broadcast_action=intent.getExtras().getInt(KeysStringHandler.getInstance().KEY_BROADCAST_UPDATE_DATA);
				
				if(broadcast_action==KeysInteger.KEY_BROADCAST_ACTION_UPDATE_WEATHER){
					
				}
				// An update to watch ads is shown as a long toast on the receiving context.
				if(broadcast_action==KeysInteger.KEY_BROADCAST_ACTION_UPDATE_WATCHAD){
					Toast.makeText(context, "AD UPDATE", Toast.LENGTH_LONG).show();
				}
				
			}
		};
			getActivity().registerReceiver(_recieverDataUpdate, intentFilter);
		
	}

	
	/**
	 * Render more design app list.
	 */
	public void refereshMoreDesignList(){
		// The adapter is null until onCreateView has run, so a refresh that arrives before the
		// view exists is skipped instead of failing.
		if(_MoreDesignAppListAdapter!=null){
			// Replaces the adapter's list with a fresh database read before rendering, so
			// renderView always draws the current records.
			_MoreDesignAppListAdapter.list_moredesign=DatabaseHandler.getDatabaseInstance(context).getAllWatchAdInfo();
			_MoreDesignAppListAdapter.renderView();
		}
		
	}
	
}
