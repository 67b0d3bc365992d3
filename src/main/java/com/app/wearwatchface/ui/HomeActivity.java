/*
 * Hosts the app's main screen: three footer tabs that swap fragments, a set of overlay dialogs,
 * and a footer button for an innovative ad. onCreate builds the dialog resources, hands them to
 * FragmentUtils, starts the data handling service, requests watch ad info through the REST client,
 * and shows either a wear-app install prompt or instructions. While resumed, it listens for an
 * update broadcast; a watch-ad update reloads ad info from the database, shows the ad footer
 * button and fills the ad dialog. On stop or on the final Back, it marks the app as not running
 * and asks AppUtilsFunc to start the data service if possible.
 */
package com.app.wearwatchface.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.app.wearwatchface.R;
import com.app.wearwatchface.config.ConfigApp;
import com.app.wearwatchface.config.ConfigMarket;
import com.app.wearwatchface.handler.AlertDialogHandler;
import com.app.wearwatchface.handler.AppPreferenceManagerHandler;
import com.app.wearwatchface.handler.AppUIDrawableHandler;
import com.app.wearwatchface.handler.DatabaseHandler;
import com.app.wearwatchface.handler.KeysStringHandler;
import com.app.wearwatchface.handler.RedirectHandler;
import com.app.wearwatchface.handler.RestClientHandler;
import com.app.wearwatchface.handler.ToastHandler;
import com.app.wearwatchface.handler.WearDataHandler;
import com.app.wearwatchface.helper.AppUtilsFunc;
import com.app.wearwatchface.helper.FragmentUtils;
import com.app.wearwatchface.interfaces.IViewBlockListener;
import com.app.wearwatchface.keys.KeysInteger;
import com.app.wearwatchface.model.TagTutorialInfo;
import com.app.wearwatchface.model.WatchAdInfo;
import com.app.wearwatchface.model.WatchFaceConfigInfo;
import com.app.wearwatchface.resources.DialogResources;
import com.app.wearwatchface.resources.HomeResources;
import com.module.utilityfunctionlib.UtilsMarket;
import com.module.utilityfunctionlib.other.UtilsImageLoader;

public class HomeActivity extends FragmentActivity implements IViewBlockListener, View.OnClickListener {
	HomeResources _HomeResources;
	DialogResources _DialogResources;
	/*
	 * 0 means null(/ no selection) 1 means fragment having watchface 2 means fragment having moredesign 3 means fragment having setting
	 */
	int current_tab_selected;
	UtilsImageLoader _imageloader;
	WatchAdInfo innovative_ad_info;
	private BroadcastReceiver _recieverDataUpdate;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Relaxing the thread policy before anything else lets work on the main thread, including
		// disk and network access, proceed without StrictMode penalties.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		StrictMode.setThreadPolicy(policy);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);
		init();
		initSetting();
	}

	private void init() {
		_imageloader = new UtilsImageLoader(HomeActivity.this);
		// Overwrites the shared context that the splash also set, so AppUtilsFunc holds whichever
		// activity ran its init last.
		AppUtilsFunc.context = this;
		_DialogResources = new DialogResources(HomeActivity.this);
		_HomeResources = new HomeResources(HomeActivity.this);
	}

	private void initSetting() {
		AppUtilsFunc.startDataHandlingService(this);
		WearDataHandler.checkWearModelAck(this);
		// All dialogs are set up before FragmentUtils.initFragments, which receives the same
		// DialogResources, and before either startup dialog is shown.
		_DialogResources.initDefaultDialog_1();
		_DialogResources.initDefaultDialog_2();
		_DialogResources.initFeedbackDialog();
		_DialogResources.initColorPickerDialog();
		_DialogResources.initInnovativeDialog();
		_DialogResources.initTutorialDialog();
		FragmentUtils.initFragments(HomeActivity.this, _DialogResources);
		RestClientHandler.fetchWatchAdInfo(this);
		// If the wear companion app is missing, the install dialog is shown; otherwise the
		// instruction dialog is shown, so exactly one of them appears at start.
		if (!UtilsMarket.appInstalledOrNot(HomeActivity.this, ConfigApp.PACKAGE_ANDROID_WEAR_APP)) {
			AlertDialogHandler.showAndroidWearInstallationDialog(HomeActivity.this, _DialogResources._default_dialog_1_resources, this);
		} else {
			AlertDialogHandler.showInstructionDialog(HomeActivity.this, _DialogResources._default_dialog_2_resources, this);
		}
		// Opens the watch-face tab as the starting tab, unless current_tab_selected already holds
		// its key.
		onWatchfaceTabClick();
	}

	private void unregisterDataUpdateNotificationReciever() {
		unregisterReceiver(_recieverDataUpdate);
	}

	private void registerDataUpdateNotificationReciever() {
		// Filters on the standard ACTION_MAIN action; the kind of update is carried in an int
		// extra.
		IntentFilter intentFilter = new IntentFilter(Intent.ACTION_MAIN);
		_recieverDataUpdate = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				int broadcast_action = intent.getExtras().getInt(KeysStringHandler.getInstance().KEY_BROADCAST_UPDATE_DATA);
				// Weather updates are matched but have an empty branch, so only watch-ad updates
				// cause any work.
				if (broadcast_action == KeysInteger.KEY_BROADCAST_ACTION_UPDATE_WEATHER) {
				}
				if (broadcast_action == KeysInteger.KEY_BROADCAST_ACTION_UPDATE_WATCHAD) {
					onWatchAdUpdate();
				}
			}
		};
		registerReceiver(_recieverDataUpdate, intentFilter);
	}

	private void onWatchAdUpdate() {
		// Takes the first innovative ad entry from the database. The footer button becomes visible
		// before its image loads, and the more-design list and billboard ads are refreshed from
		// the same data.
		innovative_ad_info = DatabaseHandler.getDatabaseInstance(this).getAllInnovativeAdInfo(this).get(0);
		_HomeResources.img_btn_home_footer_innovativead.setVisibility(View.VISIBLE);
		FragmentUtils.refereshMoreDesignList();
		FragmentUtils.renderBillboardAdList();
		try {
			if (innovative_ad_info.logo.contains("http://")) {
				_imageloader.fetchImageOnThread(innovative_ad_info.logo, _HomeResources.img_btn_home_footer_innovativead);
			}
		} catch (IllegalStateException e) {
		} catch (Exception ex) {
		}
		try {
			String url = innovative_ad_info.list_innovative_ad.get(0).url;
			if (url.contains("http://")) {
				// The package name is stored as the tag of the second ad container; onClick reads
				// it back to open the market page.
				_DialogResources._innovative_ad_dialog_resources.container_dialog_innovative_ad_2.setTag(innovative_ad_info.packageinfo);
				_imageloader.fetchImageOnThread(url, _DialogResources._innovative_ad_dialog_resources.img_dialog_innovative_ad);
			}
			_DialogResources._innovative_ad_dialog_resources.txt_dialog_innovative_ad_header.setText(innovative_ad_info.list_innovative_ad.get(0).title);
		} catch (IllegalStateException e) {
		} catch (Exception ex) {
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Also requested here, so the service is started again each time the screen returns to the
		// foreground.
		AppUtilsFunc.startDataHandlingService(this);
		AppPreferenceManagerHandler.setApplicationRunningStatus(this, true);
		// Paired with the unregister in onPause, so the receiver exists only while the screen is
		// resumed, and each resume registers a fresh instance.
		registerDataUpdateNotificationReciever();
		if (AppUtilsFunc.canShowFeedbackDialog(this)) {
			AlertDialogHandler.showFeedbackDialog_1(HomeActivity.this, _DialogResources._feedback_resources, this);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		unregisterDataUpdateNotificationReciever();
	}

	@Override
	public void onBackPressed() {
		// Each press hides only the first visible overlay, checked in this order: feedback,
		// default 1, default 2, innovative ad, tutorial. Back leaves the activity only when none
		// of them is visible.
		if (_DialogResources._feedback_resources.full_container_dialog_feedback_include.getVisibility() == View.VISIBLE) {
			_DialogResources._feedback_resources.full_container_dialog_feedback_include.setVisibility(View.GONE);
			// enableDisableView has an empty body in this class, so these calls change nothing
			// here.
			enableDisableView(true);
		} else if (_DialogResources._default_dialog_1_resources.full_container_dialog_default_1_include.getVisibility() == View.VISIBLE) {
			_DialogResources._default_dialog_1_resources.full_container_dialog_default_1_include.setVisibility(View.GONE);
			enableDisableView(true);
		} else if (_DialogResources._default_dialog_2_resources.full_container_dialog_default_2_include.getVisibility() == View.VISIBLE) {
			_DialogResources._default_dialog_2_resources.full_container_dialog_default_2_include.setVisibility(View.GONE);
			enableDisableView(true);
		} else if (_DialogResources._innovative_ad_dialog_resources.full_container_dialog_innovative_ad_include.getVisibility() == View.VISIBLE) {
			_DialogResources._innovative_ad_dialog_resources.full_container_dialog_innovative_ad_include.setVisibility(View.GONE);
			enableDisableView(true);
		} else if (_DialogResources._tutorial_dialog_resources.full_container_dialog_tutorial_include.getVisibility() == View.VISIBLE) {
			_DialogResources._tutorial_dialog_resources.full_container_dialog_tutorial_include.setVisibility(View.GONE);
			enableDisableView(true);
		} else {
			super.onBackPressed();
			finish();
			// The process ends before onStop runs, so onStop's hand-over to the data service
			// happens here.
			AppPreferenceManagerHandler.setApplicationRunningStatus(this, false);
			AppUtilsFunc.startDataHandlingServiceIfPossible(getApplicationContext());
			System.exit(0);
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		// The running flag is written as false before the conditional service start is requested.
		AppPreferenceManagerHandler.setApplicationRunningStatus(this, false);
		AppUtilsFunc.startDataHandlingServiceIfPossible(getApplicationContext());
	}

	@Override
	public void enableDisableView(boolean isViewEnable) {
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		// The ad image and the second ad container behave the same way: they hide the ad overlay,
		// then open the market for the package tagged in onWatchAdUpdate. Any failure, such as a
		// missing tag, is ignored.
		case R.id.img_dialog_innovative_ad: {
			_DialogResources._innovative_ad_dialog_resources.full_container_dialog_innovative_ad_include.setVisibility(View.GONE);
			enableDisableView(true);
			try {
				UtilsMarket.openApplicationInMarket(HomeActivity.this, ConfigMarket.MARKETPLACE, _DialogResources._innovative_ad_dialog_resources.container_dialog_innovative_ad_2.getTag().toString());
			} catch (Exception e) {
			}
		}
			break;
		// The first ad container only closes the overlay.
		case R.id.container_dialog_innovative_ad_1: {
			_DialogResources._innovative_ad_dialog_resources.full_container_dialog_innovative_ad_include.setVisibility(View.GONE);
			enableDisableView(true);
		}
			break;
		case R.id.container_dialog_innovative_ad_2: {
			_DialogResources._innovative_ad_dialog_resources.full_container_dialog_innovative_ad_include.setVisibility(View.GONE);
			enableDisableView(true);
			try {
				UtilsMarket.openApplicationInMarket(HomeActivity.this, ConfigMarket.MARKETPLACE, _DialogResources._innovative_ad_dialog_resources.container_dialog_innovative_ad_2.getTag().toString());
			} catch (Exception e) {
			}
		}
			break;

		case R.id.container_dialog_tutorial_1: {
			onTutorialButton_1_Click(view);
		}
			break;
		case R.id.container_dialog_tutorial_2: {
			onTutorialButton_2_Click(view);
		}
			break;
		// Follow us Buttonsonclick
		case R.id.btn_fragment_app_setting_followus_facebook: {
			RedirectHandler.redirectFacebookSocialPage(HomeActivity.this);
		}
			break;
		case R.id.btn_fragment_app_setting_followus_twitter: {
			RedirectHandler.redirectTwitterSocialPage(HomeActivity.this);
		}
			break;
		case R.id.btn_fragment_app_setting_followus_instagram: {
			RedirectHandler.redirectInstagramSocialPage(HomeActivity.this);
		}
			break;
		case R.id.btn_fragment_app_setting_followus_gmail: {
			RedirectHandler.redirectGooglePlusSocialPage(HomeActivity.this);
		}
			break;
		// Other Menu Buttonsonclick
		case R.id.container_fragment_app_setting_menu_shop_enter: {
			// Only the KEY_DEVELOPER_DROIIPD developer has a store listing to open; any other
			// ConfigApp.DEVELOPER value leaves this button without effect.
			switch (ConfigApp.DEVELOPER) {
			case KeysInteger.KEY_DEVELOPER_DROIIPD:
				UtilsMarket.openAllAppsOfDeveloperWithMarket(HomeActivity.this, ConfigMarket.MARKETPLACE, "", ConfigMarket.DEVELOPER_NAME_DROIIPD, ConfigMarket.URL_DEVELOPER_DROIIPD_GOOGLEPLAY, "");
				break;
			default:
				break;
			}
		}
			break;
		case R.id.container_fragment_app_setting_menu_support_instruction: {
			AlertDialogHandler.showInstructionDialog(HomeActivity.this, _DialogResources._default_dialog_2_resources, this);
		}
			break;
		case R.id.container_fragment_app_setting_menu_support_web: {
			RedirectHandler.redirectBrandWebsite(HomeActivity.this);
		}
			break;
		case R.id.container_fragment_app_setting_menu_support_sendlove: {
			AlertDialogHandler.showFeedbackDialog_1(HomeActivity.this, _DialogResources._feedback_resources, this);
		}
			break;
		// TabLayoutonclick
		case R.id.container_btn_home_footer_setting: {
			onAppSettingTabClick();
		}
			break;
		case R.id.container_btn_home_footer_watchface: {
			onWatchfaceTabClick();
		}
			break;
		case R.id.container_btn_home_footer_moredesign: {
			onMoreDesignTabClick();
		}
			break;
		case R.id.container_btn_home_footer_innovativead: {
			// The dialog opens only after onWatchAdUpdate has made the footer icon visible.
			if (_HomeResources.img_btn_home_footer_innovativead.getVisibility() == View.VISIBLE) {
				AlertDialogHandler.showInnovativeAdDialog(HomeActivity.this, _DialogResources._innovative_ad_dialog_resources, this);
			}
		}
			break;
		}
	}

	private void onTutorialButton_1_Click(View view) {
		// The tag set on the button tells which tutorial is showing; if there is no tag, nothing
		// happens.
		TagTutorialInfo _TagTutorialInfo = (TagTutorialInfo) view.getTag();
		if (_TagTutorialInfo != null) {
			// Both known types just close the tutorial overlay; any other type is ignored.
			switch (_TagTutorialInfo.tutorial_type) {
			case KeysInteger.KEY_TUTORIAL_TYPE_UPGRADE_PRO:
				_DialogResources._tutorial_dialog_resources.full_container_dialog_tutorial_include.setVisibility(View.GONE);
				enableDisableView(true);
				break;
			case KeysInteger.KEY_TUTORIAL_TYPE_HOWITWORKS:
				_DialogResources._tutorial_dialog_resources.full_container_dialog_tutorial_include.setVisibility(View.GONE);
				enableDisableView(true);
				break;
			}
		}
	}

	private void onTutorialButton_2_Click(View view) {
		TagTutorialInfo _TagTutorialInfo = (TagTutorialInfo) view.getTag();
		if (_TagTutorialInfo != null) {
			switch (_TagTutorialInfo.tutorial_type) {
			case KeysInteger.KEY_TUTORIAL_TYPE_UPGRADE_PRO: {
				// The pro package comes from the watch face record named by the tag's
				// watchface_id; the overlay is closed before the market opens.
				WatchFaceConfigInfo _watchinfo = DatabaseHandler.getDatabaseInstance(HomeActivity.this).getWatchFaceIdByID(_TagTutorialInfo.watchface_id);
				_DialogResources._tutorial_dialog_resources.full_container_dialog_tutorial_include.setVisibility(View.GONE);
				enableDisableView(true);
				UtilsMarket.openApplicationInMarket(HomeActivity.this, ConfigMarket.MARKETPLACE, _watchinfo.pro_package_id);
			}
				break;
			default:
				break;
			}
		}
	}

	private void onWatchfaceTabClick() {
		// Each tab handler returns early when its tab is already selected, so repeated taps do not
		// reset drawables or fragments.
		if (current_tab_selected != KeysInteger.KEY_TAB_WATCHFACESETTING) {
			setAllTabToDefault();
			current_tab_selected = KeysInteger.KEY_TAB_WATCHFACESETTING;
			_HomeResources.img_btn_home_footer_watchface.setBackground(AppUIDrawableHandler.getWatchfaceSetting(HomeActivity.this, true));
			_HomeResources.container_btn_home_footer_watchface.setBackground(AppUIDrawableHandler.getFooterButtonSelector(this, true));
			// Fragment indexes differ from the tab keys: 2 is the watch face, 1 is more designs
			// and 0 is settings.
			FragmentUtils.showFragment(this, 2);
		}
	}

	private void onMoreDesignTabClick() {
		if (current_tab_selected != KeysInteger.KEY_TAB_MOREDESIGN) {
			// With no watch ads stored, the tab is not selected, a toast is shown and
			// current_tab_selected keeps its old value.
			if (DatabaseHandler.getDatabaseInstance(this).getAllWatchAdInfoCount() > 0) {
				setAllTabToDefault();
				current_tab_selected = KeysInteger.KEY_TAB_MOREDESIGN;
				_HomeResources.img_btn_home_footer_moredesign.setBackground(AppUIDrawableHandler.getFooterMoreDesign(HomeActivity.this, true));
				_HomeResources.container_btn_home_footer_moredesign.setBackground(AppUIDrawableHandler.getFooterButtonSelector(this, true));
				// When the ad update flag is set, the fragment is re-added rather than just shown.
				if (AppPreferenceManagerHandler.getWatchfaceAdUpdateStatus(this)) {
					FragmentUtils.reAddFragment(this, 1);
				} else {
					FragmentUtils.showFragment(this, 1);
				}
			} else {
				ToastHandler.showNoMoreDesigns(this);
			}
		}
	}

	private void onAppSettingTabClick() {
		if (current_tab_selected != KeysInteger.KEY_TAB_APPSETTING) {
			setAllTabToDefault();
			current_tab_selected = KeysInteger.KEY_TAB_APPSETTING;
			_HomeResources.img_btn_home_footer_setting.setBackground(AppUIDrawableHandler.getFooterSetting(HomeActivity.this, true));
			_HomeResources.container_btn_home_footer_setting.setBackground(AppUIDrawableHandler.getFooterButtonSelector(this, true));
			FragmentUtils.showFragment(this, 0);
		}
	}

	private void setAllTabToDefault() {
		// Resets the icons and containers of all three tabs to their unselected drawables; callers
		// then mark a single tab as selected.
		_HomeResources.img_btn_home_footer_watchface.setBackground(AppUIDrawableHandler.getWatchfaceSetting(HomeActivity.this, false));
		_HomeResources.img_btn_home_footer_moredesign.setBackground(AppUIDrawableHandler.getFooterMoreDesign(HomeActivity.this, false));
		_HomeResources.img_btn_home_footer_setting.setBackground(AppUIDrawableHandler.getFooterSetting(HomeActivity.this, false));
		_HomeResources.container_btn_home_footer_moredesign.setBackground(AppUIDrawableHandler.getFooterButtonSelector(this, false));
		_HomeResources.container_btn_home_footer_watchface.setBackground(AppUIDrawableHandler.getFooterButtonSelector(this, false));
		_HomeResources.container_btn_home_footer_setting.setBackground(AppUIDrawableHandler.getFooterButtonSelector(this, false));
	}
}
