/*
 * Fills a tutorial dialog's ViewPager with one page per TutorialInfo and keeps its paging dots and
 * left and right arrows in step with the selected page. renderTutorial configures the controls for
 * the page count, installs the adapter, draws the state for page 0, and registers a listener that
 * redraws the state through renderTutorialInfo on every page change. The views all come from the
 * tutorial dialog resources inside DialogResources.
 */
package com.app.wearwatchface.helper;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.app.wearwatchface.adapter.TutorialShowcaseAdapter;
import com.app.wearwatchface.handler.AppUIDrawableHandler;
import com.app.wearwatchface.handler.KeysStringHandler;
import com.app.wearwatchface.interfaces.IViewBlockListener;
import com.app.wearwatchface.model.TutorialInfo;
import com.app.wearwatchface.resources.DialogResources;
import com.module.utilityfunctionlib.UtilsUI;

import java.util.ArrayList;

public class TutorialRenderer {

	public static void renderTutorial(final FragmentActivity context, final ArrayList<TutorialInfo> list_watchface_tutorial_info,
			final int watchface_id, final DialogResources _DialogResources, final IViewBlockListener _IViewBlockListener) {

		// A single page needs no paging, so both arrows and the dot row are hidden once here;
		// renderTutorialInfo leaves the arrows alone when there is only one page.
		if (list_watchface_tutorial_info.size() == 1) {
			_DialogResources._tutorial_dialog_resources.img_dialog_tutorial_paging_arrow_left.setVisibility(View.GONE);
			_DialogResources._tutorial_dialog_resources.img_dialog_tutorial_paging_arrow_right.setVisibility(View.GONE);
			_DialogResources._tutorial_dialog_resources.container_dialog_tutorial_paging_bottom.setVisibility(View.GONE);
		} else {
			_DialogResources._tutorial_dialog_resources.container_dialog_tutorial_paging_bottom.setVisibility(View.VISIBLE);
			_DialogResources._tutorial_dialog_resources.renderPagingDots(list_watchface_tutorial_info.size());
		}

		TutorialShowcaseAdapter _TutorialShowcaseAdapter = new TutorialShowcaseAdapter(context, context.getSupportFragmentManager(),
				list_watchface_tutorial_info, _DialogResources, _IViewBlockListener);

		_DialogResources._tutorial_dialog_resources.pager_tutorial.setAdapter(_TutorialShowcaseAdapter);
		// Starts on page 0, so the dots and arrows are drawn for position 0 directly below instead
		// of waiting for a page change.
		_DialogResources._tutorial_dialog_resources.pager_tutorial.setCurrentItem(0);

		_TutorialShowcaseAdapter.notifyDataSetChanged();

		renderTutorialInfo(context, list_watchface_tutorial_info, 0, _DialogResources);

		_DialogResources._tutorial_dialog_resources.pager_tutorial.setPageTransformer(false, new ViewPager.PageTransformer() {
			@Override
			public void transformPage(View view, float position) {
				// Only pages more than one width to the right are made transparent; every other
				// position gets alpha 1.
				if (position < -1) { // [-Infinity,-1)
					// This page is way off-screen to the left.
					view.setAlpha(1);

				} else if (position <= 1) { // [-1,1]
					// Pages in view are shown in full, including one faded out while it was off to
					// the right.
					view.setAlpha(1);

				} else { // (1,+Infinity]
					// This page is way off-screen to the right.
					view.setAlpha(0);
				}
			}
		});

		_DialogResources._tutorial_dialog_resources.pager_tutorial.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageSelected(int position) {
				// Redraws the dots and arrows for the newly selected page.
				renderTutorialInfo(context, list_watchface_tutorial_info, position, _DialogResources);
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
	}

	/**
	 * Finds each dot by the tag TAG_TUTORIAL_PAGING_DOT followed by its index (the third page's
	 * dot is the prefix followed by "2") in the activity's root view, so context must be an
	 * Activity. A dot that is not found is skipped.
	 */
	private static void renderTutorialInfo(Context context, ArrayList<TutorialInfo> list_watchface_tutorial_info, int position,
			DialogResources _DialogResources) {
		for (int k = 0; k < list_watchface_tutorial_info.size(); k++) {
			ImageView paging_dot = (ImageView) UtilsUI.getRootView((Activity) context).findViewWithTag(
					KeysStringHandler.getInstance().TAG_TUTORIAL_PAGING_DOT + k);
			if (paging_dot != null) {
				if (k == position) {
					AppUIDrawableHandler.addTutorialPagingDotBackground((Activity) context, paging_dot, true);
				} else {
					AppUIDrawableHandler.addTutorialPagingDotBackground((Activity) context, paging_dot, false);
				}
			}
		}

		// With more than one page, the first page hides the left arrow and the last page hides the
		// right arrow.
		if (list_watchface_tutorial_info.size() > 1) {
			// With two pages, position 0 shows only the right arrow and position 1 shows only the
			// left. With three or more, middle positions show both arrows.
			if (position == 0) {
				_DialogResources._tutorial_dialog_resources.img_dialog_tutorial_paging_arrow_left.setVisibility(View.GONE);
				_DialogResources._tutorial_dialog_resources.img_dialog_tutorial_paging_arrow_right.setVisibility(View.VISIBLE);
			} else if (position == list_watchface_tutorial_info.size() - 1) {
				_DialogResources._tutorial_dialog_resources.img_dialog_tutorial_paging_arrow_left.setVisibility(View.VISIBLE);
				_DialogResources._tutorial_dialog_resources.img_dialog_tutorial_paging_arrow_right.setVisibility(View.GONE);
			} else {
				_DialogResources._tutorial_dialog_resources.img_dialog_tutorial_paging_arrow_left.setVisibility(View.VISIBLE);
				_DialogResources._tutorial_dialog_resources.img_dialog_tutorial_paging_arrow_right.setVisibility(View.VISIBLE);
			}
		}
	}
}
