/*
 * Supplies the pages of a fragment pager with tutorial steps, one FragmentTutorial per
 * TutorialInfo in the list. getItem creates a new fragment and initialises it with the entry at
 * that position, the position itself, the dialog resources and the block listener.
 */
package com.app.wearwatchface.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.app.wearwatchface.interfaces.IViewBlockListener;
import com.app.wearwatchface.model.TutorialInfo;
import com.app.wearwatchface.resources.DialogResources;
import com.app.wearwatchface.ui.fragments.FragmentTutorial;

import java.util.ArrayList;

public class TutorialShowcaseAdapter extends FragmentPagerAdapter
{
	private Context _context;

	ArrayList<TutorialInfo> list_watchface_tutorial_info;

	DialogResources _DialogResources;
	IViewBlockListener _IViewBlockListener;

	public TutorialShowcaseAdapter(Context context, FragmentManager fm, ArrayList<TutorialInfo> list_watchface_tutorial_info,
			DialogResources DialogResources, IViewBlockListener ViewBlockListener)
	{
		super(fm);
		_context = context;

		// Keeps the caller's list reference, so later changes to that list change getCount and the
		// entries getItem reads.
		this.list_watchface_tutorial_info = list_watchface_tutorial_info;

		_DialogResources = DialogResources;
		_IViewBlockListener = ViewBlockListener;
	}

	@Override
	public Fragment getItem(int position)
	{

		FragmentTutorial _instance = new FragmentTutorial();
		// get(position) needs position below the list size; getCount returns that size, which
		// keeps the pager within range.
		_instance.initFragmentTutorial(_context, list_watchface_tutorial_info.get(position), position, _DialogResources, _IViewBlockListener);

		return _instance;
	}

	@Override
	public int getCount()
	{
		return list_watchface_tutorial_info.size();
	}
}
