/*
 * Groups the resource holders for the app's dialogs, all built from the one Activity passed to the
 * constructor. Each init method creates one holder and stores it in its public field. The fields
 * stay null until their init method runs, so callers must run it before reading them. Calling an
 * init method again replaces the earlier holder.
 */
package com.app.wearwatchface.resources;

import android.app.Activity;

public class DialogResources {

    public DialogResources_AppDialog1 _default_dialog_1_resources;
    public DialogResources_AppDialog2 _default_dialog_2_resources;
    public DialogResources_Feedback _feedback_resources;
    public DialogResources_InnovativeAd _innovative_ad_dialog_resources;
    public DialogResources_Tutorial _tutorial_dialog_resources;
    public DialogResources_ColorPicker _colorpicker_resources;

    /**
     * The Activity passed to every holder that the init methods build.
     */
    Activity context;

    public DialogResources(Activity activity) {
        this.context = activity;
    }

    public void initFeedbackDialog() {
        _feedback_resources = new DialogResources_Feedback(context);
    }

    public void initDefaultDialog_1() {
        _default_dialog_1_resources = new DialogResources_AppDialog1(context);
    }

    public void initDefaultDialog_2() {
        _default_dialog_2_resources = new DialogResources_AppDialog2(context);
    }

    public void initColorPickerDialog() {
        _colorpicker_resources = new DialogResources_ColorPicker(context);
    }

    public void initTutorialDialog() {
        _tutorial_dialog_resources = new DialogResources_Tutorial(context);
    }

    public void initInnovativeDialog() {
        _innovative_ad_dialog_resources = new DialogResources_InnovativeAd(context);
    }


}
