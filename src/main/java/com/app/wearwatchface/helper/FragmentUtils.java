/*
 * Manages three settings fragments that all live in one container and are switched by showing one
 * and hiding the rest, rather than by replacing them. initFragments creates and initialises the
 * fragments, adds each one in a hidden state, and records them in the static list_fragment_added.
 * After that, showFragment, reAddFragment and the two refresh helpers address fragments by their
 * index in that list. Each transaction catches IllegalStateException, which commit throws after
 * the activity has saved its state, so in that case the change is logged and dropped.
 */
package com.app.wearwatchface.helper;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.app.wearwatchface.R;
import com.app.wearwatchface.resources.DialogResources;
import com.app.wearwatchface.ui.fragments.FragmentAppSetting;
import com.app.wearwatchface.ui.fragments.FragmentMoreDesignList;
import com.app.wearwatchface.ui.fragments.FragmentWatchfaceSetting;

import java.util.ArrayList;

public class FragmentUtils {

	/**
	 * Index order is fixed by initFragments: 0 is app setting, 1 is more designs, and 2 is watch
	 * face setting. It stays null until initFragments runs.
	 */
	public static ArrayList<Fragment> list_fragment_added;

	/**
	 * Sets the arguments when a bundle is given, adds the fragment under the tag if it is not
	 * already added, and always hides it. The fragment becomes visible only through showFragment.
	 */
	public static void pushFragment(Activity activity, int container_id, Fragment fragment, Bundle bundle, String tag, boolean addToBackStack,
			boolean animate) {
		try {
			if (fragment != null) {
				if (bundle != null) {
					fragment.setArguments(bundle);
				}
				FragmentManager fragmentManager = activity.getFragmentManager();
				FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
				if (!fragment.isAdded()) {
					fragmentTransaction.add(container_id, fragment, tag);
				}
				fragmentTransaction.hide(fragment);
				fragmentTransaction.commit();
			}
		} catch (IllegalStateException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Shows the fragment at position and hides every other one, all in one commit. It needs
	 * initFragments to have run, and a position outside 0..size-1 throws
	 * IndexOutOfBoundsException, which is not caught.
	 */
	public static void showFragment(Activity activity, int position) {
		try {
			FragmentManager fragmentManager = activity.getFragmentManager();
			FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
			fragmentTransaction.show(list_fragment_added.get(position));
			for (int k = 0; k < list_fragment_added.size(); k++) {
				if (k != position) {
					fragmentTransaction.hide(list_fragment_added.get(k));
				}
			}
			fragmentTransaction.commit();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Adds the fragment back to R.id.container_fragment with its class simple name as the tag,
	 * which matches the tags used in initFragments. If the fragment is already added, it commits
	 * an empty transaction.
	 */
	public static void reAddFragment(Activity activity, int position) {
		try {
			FragmentManager fragmentManager = activity.getFragmentManager();
			FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
			if (!list_fragment_added.get(position).isAdded()) {
				fragmentTransaction.add(R.id.container_fragment, list_fragment_added.get(position), list_fragment_added.get(position).getClass()
						.getSimpleName());
			}
			fragmentTransaction.commit();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The fragments are added in the order watch face, more designs, app setting, but they are
	 * stored in the reverse order. Positions passed to the other methods follow the list order,
	 * not the add order.
	 */
	public static void initFragments(FragmentActivity context, DialogResources _DialogResources) {
		list_fragment_added = new ArrayList<Fragment>();
		FragmentAppSetting fragment_app_setting = new FragmentAppSetting();
		fragment_app_setting.initFragmentAppSetting(context, _DialogResources);
		FragmentMoreDesignList fragment_moredesign_setting = new FragmentMoreDesignList();
		fragment_moredesign_setting.initFragmentMoreDesignList(context);
		FragmentWatchfaceSetting fragment_watchface_setting = new FragmentWatchfaceSetting();
		fragment_watchface_setting.initFragmentWatchfaceSetting(context, _DialogResources);

		FragmentUtils.pushFragment(context, R.id.container_fragment, fragment_watchface_setting, null, fragment_watchface_setting.getClass()
				.getSimpleName(), false, true);
		FragmentUtils.pushFragment(context, R.id.container_fragment, fragment_moredesign_setting, null, fragment_moredesign_setting.getClass()
				.getSimpleName(), false, true);
		FragmentUtils.pushFragment(context, R.id.container_fragment, fragment_app_setting, null, fragment_app_setting.getClass().getSimpleName(),
				false, true);
		list_fragment_added.add(fragment_app_setting);
		list_fragment_added.add(fragment_moredesign_setting);
		list_fragment_added.add(fragment_watchface_setting);
	}

	/**
	 * Relies on index 0 holding a FragmentAppSetting; a different list order would throw
	 * ClassCastException.
	 */
	public static void renderBillboardAdList() {
		if (list_fragment_added != null) {
			FragmentAppSetting _fragment_app_setting = (FragmentAppSetting) list_fragment_added.get(0);
			_fragment_app_setting.renderBillboardAdList();
		}
	}

	public static void refereshMoreDesignList() {
		if (list_fragment_added != null) {
			FragmentMoreDesignList _fragment_moredesign_setting = (FragmentMoreDesignList) list_fragment_added.get(1);
			_fragment_moredesign_setting.refereshMoreDesignList();
		}
	}

}
