/*
 * Stand-in for the maker's UI builder library (com.gc.module.uibuilder): a builder for one
 * surface, holding its design-unit to pixel mapping.
 */
package com.gc.module.uibuilder;

public class UIBuilder {

	public UIMappingInfo _uiUiMappingInfo;

	/** A layout grid design_width units wide shown on a surface pixel_width pixels wide. */
	public UIBuilder(int design_width, int pixel_width) {
		_uiUiMappingInfo = new UIMappingInfo(design_width, pixel_width);
	}
}
