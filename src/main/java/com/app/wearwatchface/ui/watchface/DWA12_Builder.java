/*
 * Renders the analog watch face for the model whose name is the class name's prefix before its
 * first underscore, here "DWA12". The face is drawn either as the full design or as an ambient
 * variant onto the canvas passed to onDraw. initBuilder must run first: it loads services, the
 * font, stored settings and the dial and needle bitmaps, and the draw helpers then read those
 * fields plus the canvas and center that onDraw stores on each frame. The full design layers a
 * background, the dial, two battery gauges with percentage text, a day pointer, the date, the
 * month and three hands. Ambient mode draws either a black background with an ambient dial and two
 * hands, or passes the drawing to AmbiantModeHandler with a numeric key. Two broadcast receivers,
 * registered and unregistered in pairs, reload the settings when an update names this model and
 * refresh one battery reading when a data update arrives.
 */
package com.app.wearwatchface.ui.watchface;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.app.wearwatchface.handler.AmbiantModeHandler;
import com.app.wearwatchface.handler.AngleCalculationHandler;
import com.app.wearwatchface.handler.AntialiasHandler;
import com.app.wearwatchface.handler.AppPreferenceManagerHandler;
import com.app.wearwatchface.handler.DatabaseHandler;
import com.app.wearwatchface.handler.KeysStringHandler;
import com.app.wearwatchface.handler.TimeAngleHandler;
import com.app.wearwatchface.handler.WatchFaceSettingHandler;
import com.app.wearwatchface.handler.WatchfaceInformationProvider;
import com.app.wearwatchface.handler.WearUIElementHandler;
import com.app.wearwatchface.handler.WearUIHandler;
import com.app.wearwatchface.helper.BatteryManager;
import com.app.wearwatchface.helper.WatchFaceBuilder;
import com.app.wearwatchface.keys.KeysInteger;
import com.app.wearwatchface.model.WatchfaceImageColorSetting;
import com.module.utilityfunctionlib.UtilsGeneral;

/**
 * Subclass of WatchFaceBuilder that overrides initBuilder, onDraw and the four receiver hooks;
 * every other method is a private helper, and the fields carry state from the init phase into the
 * draw phase.
 */
public class DWA12_Builder extends WatchFaceBuilder
{
    /**
     * Set once by initBuilder and used by every lookup, preference read and receiver registration,
     * so it must be assigned before any other init step runs.
     */
    Context context;

    //Instance of all the required module
    TimeAngleHandler _TimeAngleHandler;
    /**
     * Created and bound to the model name in init; it supplies the font and the named bitmaps, so
     * it must exist before initTypeface and initArtAssets run.
     */
    WearUIElementHandler _WearUIElementHandler;
    /**
     * Holds the wear and phone battery readings: filled by initBatteryInfo at startup, refreshed
     * one side at a time by the data-update receiver, and read for both needle angles and both
     * labels.
     */
    BatteryManager _BatteryManager;

    //Store the watchface model name
    String model_name = this.getClass().getSimpleName().split("_")[0];

    //Store the device canvas size
    int device_canvas_width, device_canvas_height;
    /**
     * Recomputed on every onDraw as half the canvas width and height, e.g. a 450x450 canvas gives
     * 225,225; all hands and the round backgrounds pivot on or center at this point.
     */
    float center_device_canvas_x, center_device_canvas_y; //store the center for device canvas
    /**
     * Reassigned on each onDraw; the draw helpers take no parameters and read the canvas from
     * here, so they are only meaningful while onDraw runs.
     */
    Canvas canvas; //store the canvas of device for drawing
    /**
     * Filled black in initArtAssets and used only by the custom ambient background.
     */
    private Paint cl_ambiant_background; //paint object for ambiant background

    /**
     * Resolved from the model name through two database lookups in initWatchFaceSetting; it keys
     * every customization read and the ambient-mode status check in onDraw.
     */
    int watchface_setting_id; //store the watchface setting id
    /**
     * Config ids are passed to WatchFaceSettingHandler together with the setting id to pick one
     * customization entry; this one selects the needle style choice.
     */
    int KEY_WATCHFACESETTING_CONFIG_ID_NEEDLE_TYPE = 1;
    /**
     * Config id for the ambient-mode entry read in initAmbiantModeSetting.
     */
    int KEY_WATCHFACESETTING_CONFIG_ID_AMBIANTMODE = 100;

    //used for ambiant info
    int watchface_ambiant_type = KeysInteger.KEYS_AMBIANT_TYPE_CUSTOM; //by default custom ambiant mode is on (1=>custom, 2=> default)
    /**
     * Parsed from the numeric prefix of the ambient setting name and passed to
     * AmbiantModeHandler.drawDefaultAmbiant; it is not updated when the custom type is chosen.
     */
    int watchface_ambiant_key; //will be used only for default ambiant mode

    /**
     * Config id for the background colour entry read in initWatchFaceSetting.
     */
    int KEY_WATCHFACESETTING_CONFIG_ID_BACKGROUND = 3;
    /**
     * Loaded per setting id; renderWatchFaceSetting builds cl_background from its value only when
     * its type is 1.
     */
    WatchfaceImageColorSetting _background_color_setting;
    int KEY_THEME_CONFIG_ID_BACKGROUND = 3;

    /**
     * Overwritten in initWatchFaceSetting, then forwarded to the second-hand angle calculation and
     * to the default ambient renderer.
     */
    int watchface_needle_type = KeysInteger.KEYS_FEATURE_NEEDLETYPE_TICK; //1 means smooth, 2 means jumping type

    boolean date_display;

    /*****************************************************************
     * List of Paint member used in the application
     *****************************************************************/
    Paint cl_background; //color for the background
    /**
     * Shared by the wear and phone percentage labels, so any style change here affects both.
     */
    Paint current_battery_paint;
    /**
     * Black, centred text for the tilted month label.
     */
    private Paint current_month_paint;
    /**
     * White, centred text for the day-of-month number; at getPY(46) it is the largest of the three
     * text sizes.
     */
    private Paint current_date_paint;

    /*****************************************************************
     * List of Bitmap member used in the application
     *****************************************************************/
    Bitmap img_dial;
    /**
     * Dial used in custom ambient mode instead of img_dial; unlike img_dial it is never cropped to
     * a circle.
     */
    Bitmap img_dial_ambiant;
    /**
     * One bitmap serves both battery gauges; it is drawn twice per frame, at different centers and
     * angles.
     */
    private Bitmap img_needle_battery;
    private Bitmap img_needle_day;
    /**
     * The hand bitmaps are resized to the same 640x640 target as the dial and drawn at the origin,
     * so each acts as a full-dial layer that is rotated about the canvas center.
     */
    Bitmap img_needle_hour;
    private Bitmap img_needle_hour_ambiant;
    Bitmap img_needle_minut;
    private Bitmap img_needle_minut_ambiant;
    Bitmap img_needle_second;

    /*****************************************************************
     * List of Typeface member used in the application
     *****************************************************************/
    Typeface typeface_information_day;

    /*****************************************************************
     *  @Synopsis:
     *     Initialize all the required modules
     *
     *  @Params:
     *     ->context: Context
     *
     *  @Return:
     *     Nil
     *****************************************************************/
    @Override
    public void initBuilder(Context _context)
    {
        // Stored before init because every handler, preference and database call below reads this
        // field.
        context = _context;
        // init creates _TimeAngleHandler, which initSetting then uses, so these two calls cannot
        // be swapped.
        init();
        initSetting();
    }


    /*****************************************************************
     *  @Synopsis:
     *     Initialize all the required modules
     *
     *  @Params:
     *     Nil
     *
     *  @Return:
     *     Nil
     *****************************************************************/
    private void init()
    {
        // Created here but only filled with readings by initBatteryInfo at the end of init.
        _BatteryManager = new BatteryManager(context);
        _TimeAngleHandler = new TimeAngleHandler();
        _WearUIElementHandler = new WearUIElementHandler();
        // The handler is bound to model_name, which is "DWA12" here because the class name is
        // split at its first underscore.
        _WearUIElementHandler.initWearUIElementHandler(context,model_name);
        AmbiantModeHandler.initAmbientModeHandler(context);
        // initTypeface must come before initDisplayInformation, which copies
        // typeface_information_day into all three text paints.
        initTypeface();
        // Loads needle style, background paint and ambient mode from stored settings; the
        // setting-update receiver reruns this same method.
        initWatchFaceSetting();
        initArtAssets();
        initDisplayInformation();
        // Takes the initial battery readings for both sides; later changes arrive one side at a
        // time through the data-update receiver.
        _BatteryManager.initBatteryInfo();
    }

    /*****************************************************************
     *  @Synopsis:
     *     Initialize the Typefaces used in the watchface
     *
     *  @Params:
     *     Nil
     *
     *  @Return:
     *     Nil
     *****************************************************************/
    private void initTypeface()
    {
        // Font id 1 gives the single typeface used by every text label on the face.
        typeface_information_day = _WearUIElementHandler.getFontTypeFaceById(1);
    }

    /*****************************************************************
     *  @Synopsis:
     *     Initialize all the required analog clock setting
     *
     *  @Params:
     *     Nil
     *
     *  @Return:
     *     Nil
     *****************************************************************/
    private void initSetting()
    {
        // Turns on bitmap filtering in the shared paint that every drawBitmap call here uses,
        // which smooths the scaled and rotated bitmaps.
        AntialiasHandler.getAntialiasInstance().setFilterBitmap(true);
        _TimeAngleHandler.initAnalogClock();
    }

    /*****************************************************************
     *  @Synopsis:
     *     Initialize watchface setting as per the user specification
     *
     *  @Param:
     *     Nil
     *
     *  @Return:
     *     Nil
     *****************************************************************/
    private void initWatchFaceSetting()
    {
        //Get Applied watchface setting id
        watchface_setting_id = DatabaseHandler.getDatabaseInstance(context).getWatchFaceSettingIDByWatchfaceID(DatabaseHandler.getDatabaseInstance(context).getWatchFaceIdByModel(model_name));

        //Style = Smooth/Jumping
        watchface_needle_type = (WatchFaceSettingHandler.getWatchfaceCustomizationSettingChoiceByConfigID(context,watchface_setting_id,KEY_WATCHFACESETTING_CONFIG_ID_NEEDLE_TYPE).equalsIgnoreCase("Smooth"))?KeysInteger.KEYS_FEATURE_NEEDLETYPE_SMOOTH:KeysInteger.KEYS_FEATURE_NEEDLETYPE_TICK;

        //Background color as per user specification
        _background_color_setting = WatchFaceSettingHandler.getWatchfaceImageColorSettingByConfigID(context,watchface_setting_id,KEY_WATCHFACESETTING_CONFIG_ID_BACKGROUND);

        // The ambient choice is reloaded with each settings load, so switching between custom and
        // default takes effect on the next frame.
        initAmbiantModeSetting();

        // Applies the loaded background setting; when its type is not 1, cl_background is left as
        // it was.
        renderWatchFaceSetting();
    }

    /*****************************************************************
     *  @Synopsis:
     *     Reder the applied setting on the watchface
     *
     *  @Param:
     *     Nil
     *
     *  @Return:
     *     Nil
     *****************************************************************/
    private void renderWatchFaceSetting()
    {
        //Apply Background color changes as per user specification
        if(_background_color_setting.type == 1)
        {
            // A new Paint is built on each settings load rather than recolouring the existing one.
            cl_background = new Paint();
            // The stored value is a colour string converted to an int colour by the same helper
            // that is given "#000000" for the ambient background.
            cl_background.setColor(UtilsGeneral.convertStringToIntegerColor(_background_color_setting.value));
        }

        initArtAssetsSettingChange();
    }

    /*****************************************************************
     *  @Synopsis:
     *     Initialize Ambiant setting as per the user specification
     *
     *  @Param:
     *     Nil
     *
     *  @Return:
     *     Nil
     *****************************************************************/
    private void initAmbiantModeSetting()
    {
        // Kept in a field so its name can be inspected right below.
        _watchfaceAmbiantModeSetting = WatchFaceSettingHandler.getWatchfaceImageColorSettingByConfigID(context,watchface_setting_id,KEY_WATCHFACESETTING_CONFIG_ID_AMBIANTMODE);

        // The match is case-insensitive on the setting side: the name is lower-cased and checked
        // for the custom marker anywhere within it.
        if(_watchfaceAmbiantModeSetting.name.toLowerCase().contains(KeysStringHandler.getInstance().KEY_AMBIANT_MODE_CUSTOM))
            watchface_ambiant_type = KeysInteger.KEYS_AMBIANT_TYPE_CUSTOM; //means custom ambiant will be used
        else
        {
            watchface_ambiant_type = KeysInteger.KEYS_AMBIANT_TYPE_DEFAULT; //means default ambiant will be used
            // Any other name must start with an integer before its first underscore, e.g. "3_x"
            // gives key 3; a non-numeric prefix makes Integer.parseInt throw
            // NumberFormatException.
            watchface_ambiant_key = Integer.parseInt(_watchfaceAmbiantModeSetting.name.split("_")[0]); //we will extract the key for the default ambiant provider
        }
    }

    /**
     * Declared after its first use, which Java allows for fields anywhere in the class body.
     */
    WatchfaceImageColorSetting _watchfaceAmbiantModeSetting; //holds the ambiant mode setting


    /*****************************************************************
     *  @Synopsis:
     *     Initialize all the image and paint used in the watchface
     *
     *  @Param:
     *     Nil
     *
     *  @Return:
     *     Nil
     *****************************************************************/
    String clock_shape;
    /**
     * Loads every dial and needle bitmap by name, prepares the ambient paint, then hands
     * everything to resizeArtAssets.
     */
    private void initArtAssets()
    {

        clock_shape = (AppPreferenceManagerHandler.getClockShape(context) == KeysInteger.KEY_CLOCK_SHAPE_RECT)?"rect":"round"; //store the clock shape
        img_dial = _WearUIElementHandler.getImageBitmapByName("img_dial");
        img_needle_day = _WearUIElementHandler.getImageBitmapByName("img_needle_day");
        img_needle_battery = _WearUIElementHandler.getImageBitmapByName("img_needle_battery");
        img_needle_hour = _WearUIElementHandler.getImageBitmapByName("img_needle_hour");
        img_needle_minut = _WearUIElementHandler.getImageBitmapByName("img_needle_minut");
        img_needle_second = _WearUIElementHandler.getImageBitmapByName("img_needle_second");
        // The ambient images are loaded along with the others, so entering ambient mode needs no
        // further loading.
        img_dial_ambiant = _WearUIElementHandler.getImageBitmapByName("img_dial_ambiant");
        img_needle_hour_ambiant = _WearUIElementHandler.getImageBitmapByName("img_needle_hour_ambiant");
        img_needle_minut_ambiant = _WearUIElementHandler.getImageBitmapByName("img_needle_minut_ambiant");
        cl_ambiant_background = new Paint();
        // Pure black, built through the same string-to-colour helper used for the user background.
        cl_ambiant_background.setColor(UtilsGeneral.convertStringToIntegerColor("#000000"));

        // Must run after every getImageBitmapByName call above, because it replaces each field
        // with its resized copy.
        resizeArtAssets();
    }

    /*****************************************************************
     *  @Synopsis:
     *     Reinitialize and Re-size all the image used in the watchface
     *
     *  @Param:
     *     Nil
     *
     *  @Return:
     *     Nil
     *****************************************************************/
    private void initArtAssetsSettingChange()
    {
        resizeArtAssetsSettingChange();
    }

    /*****************************************************************
     *  @Synopsis:
     *     Reize all the image used for setting change
     *
     *  @Param:
     *     Nil
     *
     *  @Return:
     *     Nil
     *****************************************************************/
    private void resizeArtAssetsSettingChange() {

    }

    /*****************************************************************
     *  @Synopsis:
     *     Initialize all the paint used to display some information
     *
     *  @Param:
     *     Nil
     *
     *  @Return:
     *     Nil
     *****************************************************************/
    private void initDisplayInformation() {
        // All three paints share ANTI_ALIAS_FLAG, the one typeface and centre alignment, so the x
        // passed to drawText marks the middle of each label.
        current_battery_paint = new Paint();
        current_battery_paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        current_battery_paint.setColor(Color.WHITE);
        // Text sizes go through getPY, the vertical design-to-device mapping, so 24, 46 and 22
        // scale with the screen height.
        current_battery_paint.setTextSize(WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(24));
        current_battery_paint.setTypeface(typeface_information_day);
        current_battery_paint.setTextAlign(Paint.Align.CENTER);

        current_date_paint = new Paint();
        current_date_paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        current_date_paint.setColor(Color.WHITE);
        current_date_paint.setTextSize(WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(46));
        current_date_paint.setTypeface(typeface_information_day);
        current_date_paint.setTextAlign(Paint.Align.CENTER);

        current_month_paint = new Paint();
        current_month_paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        // Black, unlike the white battery and date labels.
        current_month_paint.setColor(Color.BLACK);
        current_month_paint.setTextSize(WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(22));
        current_month_paint.setTypeface(typeface_information_day);
        current_month_paint.setTextAlign(Paint.Align.CENTER);

    }

    /*****************************************************************
     *  @Synopsis:
     *     Resize all the image used in watchface
     *
     *  @Param:
     *     Nil
     *
     *  @Return:
     *     Nil
     *****************************************************************/
    private void resizeArtAssets()
    {
        // Target sizes are in the 640-unit design space shared by all getPX and getPY coordinates;
        // the dial, ambient dial and hands each fill that whole space.
        img_dial = _WearUIElementHandler.resizeImage(context,img_dial,640,640);
        img_needle_day = _WearUIElementHandler.resizeImage(context,img_needle_day,178,178);
        // The battery needle gets 179x178, one unit wider than the 178x178 day pointer.
        img_needle_battery = _WearUIElementHandler.resizeImage(context,img_needle_battery,179,178);
        img_needle_hour = _WearUIElementHandler.resizeImage(context,img_needle_hour,640,640);
        img_needle_minut = _WearUIElementHandler.resizeImage(context,img_needle_minut,640,640);
        img_needle_second = _WearUIElementHandler.resizeImage(context,img_needle_second,640,640);
        img_dial_ambiant = _WearUIElementHandler.resizeImage(context,img_dial_ambiant,640,640);
        img_needle_hour_ambiant = _WearUIElementHandler.resizeImage(context,img_needle_hour_ambiant,640,640);
        img_needle_minut_ambiant = _WearUIElementHandler.resizeImage(context,img_needle_minut_ambiant,640,640);

        // Only round screens crop the normal dial to a circle; rect screens keep it square, and
        // the ambient dial is never cropped.
        if(AppPreferenceManagerHandler.getClockShape(context) == KeysInteger.KEY_CLOCK_SHAPE_ROUND)
        {
            img_dial = WearUIElementHandler.getCirclularBitmap(img_dial);
        }
    }

    /*****************************************************************
     *  @Synopsis:
     *     Display logic for the on-canvas() method
     *
     *  @Param:
     *     Canvas: canvas
     *     int: device_canvas_width
     *     int: device_canvas_height
     *
     *  @Return:
     *     Nil
     *****************************************************************/
    @Override
    public void onDraw(Canvas _canvas, int _device_canvas_width, int _device_canvas_height)
    {
        //Initialize device canvas details
        device_canvas_width = _device_canvas_width;
        device_canvas_height = _device_canvas_height;
        // Stored so the parameterless draw helpers can reach it during this call.
        canvas = _canvas; //store the canvas in local object

        //Get device canvas center
        calculateWearDimention();

        //Check if watchface ambiant mode is enabled or not
        if(AppPreferenceManagerHandler.getAmbiantModeStatus(context,watchface_setting_id))
        {
            // Ambient status is read per setting id on every frame; the default renderer gets the
            // center, the parsed key and the needle style, while custom mode uses this class's own
            // ambient bitmaps.
            if(watchface_ambiant_type == KeysInteger.KEYS_AMBIANT_TYPE_DEFAULT) //default ambiant mode
                AmbiantModeHandler.drawDefaultAmbiant(canvas,center_device_canvas_x,center_device_canvas_y,watchface_ambiant_key,watchface_needle_type);
            else //custom ambiant mode
                drawCustomAmbiantMode();
        }
        else //draw normal watchface design
            canvasDrawing();
    }

    /*****************************************************************
     *  @Synopsis:
     *     Display logic of logic of custom ambiant mode
     *
     *  @Param:
     *     Nil
     *
     *  @Return:
     *     Nil
     *****************************************************************/
    private void drawCustomAmbiantMode()
    {
        // Drawn back to front: background, dial, then hour and minute hands; no second hand
        // appears in ambient mode.
        drawAmbiantBackground();
        drawAmbiantDial();
        drawAmbiantHourNeedle();
        drawAmbiantMinutNeedle();
    }

    /*****************************************************************
     *  @Synopsis:
     *     Draw hour needle on the canvas in case of ambiant mode
     *
     *  @Param:
     *     Nil
     *
     *  @Return:
     *     Nil
     *****************************************************************/
    private void drawAmbiantHourNeedle()
    {
        // Translating to the center, rotating and translating back rotates about the canvas
        // center, so the full-dial needle drawn at the origin turns around the dial center; save
        // and restore keep the rotation from leaking into later draws.
        canvas.save();
        canvas.translate(center_device_canvas_x, center_device_canvas_y);
        // The hour angle is computed from both the current hour and minute, while the minute hands
        // use the minute alone.
        canvas.rotate(_TimeAngleHandler.getHourAngleByTimeInterval(_TimeAngleHandler.getTimeInstance().hour,_TimeAngleHandler.getTimeInstance().minute));
        canvas.translate(-center_device_canvas_x, -center_device_canvas_y);
        canvas.drawBitmap(img_needle_hour_ambiant, 0,0 ,AntialiasHandler.getAntialiasInstance());
        canvas.restore();
    }

    /*****************************************************************
     *  @Synopsis:
     *     Draw minut needle on the canvas in case of ambiant mode
     *
     *  @Param:
     *     Nil
     *
     *  @Return:
     *     Nil
     *****************************************************************/
    private void drawAmbiantMinutNeedle()
    {
        canvas.save();
        canvas.translate(center_device_canvas_x, center_device_canvas_y);
        // Same pivot technique as the ambient hour hand, with only the minute passed to the angle
        // calculation.
        canvas.rotate(_TimeAngleHandler.getMinutAngleByTimeInterval(_TimeAngleHandler.getTimeInstance().minute));
        canvas.translate(-center_device_canvas_x, -center_device_canvas_y);
        canvas.drawBitmap(img_needle_minut_ambiant, 0,0 ,AntialiasHandler.getAntialiasInstance());
        canvas.restore();
    }

    /*****************************************************************
     *  @Synopsis:
     *     Display dial for the watchface in case of ambiant mode
     *
     *  @Param:
     *     Nil
     *
     *  @Return:
     *     Nil
     *****************************************************************/
    private void drawAmbiantDial()
    {
        // Drawn at the origin, over the same area the normal dial covers.
        canvas.drawBitmap(img_dial_ambiant,0,0 ,AntialiasHandler.getAntialiasInstance());
    }


    /*****************************************************************
     *  @Synopsis:
     *     Display a background in the custom ambiant mode
     *
     *  @Param:
     *     Nil
     *
     *  @Return:
     *     Nil
     *****************************************************************/
    private void drawAmbiantBackground()
    {
        // Rect screens get a square from 0,0 to getPX(640) in each direction; round screens get a
        // circle of radius getPX(320) at the canvas center.
        if(AppPreferenceManagerHandler.getClockShape(context) == KeysInteger.KEY_CLOCK_SHAPE_RECT)
            canvas.drawRect(0, 0, WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(640), WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(640), cl_ambiant_background);
        else
            canvas.drawCircle((float)(center_device_canvas_x),(float)(center_device_canvas_y),(WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(320)), cl_ambiant_background);
    }

    /*****************************************************************
     *  @Synopsis:
     *     Calculate the required dimension for the canvas
     *
     *  @Param:
     *     Nil
     *
     *  @Return:
     *     Nil
     *****************************************************************/
    private void calculateWearDimention()
    {
        // Float division keeps odd sizes exact, e.g. a width of 321 gives 160.5 rather than 160.
        center_device_canvas_x =  device_canvas_width/2f;
        center_device_canvas_y =  device_canvas_height/2f;
    }

    /*****************************************************************
     *  @Synopsis:
     *     Diaplay logic for the current watchface
     *
     *  @Param:
     *     Nil
     *
     *  @Return:
     *     Nil
     *****************************************************************/
    private void canvasDrawing()
    {
        // Painter's order: each call overlaps the earlier ones, so the hands come last and the
        // second hand sits on top of everything.
        drawBackground();

        drawDial();
        // The left gauge at design x 220 shows the watch battery and the right one at x 422 shows
        // the phone battery, both at design y 210.
        drawWearBatteryNeedle();
        drawMobileBatteryNeedle();

        // Labels sit below their gauges, at y 258 for the watch and y 260 for the phone.
        drawWearBatteryAsText();
        drawDeviceBatteryAsText();
        drawArrowForDays();
        drawDate();
        drawMonth();

        drawHourNeedle();
        drawMinutNeedle();
        drawSecondNeedle();
    }

    private void drawBackground()
    {
        // Same shape branch as the ambient background, but filled with the user-chosen
        // cl_background.
        if (AppPreferenceManagerHandler.getClockShape(context) == KeysInteger.KEY_CLOCK_SHAPE_RECT) {
            canvas.drawRect(0, 0, WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(640), WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(640), cl_background);
        } else {
            canvas.drawCircle((float)(center_device_canvas_x),(float)(center_device_canvas_y),(WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(320)), cl_background);
        }
    }


    private void drawDial()
    {
        canvas.drawBitmap(img_dial,0,0 ,AntialiasHandler.getAntialiasInstance());
    }

    private void drawWearBatteryNeedle()
    {
        // Subtracting half the bitmap's width and height centers the needle on design point
        // 220,210: a bitmap w pixels wide starts w/2 pixels left of getPX(220).
        float img_needle_battery_x = WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(220) - img_needle_battery.getWidth()/2f, img_needle_battery_y = WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(210)-img_needle_battery.getHeight()/2f;

        canvas.save();
        // Rotating about that same point spins the needle in place; the angle comes from
        // AngleCalculationHandler, given the wear battery percentage and the constants 180 and
        // 100.
        canvas.rotate(AngleCalculationHandler.getRotationAngle(_BatteryManager.getWearBatteryPercentageForAngle(), 180, 100),WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(220),WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(210));
        canvas.drawBitmap(img_needle_battery, img_needle_battery_x, img_needle_battery_y ,AntialiasHandler.getAntialiasInstance());
        canvas.restore();
    }

    private void drawMobileBatteryNeedle()
    {
        // Same layout as the wear gauge, moved to design x 422 and driven by the phone battery
        // percentage.
        float img_needle_battery_x = WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(422) - img_needle_battery.getWidth()/2f, img_needle_battery_y = WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(210)-img_needle_battery.getHeight()/2f;
        canvas.save();
        canvas.rotate(AngleCalculationHandler.getRotationAngle(_BatteryManager.getDeviceBatteryPercentageForAngle(), 180, 100),WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(422),WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(210));
        canvas.drawBitmap(img_needle_battery, img_needle_battery_x, img_needle_battery_y ,AntialiasHandler.getAntialiasInstance());
        canvas.restore();
    }

    private void drawWearBatteryAsText()
    {
        // The text comes preformatted from the battery manager; x 218 lies two units left of the
        // gauge pivot at 220.
        canvas.drawText(_BatteryManager.getWearBatteryPercentageForText(), WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(218), WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(258), current_battery_paint);
    }

    private void drawDeviceBatteryAsText()
    {
        // The phone label is drawn two design units lower than the wear label, at y 260.
        canvas.drawText(_BatteryManager.getDeviceBatteryPercentageForText(), WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(422), WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(260), current_battery_paint);
    }

    private void drawArrowForDays()
    {
        // The day pointer is centered on design point 320,434, below the dial center, and rotated
        // about that point by the calendar day angle.
        float arrow_needle_x = WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(320) - img_needle_day.getWidth()/2f, arrow_needle_y = WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(434)-img_needle_day.getHeight()/2f;
        canvas.save();
        canvas.rotate(AngleCalculationHandler.getCalenderDayAngle(),WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(320),WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(434));
        canvas.drawBitmap(img_needle_day, arrow_needle_x, arrow_needle_y ,AntialiasHandler.getAntialiasInstance());
        canvas.restore();
    }

    private void drawDate()
    {
        // The "dd" pattern gives a two-digit day of month, e.g. the 7th prints as 07, drawn
        // centred at design point 320,449 just below the day pointer's pivot.
        String date_text = WatchfaceInformationProvider.getCurrentDateTimeByFormat("dd");
        canvas.drawText(""+date_text, WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(320), WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(449) ,current_date_paint);
    }

    private void drawMonth()
    {
        String month_text = WatchfaceInformationProvider.getCurrentDateTimeByFormat("MMM");
        // Upper-cased so the short month name always prints in capitals, whatever case the
        // formatter returns.
        month_text = month_text.toUpperCase();

        canvas.save();
        // Rotating 38 degrees about the text anchor tilts the label around its own centre point
        // instead of moving it around the dial.
        canvas.rotate(38 ,WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(460),WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(395));
        canvas.drawText(month_text, WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(460), WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(395) ,current_month_paint);
        canvas.restore();
    }

    private void drawHourNeedle()
    {
        // Same pivot technique as the ambient hour hand, drawn with the normal hour bitmap.
        canvas.save();
        canvas.translate(center_device_canvas_x, center_device_canvas_y);
        canvas.rotate(_TimeAngleHandler.getHourAngleByTimeInterval(_TimeAngleHandler.getTimeInstance().hour,_TimeAngleHandler.getTimeInstance().minute));
        canvas.translate(-center_device_canvas_x, -center_device_canvas_y);
        canvas.drawBitmap(img_needle_hour, 0,0 ,AntialiasHandler.getAntialiasInstance());
        canvas.restore();
    }

    private void drawMinutNeedle()
    {
        canvas.save();
        canvas.translate(center_device_canvas_x, center_device_canvas_y);
        canvas.rotate(_TimeAngleHandler.getMinutAngleByTimeInterval(_TimeAngleHandler.getTimeInstance().minute));
        canvas.translate(-center_device_canvas_x, -center_device_canvas_y);
        canvas.drawBitmap(img_needle_minut, 0,0 ,AntialiasHandler.getAntialiasInstance());
        canvas.restore();
    }

    private void drawSecondNeedle()
    {
        canvas.save();
        canvas.translate(center_device_canvas_x, center_device_canvas_y);
        // Only the second hand receives the needle style, so in the normal design the smooth or
        // tick choice affects this hand alone.
        canvas.rotate(_TimeAngleHandler.getSecondAngleByTimeInterval(_TimeAngleHandler.getTimeInstance().second,watchface_needle_type));
        canvas.translate(-center_device_canvas_x, -center_device_canvas_y);
        canvas.drawBitmap(img_needle_second, 0,0 ,AntialiasHandler.getAntialiasInstance());
        canvas.restore();
    }

    /**
     * Holds the receiver created by registerWatchfaceSettingUpdateReciever so the matching
     * unregister call removes that same instance.
     */
    private BroadcastReceiver _watchfaceSettingUpdateReciever;
    @Override
    public void unregisterWatchfaceSettingUpdateReciever()
    {
        // Needs a prior register call; Android throws IllegalArgumentException when asked to
        // unregister a receiver it does not hold.
        context.unregisterReceiver(_watchfaceSettingUpdateReciever);
    }

    @Override
    public void registerWatchfaceSettingUpdateReciever()
    {
        // Filters on the shared setting-update action; the model name in the extras then decides
        // whether this face reacts.
        IntentFilter intentFilter = new IntentFilter(KeysStringHandler.getInstance().KEY_BROADCAST_ACTION_WATCHFACE_SETTING);

        // A new receiver is created on every call and replaces the field, so register and
        // unregister calls must alternate.
        _watchfaceSettingUpdateReciever = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent)
            {
                // getExtras returns null for an intent without extras, so senders must always
                // include the model name.
                String watchface_model = intent.getExtras().getString(KeysStringHandler.getInstance().KEY_BROADCAST_UPDATE_WATCHFACE_SETTING_MODELNAME);
                // The case-insensitive comparison with "DWA12" ignores updates meant for other
                // faces; a match reruns the full settings load.
                if(watchface_model.equalsIgnoreCase(model_name))
                    initWatchFaceSetting();
            }
        };

        context.registerReceiver(_watchfaceSettingUpdateReciever,intentFilter);
    }

    private BroadcastReceiver _watchfaceDataUpdateReciever;
    @Override
    public void registerDataUpdateReciever()
    {
        IntentFilter intentFilter = new IntentFilter(KeysStringHandler.getInstance().KEY_BROADCAST_ACTION_DATA_UPDATE_RECIEVER);

        // As with the setting receiver, each call builds a new receiver and overwrites the field.
        _watchfaceDataUpdateReciever = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent)
            {
                // getInt yields 0 when the key is missing, and any value matching neither case
                // leaves both readings unchanged.
                int action_type = intent.getExtras().getInt(KeysStringHandler.getInstance().KEY_BROADCAST_ACTION_DATA_UPDATE_TYPE);
                switch(action_type)
                {
                    case KeysInteger.KEY_BROADCAST_DATA_UPDATE_TYPE_DEVICE_BATTERY: //device battery data
                        // Only the side named by the update is reloaded; the needles and labels
                        // pick up the new value on the next frame.
                        _BatteryManager.initBatteryInfo_Device();
                        break;

                    case KeysInteger.KEY_BROADCAST_DATA_UPDATE_TYPE_WEAR_BATTERY: //wear battery data
                        _BatteryManager.initBatteryInfo_Wear();
                        break;
                }
            }
        };
        // This registration and the unregisterReceiver call below use the same field, so they must
        // be called as a pair.
        context.registerReceiver(_watchfaceDataUpdateReciever,intentFilter);
    }

    @Override
    public void unregisterDataUpdateReciever()
    {
        context.unregisterReceiver(_watchfaceDataUpdateReciever);
    }
}
