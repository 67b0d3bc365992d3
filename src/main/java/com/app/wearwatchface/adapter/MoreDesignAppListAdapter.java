/*
 * Builds a vertical list of promoted watch-face apps by hand instead of through a ListView.
 * renderView clears the container and starts RenderListAsync, which walks list_moredesign on a
 * background thread and publishes the index of each entry whose package is not installed, pausing
 * 200 ms after each one. On the UI thread each published index becomes a newly inflated row from
 * getView, wrapped in a FrameLayout and appended. getView fills the shared holder and convertView
 * fields and then runs a fixed chain of setup methods that read those fields, so the chain only
 * works in that order and on the UI thread. When the task ends it clears the ad-update flag and
 * hides the divider on the last row added.
 */
package com.app.wearwatchface.adapter;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.wearwatchface.R;
import com.app.wearwatchface.config.ConfigMarket;
import com.app.wearwatchface.handler.AppLookAndFeelHandler;
import com.app.wearwatchface.handler.AppPreferenceManagerHandler;
import com.app.wearwatchface.handler.AppUIDrawableHandler;
import com.app.wearwatchface.handler.UIHandler;
import com.app.wearwatchface.model.WatchAdInfo;
import com.gc.module.uibuilder.ViewBuilder;
import com.module.utilityfunctionlib.UtilsGeneral;
import com.module.utilityfunctionlib.UtilsMarket;
import com.module.utilityfunctionlib.UtilsOS;
import com.module.utilityfunctionlib.other.UtilsImageLoader;

import java.util.List;

public class MoreDesignAppListAdapter
{
	/**
	 * Entries to show, read by index both in the background loop and again in getView; it must not
	 * change while a render runs, or a published index can point at a different entry or past the
	 * end.
	 */
	public List<WatchAdInfo> list_moredesign;

	private Activity activity;
	/**
	 * Together with convertView, holds the row currently being built; every getView call replaces
	 * both, and the init and style methods read these fields instead of taking parameters.
	 */
	ViewHolder holder;
	WatchAdInfo watchAdInfo;
	/**
	 * Created once per adapter and shared by all rows to fetch each row's logo off the UI thread.
	 */
	UtilsImageLoader _imageloader;

	/**
	 * Target layout: renderView empties it, and the task appends one FrameLayout per entry that is
	 * not installed.
	 */
	LinearLayout container_list_moredesign;

	View convertView;

	public MoreDesignAppListAdapter(Activity activity, List<WatchAdInfo> list_moredesign, LinearLayout container_list_moredesign)
	{
		this.list_moredesign = list_moredesign;
		this.activity = activity;
		this.container_list_moredesign = container_list_moredesign;

		_imageloader = new UtilsImageLoader(activity);
	}

	/**
	 * The old rows are removed synchronously, but the new ones arrive later through the task, so
	 * the container is empty right after this returns.
	 */
	public void renderView()
	{
		container_list_moredesign.removeAllViews();
		new RenderListAsync().execute();
	}

	/**
	 * Inflates a new row on every call with no view reuse, and fills it from the entry at this
	 * list index. The entry is stored as the tag on the row root, its container and the install
	 * button, so each click listener can read it back from whichever view was tapped.
	 */
	public View getView(int position)
	{
		WatchAdInfo item = getItem(position);

		// With a null parent the inflater does not apply the layout_ attributes of the XML root;
		// sizes and margins come from the ViewBuilder calls below.
		convertView = activity.getLayoutInflater().inflate(R.layout.listitem_moredesign, null, false);

		holder = new ViewHolder();

		convertView.setTag(item);

		// Order matters: initResources must look up the views before initViewBuilder wraps them,
		// and the builders must exist before renderViewBuilder and setTextSizes use them.
		initResources();
		initClickListner();
		initViewFocusListner();
		initViewBuilder();
		renderViewBuilder();
		setTextSizes();
		setTextViewTypeFaces();
		setLookAndFeel();

		setListItemData(item);

		// The listeners read the tag only when a tap happens, so setting the tags after
		// initClickListner still works.
		holder.container_moredesign_listitem.setTag(item);
		holder.btn_listitem_moredesign_install.setTag(item);

		// Keyed on the list index; when installed items at the end are skipped, RenderListAsync
		// takes the divider off the last row shown.
		if (position == list_moredesign.size() - 1)
		{
			holder.saperation_line_moredesign_listitem.setVisibility(View.GONE);
		}
		return convertView;
	}

	/**
	 * Fills the title, category and model texts, then shows a placeholder logo while the real logo
	 * is fetched into the same ImageView on another thread.
	 */
	private void setListItemData(WatchAdInfo item)
	{
		if (item != null)
		{
			holder.txt_listitem_moredesign_title.setText(item.name);
			holder.txt_listitem_moredesign_category.setText(item.category);
			holder.txt_listitem_moredesign_model.setText(item.model);
		}

		// The placeholder is set as the background, so the row shows an image while item.logo is
		// still loading.
		holder.img_listitem_moredesign_icon.setBackground(activity.getResources().getDrawable(
				R.drawable.img_loading_logo_droiipd));

		_imageloader.fetchImageOnThread(item.logo, holder.img_listitem_moredesign_icon);
	}

	/**
	 * Plain index lookup; a position outside the list throws IndexOutOfBoundsException.
	 */
	private WatchAdInfo getItem(int position)
	{
		return list_moredesign.get(position);
	}

	/**
	 * Looks up each child of the freshly inflated convertView by id and stores it in the holder;
	 * the casts fail at runtime if the layout declares different view types for these ids.
	 */
	private void initResources()
	{
		holder.img_listitem_moredesign_icon = (ImageView) convertView.findViewById(R.id.img_listitem_moredesign_icon);

		holder.txt_listitem_moredesign_category = (TextView) convertView.findViewById(R.id.txt_listitem_moredesign_category);
		holder.txt_listitem_moredesign_model = (TextView) convertView.findViewById(R.id.txt_listitem_moredesign_model);
		holder.txt_listitem_moredesign_title = (TextView) convertView.findViewById(R.id.txt_listitem_moredesign_title);

		holder.containder_listitem_moredesign_info = convertView.findViewById(R.id.containder_listitem_moredesign_info);
		holder.container_moredesign_listitem = convertView.findViewById(R.id.container_moredesign_listitem);

		holder.btn_listitem_moredesign_install = (Button) convertView.findViewById(R.id.btn_listitem_moredesign_install);

		holder.saperation_line_moredesign_listitem = convertView.findViewById(R.id.saperation_line_moredesign_listitem);
	}

	/**
	 * Sets three listeners with the same body, on the row root, its container and the install
	 * button. Each one reads the WatchAdInfo tag of the view it is attached to and passes
	 * packageinfo with ConfigMarket.MARKETPLACE to UtilsMarket.openApplicationInMarket.
	 */
	private void initClickListner()
	{
		convertView.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				WatchAdInfo _WatchAdInfo = (WatchAdInfo) v.getTag();

				UtilsMarket.openApplicationInMarket(activity, ConfigMarket.MARKETPLACE, _WatchAdInfo.packageinfo);
			}
		});

		holder.container_moredesign_listitem.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				WatchAdInfo _WatchAdInfo = (WatchAdInfo) v.getTag();

				UtilsMarket.openApplicationInMarket(activity, ConfigMarket.MARKETPLACE, _WatchAdInfo.packageinfo);
			}
		});

		holder.btn_listitem_moredesign_install.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				WatchAdInfo _WatchAdInfo = (WatchAdInfo) v.getTag();

				UtilsMarket.openApplicationInMarket(activity, ConfigMarket.MARKETPLACE, _WatchAdInfo.packageinfo);
			}
		});
	}

	private void initViewFocusListner()
	{
	}

	/**
	 * Wraps each view that is later sized or spaced in a ViewBuilder, passing the shared UI
	 * builder that UIHandler returns for this activity.
	 */
	private void initViewBuilder()
	{
		holder.saperation_line_moredesign_listitem_builder = new ViewBuilder(holder.saperation_line_moredesign_listitem,
				UIHandler.getUIBuilderInstance(activity));

		holder.btn_listitem_moredesign_install_builder = new ViewBuilder(holder.btn_listitem_moredesign_install,
				UIHandler.getUIBuilderInstance(activity));

		holder.container_moredesign_listitem_builder = new ViewBuilder(holder.container_moredesign_listitem,
				UIHandler.getUIBuilderInstance(activity));

		holder.containder_listitem_moredesign_info_builder = new ViewBuilder(holder.containder_listitem_moredesign_info,
				UIHandler.getUIBuilderInstance(activity));

		holder.img_listitem_moredesign_icon_builder = new ViewBuilder(holder.img_listitem_moredesign_icon,
				UIHandler.getUIBuilderInstance(activity));

		holder.txt_listitem_moredesign_title_builder = new ViewBuilder(holder.txt_listitem_moredesign_title,
				UIHandler.getUIBuilderInstance(activity));
		holder.txt_listitem_moredesign_category_builder = new ViewBuilder(holder.txt_listitem_moredesign_category,
				UIHandler.getUIBuilderInstance(activity));
		holder.txt_listitem_moredesign_model_builder = new ViewBuilder(holder.txt_listitem_moredesign_model,
				UIHandler.getUIBuilderInstance(activity));
	}

	/**
	 * Applies fixed sizes and margins through the builders; all values are plain numbers handed to
	 * ViewBuilder.
	 */
	private void renderViewBuilder()
	{
		holder.img_listitem_moredesign_icon_builder.dimention(300);
		holder.img_listitem_moredesign_icon_builder.margin(15, 15, 15, 15);
		// Called after the four-sided margin(15, …), so the right side is set last, to 30.
		holder.img_listitem_moredesign_icon_builder.marginRight(30);

		holder.containder_listitem_moredesign_info_builder.marginLeft(20);

		holder.txt_listitem_moredesign_title_builder.marginBottom(20);

		// The install button gets an explicit width of 350 and height of 135 instead of the
		// inflated layout size.
		holder.btn_listitem_moredesign_install_builder.width(350);
		holder.btn_listitem_moredesign_install_builder.height(135);

		holder.container_moredesign_listitem_builder.marginTop(20);
		holder.container_moredesign_listitem_builder.marginBottom(20);

		holder.saperation_line_moredesign_listitem_builder.heightAsWidth(5);

		holder.saperation_line_moredesign_listitem_builder.marginLeft(80);
		holder.saperation_line_moredesign_listitem_builder.marginRight(80);
		holder.saperation_line_moredesign_listitem_builder.marginTop(10);

		// The button's right margin is set after its size; it spaces the button from the row edge
		// by 30.
		holder.btn_listitem_moredesign_install_builder.marginRight(30);
	}

	/**
	 * Title and button text use size 65, while model and category use 55, so the title stands out
	 * from the two detail lines.
	 */
	private void setTextSizes()
	{
		holder.txt_listitem_moredesign_title_builder.textSize(65);
		holder.txt_listitem_moredesign_model_builder.textSize(55);
		holder.txt_listitem_moredesign_category_builder.textSize(55);

		holder.btn_listitem_moredesign_install_builder.textSize(65);
	}

	/**
	 * Besides the typefaces, also gives the row container a selector background built from
	 * btn_moredesign_listitem, which is used with no null check. Each typeface is applied only
	 * when its look-and-feel entry exists; otherwise the layout's default stays, and model and
	 * category share the desc typeface.
	 */
	private void setTextViewTypeFaces()
	{
		holder.container_moredesign_listitem.setBackground(AppUIDrawableHandler.getButtonSelectorByButtonInfo(activity,
				AppLookAndFeelHandler.getAppLookAndFeelInstance(activity).btn_moredesign_listitem));

		if (AppLookAndFeelHandler.getAppLookAndFeelInstance(activity).btn_moredesign_install != null)
		{
			holder.btn_listitem_moredesign_install
					.setTypeface(AppLookAndFeelHandler.getAppLookAndFeelInstance(activity).btn_moredesign_install.typeface_text);
		}

		if (AppLookAndFeelHandler.getAppLookAndFeelInstance(activity).txt_info_moredesign_title != null)
		{
			holder.txt_listitem_moredesign_title
					.setTypeface(AppLookAndFeelHandler.getAppLookAndFeelInstance(activity).txt_info_moredesign_title.typeface_text);
		}

		if (AppLookAndFeelHandler.getAppLookAndFeelInstance(activity).txt_info_moredesign_desc != null)
		{
			holder.txt_listitem_moredesign_model
					.setTypeface(AppLookAndFeelHandler.getAppLookAndFeelInstance(activity).txt_info_moredesign_desc.typeface_text);
			holder.txt_listitem_moredesign_category
					.setTypeface(AppLookAndFeelHandler.getAppLookAndFeelInstance(activity).txt_info_moredesign_desc.typeface_text);
		}
	}

	/**
	 * Applies colors and text shadows from the app look-and-feel. Each block is skipped when its
	 * entry is null, and a shadow is set only when shadow_text exists. Color strings go through
	 * UtilsGeneral.convertStringToIntegerColor.
	 */
	private void setLookAndFeel()
	{
		if (AppLookAndFeelHandler.getAppLookAndFeelInstance(activity).color_saperation_line != null)
		{
			holder.saperation_line_moredesign_listitem
					.setBackgroundColor(UtilsGeneral.convertStringToIntegerColor(AppLookAndFeelHandler.getAppLookAndFeelInstance(activity).color_saperation_line));
		}

		// The install button's background is replaced with a selector built from the same
		// look-and-feel entry that supplies its typeface.
		if (AppLookAndFeelHandler.getAppLookAndFeelInstance(activity).btn_moredesign_install != null)
		{
			holder.btn_listitem_moredesign_install.setBackgroundDrawable(AppUIDrawableHandler.getButtonSelectorByButtonInfo(activity,
					AppLookAndFeelHandler.getAppLookAndFeelInstance(activity).btn_moredesign_install));

			if (AppLookAndFeelHandler.getAppLookAndFeelInstance(activity).btn_moredesign_install.button_text_info != null)
			{
				holder.btn_listitem_moredesign_install.setTextColor(UtilsGeneral.convertStringToIntegerColor(AppLookAndFeelHandler
						.getAppLookAndFeelInstance(activity).btn_moredesign_install.button_text_info.color_text));

				if (AppLookAndFeelHandler.getAppLookAndFeelInstance(activity).btn_moredesign_install.button_text_info.shadow_text != null)
				{
					holder.btn_listitem_moredesign_install.setShadowLayer(
							AppLookAndFeelHandler.getAppLookAndFeelInstance(activity).btn_moredesign_install.button_text_info.shadow_text.shadow_radius,
							AppLookAndFeelHandler.getAppLookAndFeelInstance(activity).btn_moredesign_install.button_text_info.shadow_text.shadow_dx,
							AppLookAndFeelHandler.getAppLookAndFeelInstance(activity).btn_moredesign_install.button_text_info.shadow_text.shadow_dy,
							UtilsGeneral.convertStringToIntegerColor(AppLookAndFeelHandler
									.getAppLookAndFeelInstance(activity).btn_moredesign_install.button_text_info.shadow_text.shadow_color));
				}
			}
		}

		if (AppLookAndFeelHandler.getAppLookAndFeelInstance(activity).txt_info_moredesign_title != null)
		{
			holder.txt_listitem_moredesign_title.setTextColor(UtilsGeneral.convertStringToIntegerColor(AppLookAndFeelHandler
					.getAppLookAndFeelInstance(activity).txt_info_moredesign_title.color_text));

			if (AppLookAndFeelHandler.getAppLookAndFeelInstance(activity).txt_info_moredesign_title.shadow_text != null)
			{
				holder.txt_listitem_moredesign_title.setShadowLayer(
						AppLookAndFeelHandler.getAppLookAndFeelInstance(activity).txt_info_moredesign_title.shadow_text.shadow_radius,
						AppLookAndFeelHandler.getAppLookAndFeelInstance(activity).txt_info_moredesign_title.shadow_text.shadow_dx,
						AppLookAndFeelHandler.getAppLookAndFeelInstance(activity).txt_info_moredesign_title.shadow_text.shadow_dy,
						UtilsGeneral.convertStringToIntegerColor(AppLookAndFeelHandler
								.getAppLookAndFeelInstance(activity).txt_info_moredesign_title.shadow_text.shadow_color));
			}
		}

		// Model and category share one description style, so both receive the same text color and
		// shadow.
		if (AppLookAndFeelHandler.getAppLookAndFeelInstance(activity).txt_info_moredesign_desc != null)
		{
			holder.txt_listitem_moredesign_model.setTextColor(UtilsGeneral.convertStringToIntegerColor(AppLookAndFeelHandler
					.getAppLookAndFeelInstance(activity).txt_info_moredesign_desc.color_text));

			holder.txt_listitem_moredesign_category.setTextColor(UtilsGeneral.convertStringToIntegerColor(AppLookAndFeelHandler
					.getAppLookAndFeelInstance(activity).txt_info_moredesign_desc.color_text));

			if (AppLookAndFeelHandler.getAppLookAndFeelInstance(activity).txt_info_moredesign_desc.shadow_text != null)
			{
				holder.txt_listitem_moredesign_model.setShadowLayer(
						AppLookAndFeelHandler.getAppLookAndFeelInstance(activity).txt_info_moredesign_desc.shadow_text.shadow_radius,
						AppLookAndFeelHandler.getAppLookAndFeelInstance(activity).txt_info_moredesign_desc.shadow_text.shadow_dx,
						AppLookAndFeelHandler.getAppLookAndFeelInstance(activity).txt_info_moredesign_desc.shadow_text.shadow_dy,
						UtilsGeneral.convertStringToIntegerColor(AppLookAndFeelHandler
								.getAppLookAndFeelInstance(activity).txt_info_moredesign_desc.shadow_text.shadow_color));

				holder.txt_listitem_moredesign_category.setShadowLayer(
						AppLookAndFeelHandler.getAppLookAndFeelInstance(activity).txt_info_moredesign_desc.shadow_text.shadow_radius,
						AppLookAndFeelHandler.getAppLookAndFeelInstance(activity).txt_info_moredesign_desc.shadow_text.shadow_dx,
						AppLookAndFeelHandler.getAppLookAndFeelInstance(activity).txt_info_moredesign_desc.shadow_text.shadow_dy,
						UtilsGeneral.convertStringToIntegerColor(AppLookAndFeelHandler
								.getAppLookAndFeelInstance(activity).txt_info_moredesign_desc.shadow_text.shadow_color));
			}
		}
	}

	/**
	 * Per-row view references and their builders, created anew in each getView. It is not stored
	 * as a view tag, because the tags hold the WatchAdInfo, so it is only reachable through the
	 * holder field while that row is being built.
	 */
	static class ViewHolder
	{
		public View containder_listitem_moredesign_info;
		public View container_moredesign_listitem;
		public View saperation_line_moredesign_listitem;

		public TextView txt_listitem_moredesign_title;
		public TextView txt_listitem_moredesign_model;
		public TextView txt_listitem_moredesign_category;

		public ImageView img_listitem_moredesign_icon;

		public Button btn_listitem_moredesign_install;

		public ViewBuilder saperation_line_moredesign_listitem_builder;

		public ViewBuilder btn_listitem_moredesign_install_builder;

		public ViewBuilder container_moredesign_listitem_builder;
		public ViewBuilder containder_listitem_moredesign_info_builder;

		public ViewBuilder txt_listitem_moredesign_title_builder;
		public ViewBuilder txt_listitem_moredesign_model_builder;
		public ViewBuilder txt_listitem_moredesign_category_builder;

		public ViewBuilder img_listitem_moredesign_icon_builder;
	}

	class RenderListAsync extends AsyncTask<Void, Integer, Void>
	{
		@Override
		protected Void doInBackground(Void... params)
		{
			// Each entry's package is checked with UtilsOS.appInstalledOrNot off the UI thread;
			// installed entries produce no row.
			for (int k = 0; k < list_moredesign.size(); k++)
			{
				if (!UtilsOS.appInstalledOrNot(activity, list_moredesign.get(k).packageinfo))
				{
					// Publishes the list index, not the count of rows shown, so getView can look
					// up the same entry. For example, with three entries where index 1 is
					// installed, indexes 0 and 2 are published.
					publishProgress(k);
					// The sleep follows only published rows, spacing their appearance. Five
					// uninstalled entries take at least a second, while installed entries add no
					// delay.
					SystemClock.sleep(200);
				}
			}
			return null;
		}

		@Override
		protected void onProgressUpdate(Integer... position)
		{
			// Each row gets its own FrameLayout wrapper, and onPostExecute still finds the divider
			// by id because findViewById searches descendants.
			FrameLayout container_listitem = new FrameLayout(activity);
			container_listitem.addView(getView(position[0]));

			container_list_moredesign.addView(container_listitem);
		}

		@Override
		protected void onPostExecute(Void result)
		{
			// Clears the ad-update status once the loop finishes, however many rows were added.
			AppPreferenceManagerHandler.setWatchfaceAdUpdateStatus(activity, false);
			// The child-count check avoids getChildAt(-1) when every app is installed or the list
			// is empty. If the last list entry is installed, getView did not hide any divider, so
			// this hides the divider on the row that actually ends the list.
			if (container_list_moredesign.getChildCount() > 0)
				container_list_moredesign.getChildAt(container_list_moredesign.getChildCount() - 1)
						.findViewById(R.id.saperation_line_moredesign_listitem).setVisibility(View.GONE);
		}
	}
}
