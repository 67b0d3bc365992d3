/*
 * Stand-in for the maker's UI builder library (com.gc.module.uibuilder): sets the size, margins,
 * paddings, gravity and text size of one view, given in design units, in pixels.
 */
package com.gc.module.uibuilder;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ViewBuilder {

	View view;
	UIMappingInfo mapping;

	public ViewBuilder(View view, UIBuilder builder) {
		this.view = view;
		this.mapping = builder._uiUiMappingInfo;
	}

	/** The view's layout params, created when it has none yet. */
	private ViewGroup.LayoutParams params() {
		ViewGroup.LayoutParams params = view.getLayoutParams();
		if (params == null) {
			params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		}
		return params;
	}

	private void apply(ViewGroup.LayoutParams params) {
		view.setLayoutParams(params);
	}

	public void width(int units) {
		ViewGroup.LayoutParams params = params();
		params.width = mapping.getPX(units);
		apply(params);
	}

	public void height(int units) {
		ViewGroup.LayoutParams params = params();
		params.height = mapping.getPY(units);
		apply(params);
	}

	/** A height scaled as widths are. */
	public void heightAsWidth(int units) {
		ViewGroup.LayoutParams params = params();
		params.height = mapping.getPX(units);
		apply(params);
	}

	/** A square of the given side. */
	public void dimention(int units) {
		ViewGroup.LayoutParams params = params();
		params.width = mapping.getPX(units);
		params.height = mapping.getPX(units);
		apply(params);
	}

	public void width_fill_parent() {
		ViewGroup.LayoutParams params = params();
		params.width = ViewGroup.LayoutParams.MATCH_PARENT;
		apply(params);
	}

	public void height_fill_parent() {
		ViewGroup.LayoutParams params = params();
		params.height = ViewGroup.LayoutParams.MATCH_PARENT;
		apply(params);
	}

	public void height_wrap_content() {
		ViewGroup.LayoutParams params = params();
		params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		apply(params);
	}

	/** Margins in the order left, top, right, bottom. */
	public void margin(int left, int top, int right, int bottom) {
		ViewGroup.LayoutParams params = params();
		if (params instanceof ViewGroup.MarginLayoutParams) {
			((ViewGroup.MarginLayoutParams) params).setMargins(mapping.getPX(left), mapping.getPY(top), mapping.getPX(right), mapping.getPY(bottom));
			apply(params);
		}
	}

	public void marginLeft(int units) {
		ViewGroup.LayoutParams params = params();
		if (params instanceof ViewGroup.MarginLayoutParams) {
			((ViewGroup.MarginLayoutParams) params).leftMargin = mapping.getPX(units);
			apply(params);
		}
	}

	public void marginRight(int units) {
		ViewGroup.LayoutParams params = params();
		if (params instanceof ViewGroup.MarginLayoutParams) {
			((ViewGroup.MarginLayoutParams) params).rightMargin = mapping.getPX(units);
			apply(params);
		}
	}

	public void marginTop(int units) {
		ViewGroup.LayoutParams params = params();
		if (params instanceof ViewGroup.MarginLayoutParams) {
			((ViewGroup.MarginLayoutParams) params).topMargin = mapping.getPY(units);
			apply(params);
		}
	}

	public void marginBottom(int units) {
		ViewGroup.LayoutParams params = params();
		if (params instanceof ViewGroup.MarginLayoutParams) {
			((ViewGroup.MarginLayoutParams) params).bottomMargin = mapping.getPY(units);
			apply(params);
		}
	}

	public void paddingBottom(int units) {
		view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), mapping.getPY(units));
	}

	/** The layout gravity inside a FrameLayout or LinearLayout parent: all flags combined. */
	public void setLayoutGravity(int[] gravities) {
		int gravity = 0;
		for (int flag : gravities) {
			gravity |= flag;
		}
		ViewGroup.LayoutParams params = params();
		if (params instanceof FrameLayout.LayoutParams) {
			((FrameLayout.LayoutParams) params).gravity = gravity;
		} else if (params instanceof LinearLayout.LayoutParams) {
			((LinearLayout.LayoutParams) params).gravity = gravity;
		}
		apply(params);
	}

	/** The text size of a TextView, in pixels mapped from design units. */
	public void textSize(float units) {
		if (view instanceof TextView) {
			((TextView) view).setTextSize(TypedValue.COMPLEX_UNIT_PX, mapping.getPX(Math.round(units)));
		}
	}
}
