/*
 * Stand-in for the maker's UI builder library (com.gc.module.uibuilder), which no registry
 * serves: maps design units of a layout grid to pixels of the surface the builder was made for.
 */
package com.gc.module.uibuilder;

public class UIMappingInfo {

	/** Pixels per design unit, the same on both axes so that shapes keep their proportions. */
	float scale;

	public UIMappingInfo(int design_width, int pixel_width) {
		scale = pixel_width / (float) design_width;
	}

	public int getPX(int design_units) {
		return Math.round(design_units * scale);
	}

	public int getPY(int design_units) {
		return Math.round(design_units * scale);
	}
}
