package com.app.wearwatchface.helper;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * The showcase's and the tutorial's pager: as tall as its tallest page.
 */
public class WatchfacePager extends ViewPager {

	public WatchfacePager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// the first pass adds the pages, the second makes the pager as tall as they are
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int height = 0;
		for (int k = 0; k < getChildCount(); k++) {
			View child = getChildAt(k);
			child.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
			height = Math.max(height, child.getMeasuredHeight());
		}
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
	}
}
