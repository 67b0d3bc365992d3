/*
 * Gathers the home screen's footer views from an already-inflated Activity layout and styles them
 * all at once during construction. The constructor runs a fixed pipeline: look up the views,
 * register the Activity as the click listener on the four footer tab containers, wrap each view in
 * a ViewBuilder, apply sizes and margins, set text sizes, then apply typeface, colours, shadows
 * and background drawables from the look-and-feel settings. Every step after the lookup uses the
 * views found, so the layout must contain each id. The public fields expose the views and their
 * builders to callers once construction returns.
 */
package com.app.wearwatchface.resources;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.wearwatchface.R;
import com.app.wearwatchface.handler.AppLookAndFeelHandler;
import com.app.wearwatchface.handler.AppUIDrawableHandler;
import com.app.wearwatchface.handler.UIHandler;
import com.gc.module.uibuilder.ViewBuilder;
import com.module.utilityfunctionlib.UtilsGeneral;

/**
 * This class act as central point for whole HomeFragment View , it contains all the view 
 * components that is inlcude in xml file.
 */

public class HomeResources {
    /**
     * Activity whose layout supplies every view; it also serves as the click listener and is
     * passed to every handler lookup.
     */
    public Activity context = null;

    /**
     * Root of the home layout; setLookAndFeel may attach the heading background to it.
     */
    public View container_app_home = null;
    public View container_home_footer = null;
    public ViewBuilder container_home_footer_builder = null;

    /**
     * Each footer tab is held as three views (container, image, label) plus one ViewBuilder per
     * view; the moredesign, innovativead and setting groups below follow the same pattern.
     */
    public ImageView img_btn_home_footer_watchface = null;
    public ViewBuilder container_btn_home_footer_watchface_builder = null;
    public ViewBuilder img_btn_home_footer_watchface_builder = null;
    public ViewBuilder txt_btn_home_footer_watchface_builder = null;
    public View container_btn_home_footer_watchface = null;
    public TextView txt_btn_home_footer_watchface = null;

    public ImageView img_btn_home_footer_moredesign = null;
    public ViewBuilder container_btn_home_footer_moredesign_builder = null;
    public ViewBuilder img_btn_home_footer_moredesign_builder = null;
    public ViewBuilder txt_btn_home_footer_moredesign_builder = null;
    public View container_btn_home_footer_moredesign = null;
    public TextView txt_btn_home_footer_moredesign = null;

    public ImageView img_btn_home_footer_innovativead = null;
    public ViewBuilder container_btn_home_footer_innovativead_builder = null;
    public ViewBuilder img_btn_home_footer_innovativead_builder = null;
    public ViewBuilder txt_btn_home_footer_innovativead_builder = null;
    public View container_btn_home_footer_innovativead = null;
    public TextView txt_btn_home_footer_innovativead = null;

    public ImageView img_btn_home_footer_setting = null;
    public ViewBuilder container_btn_home_footer_setting_builder = null;
    public ViewBuilder img_btn_home_footer_setting_builder = null;
    public ViewBuilder txt_btn_home_footer_setting_builder = null;
    public View container_btn_home_footer_setting = null;
    public TextView txt_btn_home_footer_setting = null;

    /**
     * Host for the fragment content; its builder is created, but renderViewBuilder sets no size on
     * it.
     */
    public FrameLayout container_fragment = null;
    public ViewBuilder container_fragment_builder = null;

    /**
     * The call order matters: builders wrap views found by initResources, and the sizing and
     * text-size steps call those builders, so running any of them before initResources or
     * initViewBuilder would hit null fields.
     */
    public HomeResources(Activity context){
        this.context = context;
        initResources();
        initClickListner();
        initViewFocusListner();
        initViewBuilder();
        renderViewBuilder();
        setTextSizes();
        setTextViewTypeFaces();
        setLookAndFeel();
    }

    /**
     * This method invoked to initialize all view components.
     */

    private void initResources(){
        
        // findViewById returns null when the id is absent from the Activity's current content
        // view, so the home layout must already be set before this constructor runs; the cast
        // throws ClassCastException if the view is not a FrameLayout.
        container_fragment = (FrameLayout) context.findViewById(R.id.container_fragment);

        container_app_home = context.findViewById(R.id.container_app_home);
        container_home_footer = context.findViewById(R.id.container_home_footer);

        container_btn_home_footer_watchface = context
                .findViewById(R.id.container_btn_home_footer_watchface);
        img_btn_home_footer_watchface = (ImageView) context
                .findViewById(R.id.img_btn_home_footer_watchface);
        txt_btn_home_footer_watchface = (TextView) context
                .findViewById(R.id.txt_btn_home_footer_watchface);
        
        container_btn_home_footer_moredesign = context
                .findViewById(R.id.container_btn_home_footer_moredesign);
        img_btn_home_footer_moredesign = (ImageView) context
                .findViewById(R.id.img_btn_home_footer_moredesign);
        txt_btn_home_footer_moredesign = (TextView) context
                .findViewById(R.id.txt_btn_home_footer_moredesign);
        
        container_btn_home_footer_innovativead = context
                .findViewById(R.id.container_btn_home_footer_innovativead);
        img_btn_home_footer_innovativead = (ImageView) context
                .findViewById(R.id.img_btn_home_footer_innovativead);
        txt_btn_home_footer_innovativead = (TextView) context
                .findViewById(R.id.txt_btn_home_footer_innovativead);
        
        container_btn_home_footer_setting = context
                .findViewById(R.id.container_btn_home_footer_setting);
        img_btn_home_footer_setting = (ImageView) context
                .findViewById(R.id.img_btn_home_footer_setting);
        txt_btn_home_footer_setting = (TextView) context
                .findViewById(R.id.txt_btn_home_footer_setting);

    }

    /**
     * This method invoked to initialize all onClick Listner.
     */

    private void initClickListner(){
        // Listeners go on the containers rather than on the images or labels, so a tap anywhere in
        // a tab reaches the Activity's onClick with the container as the view. The cast requires
        // the Activity to implement View.OnClickListener, otherwise it throws ClassCastException.
        container_btn_home_footer_watchface
                .setOnClickListener((View.OnClickListener) context);
        container_btn_home_footer_moredesign
                .setOnClickListener((View.OnClickListener) context);
        container_btn_home_footer_setting
                .setOnClickListener((View.OnClickListener) context);
        
        container_btn_home_footer_innovativead
                .setOnClickListener((View.OnClickListener) context);
    }

    private void initViewFocusListner(){
    }

    /**
     * This method invoked after initResources to create the view builders for all view elements.
     */

    private void initViewBuilder(){
        
        // Each builder wraps one view and gets its UI builder instance from UIHandler with the
        // shared context.
        container_fragment_builder = new ViewBuilder(container_fragment, UIHandler.getUIBuilderInstance(context));

        container_home_footer_builder = new ViewBuilder(container_home_footer, UIHandler.getUIBuilderInstance(context));

        container_btn_home_footer_watchface_builder = new ViewBuilder(container_btn_home_footer_watchface, UIHandler.getUIBuilderInstance(context));
        img_btn_home_footer_watchface_builder = new ViewBuilder(img_btn_home_footer_watchface, UIHandler.getUIBuilderInstance(context));
        txt_btn_home_footer_watchface_builder = new ViewBuilder(txt_btn_home_footer_watchface, UIHandler.getUIBuilderInstance(context));

        container_btn_home_footer_moredesign_builder = new ViewBuilder(container_btn_home_footer_moredesign, UIHandler.getUIBuilderInstance(context));
        img_btn_home_footer_moredesign_builder = new ViewBuilder(img_btn_home_footer_moredesign, UIHandler.getUIBuilderInstance(context));
        txt_btn_home_footer_moredesign_builder = new ViewBuilder(txt_btn_home_footer_moredesign, UIHandler.getUIBuilderInstance(context));

        container_btn_home_footer_innovativead_builder = new ViewBuilder(container_btn_home_footer_innovativead, UIHandler.getUIBuilderInstance(context));
        img_btn_home_footer_innovativead_builder = new ViewBuilder(img_btn_home_footer_innovativead, UIHandler.getUIBuilderInstance(context));
        txt_btn_home_footer_innovativead_builder = new ViewBuilder(txt_btn_home_footer_innovativead, UIHandler.getUIBuilderInstance(context));

        container_btn_home_footer_setting_builder = new ViewBuilder(container_btn_home_footer_setting, UIHandler.getUIBuilderInstance(context));
        img_btn_home_footer_setting_builder = new ViewBuilder(img_btn_home_footer_setting, UIHandler.getUIBuilderInstance(context));
        txt_btn_home_footer_setting_builder = new ViewBuilder(txt_btn_home_footer_setting, UIHandler.getUIBuilderInstance(context));
    }

    private void renderViewBuilder(){
        // Scales three of the footer icons to 80% of their base numbers; the int cast truncates,
        // so 0.8 * 146 = 116.8 gives 116, 0.8 * 157 = 125.6 gives 125, and 0.8 * 150 = 120
        // exactly.
        float DEC_FACTOR    = 0.8f;

        container_home_footer_builder.width_fill_parent();
        container_home_footer_builder.height(250);

        img_btn_home_footer_watchface_builder.width((int)(DEC_FACTOR * 146));
        img_btn_home_footer_watchface_builder.heightAsWidth((int)(DEC_FACTOR * 157));
        img_btn_home_footer_moredesign_builder.width((int)(DEC_FACTOR * 181));
        img_btn_home_footer_moredesign_builder.heightAsWidth((int)(DEC_FACTOR * 150));
        img_btn_home_footer_setting_builder.width((int)(DEC_FACTOR * 138));
        img_btn_home_footer_setting_builder.heightAsWidth((int)(DEC_FACTOR * 139));
        // The innovativead image takes a single dimension of 230, is not scaled by DEC_FACTOR, and
        // gets no top margin below.
        img_btn_home_footer_innovativead_builder.dimention(230);

        img_btn_home_footer_watchface_builder.marginTop(40);
        img_btn_home_footer_moredesign_builder.marginTop(40);
        // The setting icon gets a larger top margin (50) than the other two icons (40).
        img_btn_home_footer_setting_builder.marginTop(50);

        txt_btn_home_footer_moredesign_builder.marginBottom(15);
        txt_btn_home_footer_watchface_builder.marginBottom(15);
        txt_btn_home_footer_setting_builder.marginBottom(15);
        
    }

    private void setTextSizes(){
        // Only three labels are sized here; the innovativead label keeps the text size from its
        // layout.
        txt_btn_home_footer_moredesign_builder.textSize(50f);
        txt_btn_home_footer_watchface_builder.textSize(50f);
        txt_btn_home_footer_setting_builder.textSize(50f);
    }

    private void setTextViewTypeFaces(){

        // When txt_info_description_dark is null the labels keep the typeface from the layout; the
        // same style object also supplies colour and shadow in setLookAndFeel.
        if(AppLookAndFeelHandler.getAppLookAndFeelInstance(context).txt_info_description_dark != null){

            txt_btn_home_footer_moredesign.setTypeface(AppLookAndFeelHandler.getAppLookAndFeelInstance(context).txt_info_description_dark.typeface_text);
            txt_btn_home_footer_watchface.setTypeface(AppLookAndFeelHandler.getAppLookAndFeelInstance(context).txt_info_description_dark.typeface_text);
            txt_btn_home_footer_setting.setTypeface(AppLookAndFeelHandler.getAppLookAndFeelInstance(context).txt_info_description_dark.typeface_text);

        }

    }

    private void setLookAndFeel(){

        if(AppLookAndFeelHandler.getAppLookAndFeelInstance(context).txt_info_description_dark != null){

            // color_text is a string that UtilsGeneral converts to an int colour before it is
            // passed to setTextColor.
            txt_btn_home_footer_moredesign.setTextColor(UtilsGeneral.convertStringToIntegerColor(AppLookAndFeelHandler.getAppLookAndFeelInstance(context).txt_info_description_dark.color_text));
            txt_btn_home_footer_watchface.setTextColor(UtilsGeneral.convertStringToIntegerColor(AppLookAndFeelHandler.getAppLookAndFeelInstance(context).txt_info_description_dark.color_text));
            txt_btn_home_footer_setting.setTextColor(UtilsGeneral.convertStringToIntegerColor(AppLookAndFeelHandler.getAppLookAndFeelInstance(context).txt_info_description_dark.color_text));

            // The shadow is applied only when the style defines one; setShadowLayer takes radius,
            // dx, dy and colour in that order, and the colour string is converted the same way as
            // the text colour.
            if(AppLookAndFeelHandler.getAppLookAndFeelInstance(context).txt_info_description_dark.shadow_text != null){
                txt_btn_home_footer_watchface.setShadowLayer(AppLookAndFeelHandler.getAppLookAndFeelInstance(context).txt_info_description_dark.shadow_text.shadow_radius,AppLookAndFeelHandler.getAppLookAndFeelInstance(context).txt_info_description_dark.shadow_text.shadow_dx,AppLookAndFeelHandler.getAppLookAndFeelInstance(context).txt_info_description_dark.shadow_text.shadow_dy,UtilsGeneral.convertStringToIntegerColor(AppLookAndFeelHandler.getAppLookAndFeelInstance(context).txt_info_description_dark.shadow_text.shadow_color));

                txt_btn_home_footer_setting.setShadowLayer(AppLookAndFeelHandler.getAppLookAndFeelInstance(context).txt_info_description_dark.shadow_text.shadow_radius,AppLookAndFeelHandler.getAppLookAndFeelInstance(context).txt_info_description_dark.shadow_text.shadow_dx,AppLookAndFeelHandler.getAppLookAndFeelInstance(context).txt_info_description_dark.shadow_text.shadow_dy,UtilsGeneral.convertStringToIntegerColor(AppLookAndFeelHandler.getAppLookAndFeelInstance(context).txt_info_description_dark.shadow_text.shadow_color));

                txt_btn_home_footer_moredesign.setShadowLayer(AppLookAndFeelHandler.getAppLookAndFeelInstance(context).txt_info_description_dark.shadow_text.shadow_radius,AppLookAndFeelHandler.getAppLookAndFeelInstance(context).txt_info_description_dark.shadow_text.shadow_dx,AppLookAndFeelHandler.getAppLookAndFeelInstance(context).txt_info_description_dark.shadow_text.shadow_dy,UtilsGeneral.convertStringToIntegerColor(AppLookAndFeelHandler.getAppLookAndFeelInstance(context).txt_info_description_dark.shadow_text.shadow_color));

            }

        }

        // The heading background is added only when the look-and-feel defines one; otherwise
        // container_app_home keeps its layout background.
        if(AppLookAndFeelHandler.getAppLookAndFeelInstance(context).heading_background != null){
            AppUIDrawableHandler.addHeadingBackground(context, container_app_home, AppLookAndFeelHandler.getAppLookAndFeelInstance(context).heading_background);
        }

        // The boolean argument is true only for the watchface tab and false for the moredesign and
        // setting tabs, and the same pattern repeats for the container selectors below; the
        // innovativead tab uses a fixed drawable and its own selector with no flag.
        img_btn_home_footer_watchface.setBackground(AppUIDrawableHandler.getWatchfaceSetting(context, true));
        img_btn_home_footer_moredesign.setBackground(AppUIDrawableHandler.getFooterMoreDesign(context, false));
        img_btn_home_footer_setting.setBackground(AppUIDrawableHandler.getFooterSetting(context, false));
        img_btn_home_footer_innovativead.setBackground(context.getResources().getDrawable(R.drawable.img_loading_logo_droiipd));
        // The footer strip takes its colour from btn_footer_tab's normal button colour; unlike the
        // text style above, this is read with no null check, so the look-and-feel instance must
        // provide it.
        container_home_footer.setBackgroundColor(UtilsGeneral.convertStringToIntegerColor(AppLookAndFeelHandler.getAppLookAndFeelInstance(context).btn_footer_tab.color_button_normal));

        container_btn_home_footer_watchface.setBackground(AppUIDrawableHandler.getFooterButtonSelector(context, true));
        container_btn_home_footer_moredesign.setBackground(AppUIDrawableHandler.getFooterButtonSelector(context, false));
        container_btn_home_footer_setting.setBackground(AppUIDrawableHandler.getFooterButtonSelector(context, false));
        container_btn_home_footer_innovativead.setBackground(AppUIDrawableHandler.getInnovativeAdButtonSelector(context));
            
    }
}
