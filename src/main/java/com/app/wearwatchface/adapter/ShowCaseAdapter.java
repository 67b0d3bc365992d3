/*
 * Supplies the pages of a fragment pager with watch-face showcases, one FragmentWatchFaceShowCase
 * per page. The page count is the size of ConfigWatchFaceBuilder.getWatchFaceShowCaseList for the
 * context. getItem creates and initialises each fragment with its position, the dialog resources
 * and both listeners, then records it in list_showcase_watch_fragment.
 */
package com.app.wearwatchface.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.app.wearwatchface.config.ConfigWatchFaceBuilder;
import com.app.wearwatchface.interfaces.IViewBlockListener;
import com.app.wearwatchface.interfaces.IWatchfaceSettingChangeListener;
import com.app.wearwatchface.resources.DialogResources;
import com.app.wearwatchface.ui.fragments.FragmentWatchFaceShowCase;

import java.util.ArrayList;

public class ShowCaseAdapter extends FragmentPagerAdapter
{

	private Context _context;
	DialogResources _DialogResources;
	IWatchfaceSettingChangeListener _IWatchfaceSettingChangeListener;
	IViewBlockListener _IViewBlockListener;

	/**
	 * Grows by one on every getItem call, in creation order, so entry i is page i only if the
	 * pager created the pages in order.
	 */
	public ArrayList<FragmentWatchFaceShowCase> list_showcase_watch_fragment;

	public ShowCaseAdapter(Context context, FragmentManager fm, DialogResources DialogResources,
			IWatchfaceSettingChangeListener WatchfaceSettingChangeListener, IViewBlockListener ViewBlockListener)
	{

		super(fm);
		_context = context;
		_DialogResources = DialogResources;
		_IWatchfaceSettingChangeListener = WatchfaceSettingChangeListener;
		_IViewBlockListener = ViewBlockListener;

		list_showcase_watch_fragment = new ArrayList<FragmentWatchFaceShowCase>();

	}

	@Override
	public Fragment getItem(int position)
	{

		FragmentWatchFaceShowCase _instance = new FragmentWatchFaceShowCase();
		_instance.initWatchFaceShowCase(_context, position, _DialogResources, _IWatchfaceSettingChangeListener,
				_IViewBlockListener);

		list_showcase_watch_fragment.add(_instance);

		return _instance;
	}

	@Override
	public int getCount()
	{
		// The count is recomputed from the config list on each call rather than cached.
		return ConfigWatchFaceBuilder.getWatchFaceShowCaseList(_context).size();
	}

}
