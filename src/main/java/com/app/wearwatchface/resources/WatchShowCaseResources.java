/*
 * Binds one showcase page's views from the given root, styles them, and then builds its
 * MenuResources. The dialog resources and block listener are kept in public fields because menu
 * blocks reach them through this object; MenuResources_Information hands both to
 * AlertDialogHandler. The menu blocks append to container_fragment_watchface_setting_dynamic_menu,
 * so that field is bound, and styling done, before MenuResources is created.
 */
package com.app.wearwatchface.resources;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.wearwatchface.R;
import com.app.wearwatchface.handler.AppLookAndFeelHandler;
import com.app.wearwatchface.handler.AppUIDrawableHandler;
import com.app.wearwatchface.handler.UIHandler;
import com.app.wearwatchface.interfaces.IViewBlockListener;
import com.gc.module.uibuilder.ViewBuilder;
import com.module.utilityfunctionlib.UtilsGeneral;

/**
 * Views of one showcased watch face page: the frame its face is drawn in, the ropes, its brand,
 * model and name, and the menus under it, which it builds.
 */
public class WatchShowCaseResources {

	public Context context;
	public ViewGroup rootView;
	/**
	 * Read by menu blocks when their buttons open dialogs, not by this class itself.
	 */
	public DialogResources _DialogResources;
	public IViewBlockListener _IViewBlockListener;

	public View container_watchface_showcase;
	public ViewGroup container_watchface_showcase_watch;
	public View img_watchface_showcase_rope_left;
	public View img_watchface_showcase_rope_right;
	public TextView txt_watchface_showcase_brandname;
	public TextView txt_watchface_showcase_modelname;
	public TextView txt_fragment_watchface_setting_title;
	public LinearLayout container_fragment_watchface_setting_dynamic_menu;

	/**
	 * Holds the menus built at the end of the constructor; it stays null while that construction
	 * is still running.
	 */
	public MenuResources _MenuResources;

	/**
	 * The activity is stored as a plain Context; menu blocks cast it back to Activity where a
	 * dialog needs one.
	 */
	public WatchShowCaseResources(Activity context, ViewGroup rootView, DialogResources _DialogResources, long watchface_id,
			IViewBlockListener _IViewBlockListener) {
		this.context = context;
		this.rootView = rootView;
		this._DialogResources = _DialogResources;
		this._IViewBlockListener = _IViewBlockListener;
		container_watchface_showcase = rootView.findViewById(R.id.container_watchface_showcase);
		container_watchface_showcase_watch = (ViewGroup) rootView.findViewById(R.id.container_watchface_showcase_watch);
		img_watchface_showcase_rope_left = rootView.findViewById(R.id.img_watchface_showcase_rope_left);
		img_watchface_showcase_rope_right = rootView.findViewById(R.id.img_watchface_showcase_rope_right);
		txt_watchface_showcase_brandname = (TextView) rootView.findViewById(R.id.txt_watchface_showcase_brandname);
		txt_watchface_showcase_modelname = (TextView) rootView.findViewById(R.id.txt_watchface_showcase_modelname);
		txt_fragment_watchface_setting_title = (TextView) rootView.findViewById(R.id.txt_fragment_watchface_setting_title);
		container_fragment_watchface_setting_dynamic_menu = (LinearLayout) rootView.findViewById(R.id.container_fragment_watchface_setting_dynamic_menu);
		setLookAndFeel();
		// Passes this before the constructor returns. Every field above is already set, which the
		// blocks built from it rely on, but _MenuResources itself is still null until this call
		// completes.
		_MenuResources = new MenuResources(rootView, this, watchface_id);
	}

	/**
	 * Sets sizes through the UI builder: title text 85, brand and model text 55, and a 60-unit top
	 * margin on the showcase container. It then shapes both ropes and colours the model name.
	 */
	private void setLookAndFeel() {
		new ViewBuilder(txt_fragment_watchface_setting_title, UIHandler.getUIBuilderInstance(context)).textSize(85);
		new ViewBuilder(txt_watchface_showcase_brandname, UIHandler.getUIBuilderInstance(context)).textSize(55);
		new ViewBuilder(txt_watchface_showcase_modelname, UIHandler.getUIBuilderInstance(context)).textSize(55);
		new ViewBuilder(container_watchface_showcase, UIHandler.getUIBuilderInstance(context)).marginTop(60);
		// Both ropes get the same 27 by 100 size and the rope image from AppUIDrawableHandler as
		// background.
		for (View rope : new View[] { img_watchface_showcase_rope_left, img_watchface_showcase_rope_right }) {
			ViewBuilder rope_builder = new ViewBuilder(rope, UIHandler.getUIBuilderInstance(context));
			rope_builder.width(27);
			rope_builder.height(100);
			rope.setBackground(AppUIDrawableHandler.getRopeImage(context));
		}
		// Each rope gets 200 units on its inner side: on the right of the left rope and on the
		// left of the right rope.
		new ViewBuilder(img_watchface_showcase_rope_left, UIHandler.getUIBuilderInstance(context)).marginRight(200);
		new ViewBuilder(img_watchface_showcase_rope_right, UIHandler.getUIBuilderInstance(context)).marginLeft(200);
		// The model name takes its colour from the paging dot's selected colour in the
		// look-and-feel, not from a text colour entry.
		txt_watchface_showcase_modelname.setTextColor(UtilsGeneral.convertStringToIntegerColor(
				AppLookAndFeelHandler.getAppLookAndFeelInstance(context).app_paging_dot.color_selected));
	}
}
