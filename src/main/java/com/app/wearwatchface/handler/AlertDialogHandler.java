package com.app.wearwatchface.handler;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.text.Html;
import android.view.View;

import com.app.wearwatchface.R;
import com.app.wearwatchface.config.ConfigApp;
import com.app.wearwatchface.config.ConfigMarket;
import com.app.wearwatchface.helper.AlertDialogManager;
import com.app.wearwatchface.interfaces.IDefaultDialogHandlingListener;
import com.app.wearwatchface.interfaces.IFeedbackDialogHandlingListener;
import com.app.wearwatchface.interfaces.IViewBlockListener;
import com.app.wearwatchface.keys.KeysInteger;
import com.app.wearwatchface.model.DialogButtonInfo;
import com.app.wearwatchface.model.TagTutorialInfo;
import com.app.wearwatchface.resources.DialogResources;
import com.app.wearwatchface.resources.DialogResources_AppDialog1;
import com.app.wearwatchface.resources.DialogResources_AppDialog2;
import com.app.wearwatchface.resources.DialogResources_Feedback;
import com.app.wearwatchface.resources.DialogResources_InnovativeAd;
import com.module.utilityfunctionlib.UtilsAsset;
import com.module.utilityfunctionlib.UtilsGeneral;
import com.module.utilityfunctionlib.UtilsMarket;

import java.util.ArrayList;

/**
 * <h1>AlertDialogHandler</h1>
 * <p>
 * AlertDialogHandler handling the call of all dialogs and capture the event of any specific action is performed in any specific dialog
 * 1. showFeedbackDialog_1 is for showing feedback dialog<br>
 * 2. showResetApplicationDialog is for showing Reset Application Dialog<br>
 * 3. showInstructionDialog is for showing Instruction Dialog<br>
 * 4. showAndroidWearInstallationDialog is for showing AndroidWear App Not installed Dialog<br>
 * 5. showNoConnectionDialog is for showing No Connection Dialog<br>
 * 6. showHowItWorksDialog is for showing How it Works Dialog<br>
 * <p>
 */

public class AlertDialogHandler {
    /**
     * showFeedbackDialog_1 is for showing feedback Dialog
     *
     * @param context Current Activity Context
     * @param dialogResourcesObj feedback dialog resources object
     * @param viewBlockListenerObj master screen blocker listener passed to show dialog
     */
    public static void showFeedbackDialog_1(final Activity context, DialogResources_Feedback dialogResourcesObj, final IViewBlockListener viewBlockListenerObj) {
        // Every callback hides the dialog view and re-enables the blocked screen. Leaving either
        // step out keeps the screen locked behind an invisible dialog.
        AlertDialogManager.showFeedbackDialog(context, dialogResourcesObj, new IFeedbackDialogHandlingListener() {
            @Override
            public void onFeedbackDialogGiveFeedback(View view) {
                view.setVisibility(View.GONE);
                viewBlockListenerObj.enableDisableView(true);
                // The feedback status is saved before the store opens, so it is recorded even if
                // the user never comes back from the store.
                AppPreferenceManagerHandler.setFeedbackStatus(context,true);
                UtilsMarket.openApplicationInMarket(context, ConfigMarket.MARKETPLACE,context.getPackageName());
            }

            @Override
            public void onFeedbackDialogNotNow(View view) {
                view.setVisibility(View.GONE);
                viewBlockListenerObj.enableDisableView(true);
                // This undoes a previous "Never" only once. The flag is cleared so a second "Not
                // now" cannot lower the threshold again, for example 13 back to 5 but never down
                // to -3.
                if (AppPreferenceManagerHandler.getFeedbackStatusNever(context)){
                    AppPreferenceManagerHandler.setFeedbackStatusNever(context,false);
                    ConfigApp.MAX_COUNT_FOR_FEEDBACK -= ConfigApp.EXTRA_COUNT_FOR_FEEDBACK;
                }
            }

            @Override
            public void onFeedbackDialogNever(View view) {
                // The guard keeps repeated "Never" choices from stacking. The threshold rises by
                // EXTRA_COUNT_FOR_FEEDBACK only once, for example 5 to 13.
                if (!AppPreferenceManagerHandler.getFeedbackStatusNever(context)) {
                   AppPreferenceManagerHandler.setFeedbackStatusNever(context,true);
                    ConfigApp.MAX_COUNT_FOR_FEEDBACK += ConfigApp.EXTRA_COUNT_FOR_FEEDBACK;
                }
                view.setVisibility(View.GONE);
                viewBlockListenerObj.enableDisableView(true);
            }
        },viewBlockListenerObj,false);
    }

    /**
     * showResetApplicationDialog will take below parameters to build dialog and show it on the screen
     *
     * @param context Current Activity Context
     * @param defaultDialog_1ResourecsObj dialog 1 resources reference pass to show dialog
     * @param viewBlockListenerObj master screen blocker listener passed to show dialog
     */
    public static void showResetApplicationDialog(final Activity context, DialogResources_AppDialog1 defaultDialog_1ResourecsObj, final IViewBlockListener viewBlockListenerObj) {
        // Click_N answers to the Nth entry of this list, so Click_1 is "Yes" and Click_2 is "No".
        // With two buttons, Click_3 never has work to do.
        ArrayList<DialogButtonInfo> dialogButtonList = new ArrayList<>();
        dialogButtonList.add(new DialogButtonInfo("Yes", -1));
        dialogButtonList.add(new DialogButtonInfo("No", -1));
        AlertDialogManager.showDefaultDialog_1(context, "Reset Application", "are you sure you want to reset application?", dialogButtonList, defaultDialog_1ResourecsObj, new IDefaultDialogHandlingListener() {
            @Override
            public void onDefaultDialogButtonClick_3(int position, View view) {
            }

            @Override
            public void onDefaultDialogButtonClick_2(int position, View view) {
                view.setVisibility(View.GONE);
                viewBlockListenerObj.enableDisableView(true);
            }

            @Override
            public void onDefaultDialogButtonClick_1(int position, View view) {
                // Clears the app's stored data, including the preferences under APPLICATION_PREF.
                // The flag that resets it is passed last, alongside the blocker listener.
                UtilsGeneral.clearApplicationData(context, KeysStringHandler.getInstance().APPLICATION_PREF);
                view.setVisibility(View.GONE);
                viewBlockListenerObj.enableDisableView(true);
            }

            @Override
            public void currentDialogButtonInfo(ArrayList<DialogButtonInfo> data_list) {

            }
        }, viewBlockListenerObj,true);
    }

    /**
     * showInstructionDialog will take below parameters to build dialog and show it on the screen
     *
     * @param context Current Activity Context
     * @param dialogResourcesObj dialog 2 resources reference pass to show dialog
     * @param viewBlockListenerObj master screen blocker listener passed to show dialog
     */
    public static void showInstructionDialog(final Activity context, DialogResources_AppDialog2 dialogResourcesObj, final IViewBlockListener viewBlockListenerObj) {
        ArrayList<DialogButtonInfo> dialogButtonList = new ArrayList<>();
        dialogButtonList.add(new DialogButtonInfo("Cancel", -1));
        // The asset text is used as a format string with the app name as its single argument. A
        // stray '%' in the file makes String.format throw.
        StringBuilder str_td = new StringBuilder(String.format(String.valueOf(UtilsAsset.readAssetTextFile(context, "document/INSTRUCTION")),
                context.getResources().getString(R.string.app_name)));
        // The description is passed empty here and filled in below with the HTML from the asset.
        AlertDialogManager.showDefaultDialog_2(context, context.getString(R.string.txt_help_title), "",
                dialogButtonList, dialogResourcesObj, new IDefaultDialogHandlingListener() {

                    @Override
                    public void onDefaultDialogButtonClick_3(int position, View view) {
                    }

                    @Override
                    public void onDefaultDialogButtonClick_2(int position, View view) {
                    }

                    @Override
                    public void onDefaultDialogButtonClick_1(int position, View view) {
                        view.setVisibility(View.GONE);
                        viewBlockListenerObj.enableDisableView(true);

                    }

                    @Override
                    public void currentDialogButtonInfo(ArrayList<DialogButtonInfo> data_list) {

                    }
                }, viewBlockListenerObj,false);
        // This must run after showDefaultDialog_2 so the instruction text is in place once the
        // dialog is set up.
        dialogResourcesObj.txt_dialog_default_2_desc.setText(Html.fromHtml(str_td.toString()));
    }


    /**
     * showAndroidWearInstallationDialog is for showing Android Wear Installation Dialog
     *
     * @param context                    Current Activity Context
     * @param default_dialog_1_resources dialog 1 resources reference pass to show dialog
     * @param viewBlockListenerObj master screen blocker listener passed to show dialog
     */
    public static void showAndroidWearInstallationDialog(final Context context, DialogResources_AppDialog1 default_dialog_1_resources, final IViewBlockListener viewBlockListenerObj) {
        ArrayList<DialogButtonInfo> dialogButtonList = new ArrayList<>();
        // The entries are [Cancel, Install], so Click_1 cancels and Click_2 installs.
        dialogButtonList.add(new DialogButtonInfo(context.getResources().getString(R.string.txt_cancel), -1));
        dialogButtonList.add(new DialogButtonInfo(context.getResources().getString(R.string.txt_install), -1));
        // The parameter is typed Context, but it is cast to Activity here and again below. Passing
        // a non-Activity context throws ClassCastException.
        AlertDialogManager.showDefaultDialog_1((Activity) context, context.getResources().getString(R.string.txt_androidwearapp_install_title), context.getResources().getString(R.string.txt_androidwearapp_install_desc), dialogButtonList, default_dialog_1_resources, new IDefaultDialogHandlingListener() {

            @Override
            public void onDefaultDialogButtonClick_3(int position, View view) {
            }

            @Override
            public void onDefaultDialogButtonClick_2(int position, View view) {
                view.setVisibility(View.GONE);
                viewBlockListenerObj.enableDisableView(true);
                // Sends the user to the store page of the Android Wear companion app package from
                // ConfigApp.
                UtilsMarket.openApplicationInMarket((Activity) context, ConfigMarket.MARKETPLACE, ConfigApp.PACKAGE_ANDROID_WEAR_APP);
            }

            @Override
            public void onDefaultDialogButtonClick_1(int position, View view) {
                view.setVisibility(View.GONE);
                viewBlockListenerObj.enableDisableView(true);
            }

            @Override
            public void currentDialogButtonInfo(ArrayList<DialogButtonInfo> data_list) {

            }
        }, viewBlockListenerObj,false);
    }

    /**
     * showNoConnectionDialog is for showing No Connection Dialog
     *
     * @param context Current Activity Context
     * @param defaultDialog_1ResourecsObj dialog 1 resources reference pass to show dialog
     * @param viewBlockListenerObj master screen blocker listener passed to show dialog
     */
    public static void showNoConnectionDialog(final Activity context, DialogResources_AppDialog1 defaultDialog_1ResourecsObj, final IViewBlockListener viewBlockListenerObj) {
        ArrayList<DialogButtonInfo> dialogButtonList = new ArrayList<>();
        // The entries are [Cancel, Settings], so Click_2 is the one that leaves the app.
        dialogButtonList.add(new DialogButtonInfo("Cancel", -1));
        dialogButtonList.add(new DialogButtonInfo("Settings", -1));
        AlertDialogManager.showDefaultDialog_1(context, "No Internet Connectivity", "Please Check Internet Settings", dialogButtonList, defaultDialog_1ResourecsObj, new IDefaultDialogHandlingListener() {
            @Override
            public void onDefaultDialogButtonClick_3(int position, View view) {
            }

            @Override
            public void onDefaultDialogButtonClick_2(int position, View view) {
                view.setVisibility(View.GONE);
                viewBlockListenerObj.enableDisableView(true);
                // The dialog is hidden and the screen re-enabled before the settings screen opens,
                // so the app is usable again when the user returns.
                context.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
            }

            @Override
            public void onDefaultDialogButtonClick_1(int position, View view) {
                view.setVisibility(View.GONE);
                viewBlockListenerObj.enableDisableView(true);
            }

            @Override
            public void currentDialogButtonInfo(ArrayList<DialogButtonInfo> data_list) {

            }
        }, viewBlockListenerObj,true);
    }

    /**
     * showHowItWorksDialog is for showing How it Work Dialog
     *
     * @param context Current Activity Context
     * @param watchface_id current watchface id for which how it works dialog will generate
     * @param dialogResources tutorial dialog resources reference pass to show dialog
     * @param viewBlockListener master screen blocker listener passed to show dialog
     */
    public static void showHowItWorksDialog(Activity context, int watchface_id, DialogResources dialogResources, IViewBlockListener viewBlockListener) {

        // tutorial_type marks the how-it-works or the upgrade variant. The tag travels with the
        // container so its click handler can tell them apart.
        TagTutorialInfo tagTutorialInfo = new TagTutorialInfo();
        tagTutorialInfo.tutorial_type = KeysInteger.KEY_TUTORIAL_TYPE_HOWITWORKS;
        tagTutorialInfo.watchface_id = watchface_id;

        dialogResources._tutorial_dialog_resources.txt_dialog_tutorial_header.setText(context.getResources().getString(R.string.txt_howitwork_title));
        dialogResources._tutorial_dialog_resources.txt_dialog_tutorial_1.setText(context.getResources().getString(R.string.txt_cancel));
        dialogResources._tutorial_dialog_resources.txt_dialog_tutorial_2.setText(context.getResources().getString(R.string.txt_tutorial_upgrade));
        // Only container 1 gets the tag because container 2 is hidden in this variant.
        dialogResources._tutorial_dialog_resources.container_dialog_tutorial_1.setTag(tagTutorialInfo);
        dialogResources._tutorial_dialog_resources.container_dialog_tutorial_1.setVisibility(View.VISIBLE);
        dialogResources._tutorial_dialog_resources.container_dialog_tutorial_2.setVisibility(View.GONE);
        // The tutorial views are prepared before AlertDialogManager shows the dialog. The
        // description stays hidden in both variants.
        dialogResources._tutorial_dialog_resources.txt_dialog_tutorial_desc.setVisibility(View.GONE);

        AlertDialogManager.showHowItWorksDialog(context, watchface_id, dialogResources, viewBlockListener);
    }

    /**
     * showUpgradeVersionDialog is for showing Upgrade Version Dialog
     *
     * @param context Current Activity Context
     * @param watchface_id current watchface id for which upgrade version dialog will generate
     * @param dialogResources tutorial dialog resources reference pass to show dialog
     * @param viewBlockListener master screen blocker listener passed to show dialog
     */
    public static void showUpgradeVersionDialog(Activity context, int watchface_id, DialogResources dialogResources, IViewBlockListener viewBlockListener) {

        TagTutorialInfo tagTutorialInfo = new TagTutorialInfo();
        tagTutorialInfo.tutorial_type = KeysInteger.KEY_TUTORIAL_TYPE_UPGRADE_PRO;
        tagTutorialInfo.watchface_id = watchface_id;

        dialogResources._tutorial_dialog_resources.txt_dialog_tutorial_header.setText(context.getResources().getString(R.string.txt_upgradeversion_title));
        dialogResources._tutorial_dialog_resources.txt_dialog_tutorial_1.setText(context.getResources().getString(R.string.txt_cancel));
        dialogResources._tutorial_dialog_resources.txt_dialog_tutorial_2.setText(context.getResources().getString(R.string.txt_tutorial_upgrade));
        dialogResources._tutorial_dialog_resources.container_dialog_tutorial_1.setTag(tagTutorialInfo);
        // Both containers carry the same tag here because both are visible.
        dialogResources._tutorial_dialog_resources.container_dialog_tutorial_2.setTag(tagTutorialInfo);
        dialogResources._tutorial_dialog_resources.container_dialog_tutorial_1.setVisibility(View.VISIBLE);
        dialogResources._tutorial_dialog_resources.container_dialog_tutorial_2.setVisibility(View.VISIBLE);
        dialogResources._tutorial_dialog_resources.txt_dialog_tutorial_desc.setVisibility(View.GONE);

        AlertDialogManager.showUpgradeVersionDialog(context, watchface_id, dialogResources, viewBlockListener);
    }

    /**
     * showInnovativeAdDialog will show dialog containing innovative ads information
     *
     * @param context Current Activity Context named as activity
     * @param innovative_ad_dialog_resources it pass innovative ad resources which will helps to bind Innovative Ad information
     * @param viewBlockListener it pass master screen blocker listener object to managed screen click.
     */
    public static void showInnovativeAdDialog(Activity context, DialogResources_InnovativeAd innovative_ad_dialog_resources, IViewBlockListener viewBlockListener) {
        // A thin delegate that keeps all dialog entry points on this class.
        AlertDialogManager.showInnovativeAdDialog(context, innovative_ad_dialog_resources, viewBlockListener);
    }


}
