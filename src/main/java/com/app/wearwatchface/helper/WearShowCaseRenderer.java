/*
 * Sets up the watch-face showcase pager on the settings screen and keeps its paging dots and its
 * left and right arrows in step with the selected page. renderWatchFaceShowCase attaches a
 * ShowCaseAdapter, shows page 0 and listens for page changes. Each selection calls
 * renderWatchFaceShowCaseInfo, which reads the same showcase list from ConfigWatchFaceBuilder to
 * count pages and find the selected one. Dots are found by tag in parentRootView, and arrows come
 * from the passed resources holder.
 */
package com.app.wearwatchface.helper;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.app.wearwatchface.adapter.ShowCaseAdapter;
import com.app.wearwatchface.config.ConfigWatchFaceBuilder;
import com.app.wearwatchface.handler.AppUIDrawableHandler;
import com.app.wearwatchface.handler.DatabaseHandler;
import com.app.wearwatchface.handler.KeysStringHandler;
import com.app.wearwatchface.interfaces.IViewBlockListener;
import com.app.wearwatchface.interfaces.IWatchfaceSettingChangeListener;
import com.app.wearwatchface.resources.DialogResources;
import com.app.wearwatchface.resources.FragmentWatchfaceSettingResources;

public class WearShowCaseRenderer {

	public ShowCaseAdapter _showCaseAdapter;

	public void renderWatchFaceShowCase(final FragmentActivity context, final View parentRootView, final FragmentWatchfaceSettingResources _FragmentWatchfaceSettingResources, final DialogResources _DialogResources,
			IWatchfaceSettingChangeListener _IWatchfaceSettingChangeListener, IViewBlockListener _IViewBlockListener) {

		// With a single showcase page there is nothing to page to, so both arrows and the bottom
		// dot row are hidden here once. renderWatchFaceShowCaseInfo does not touch the arrows in
		// that case, so they stay hidden.
		if (ConfigWatchFaceBuilder.getWatchFaceShowCaseList(context).size() == 1) {
			_FragmentWatchfaceSettingResources.img_watchface_paging_arrow_left.setVisibility(View.GONE);
			_FragmentWatchfaceSettingResources.img_watchface_paging_arrow_right.setVisibility(View.GONE);
			_FragmentWatchfaceSettingResources.container_watchface_paging_bottom.setVisibility(View.GONE);
		}

		_showCaseAdapter = new ShowCaseAdapter(context, context.getSupportFragmentManager(), _DialogResources, _IWatchfaceSettingChangeListener, _IViewBlockListener);
		_FragmentWatchfaceSettingResources.container_watchface_paging.setAdapter(_showCaseAdapter);
		_FragmentWatchfaceSettingResources.container_watchface_paging.setCurrentItem(0);

		// The page listener is attached only after setCurrentItem(0), so this direct call draws
		// the dots and arrows for the first page.
		renderWatchFaceShowCaseInfo(context, parentRootView, 0, _FragmentWatchfaceSettingResources);

		_FragmentWatchfaceSettingResources.container_watchface_paging.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				renderWatchFaceShowCaseInfo(context, parentRootView, position, _FragmentWatchfaceSettingResources);
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
	}

	private void renderWatchFaceShowCaseInfo(final Context context, View parentRootView, int position, FragmentWatchfaceSettingResources _FragmentWatchfaceSettingResources) {
		// The model name is the class's simple name up to the first underscore. For example, a
		// class named Round_Face gives Round, and a name with no underscore is used whole.
		String model_name = ConfigWatchFaceBuilder.getWatchFaceShowCaseList(context).get(position).getClass().getSimpleName().split("_")[0];
		DatabaseHandler.getDatabaseInstance(context.getApplicationContext()).getWatchFaceIdByID(DatabaseHandler.getDatabaseInstance(context.getApplicationContext()).getWatchFaceIdByModel(model_name));

		// Marks as selected only the dot whose index equals position, and marks every other dot as
		// unselected. Each dot is looked up by TAG_PAGING_DOT followed by its index.
		for (int k = 0; k < ConfigWatchFaceBuilder.getWatchFaceShowCaseList(context).size(); k++) {
			ImageView paging_dot = (ImageView) parentRootView.findViewWithTag(KeysStringHandler.getInstance().TAG_PAGING_DOT + k);
			if (position == k) {
				AppUIDrawableHandler.addPagingDotBackground(context, paging_dot, true);
			} else {
				AppUIDrawableHandler.addPagingDotBackground(context, paging_dot, false);
			}
		}
		// With three pages, position 0 hides the left arrow and shows the right one. Position 2
		// shows the left arrow and hides the right one. Position 1 shows both.
		if (ConfigWatchFaceBuilder.getWatchFaceShowCaseList(context).size() > 1) {
			if (position == 0) {
				_FragmentWatchfaceSettingResources.img_watchface_paging_arrow_left.setVisibility(View.GONE);
				_FragmentWatchfaceSettingResources.img_watchface_paging_arrow_right.setVisibility(View.VISIBLE);
			} else if (position == ConfigWatchFaceBuilder.getWatchFaceShowCaseList(context).size() - 1) {
				_FragmentWatchfaceSettingResources.img_watchface_paging_arrow_left.setVisibility(View.VISIBLE);
				_FragmentWatchfaceSettingResources.img_watchface_paging_arrow_right.setVisibility(View.GONE);
			} else {
				_FragmentWatchfaceSettingResources.img_watchface_paging_arrow_left.setVisibility(View.VISIBLE);
				_FragmentWatchfaceSettingResources.img_watchface_paging_arrow_right.setVisibility(View.VISIBLE);
			}
		}

	}

}
