/*
 * Draws an analog watch face with digital text. initBuilder loads settings from the database and
 * preferences, then fonts, paints and bitmaps resized with a 640 by 640 argument, and onDraw
 * paints either an ambient variant or the full face onto the canvas it is handed. Each onDraw
 * stores the canvas, its size and its center in fields that the private draw helpers share. The
 * shared Time object is refreshed by the second needle before the minute and hour needles read it.
 * Two broadcast receivers, registered and unregistered in pairs through the overridden methods,
 * reload settings and art or refresh battery data.
 */
package com.app.wearwatchface.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.format.Time;

import com.app.wearwatchface.handler.AmbiantModeHandler;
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
import com.app.wearwatchface.keys.KeysString;
import com.app.wearwatchface.model.WatchfaceImageColorSetting;
import com.module.utilityfunctionlib.UtilsGeneral;

/**
 * Watch face builder for model DWAD09
 *
 */
public class DWAD09_Builder extends WatchFaceBuilder {

    //region Variable

    Canvas canvas;

    //Wear Dimension
    String model_name =getClass().getSimpleName().split("_")[0];
    /**
     * Canvas size from the latest onDraw call; zero until the first frame.
     */
    int device_canvas_width;
    int device_canvas_height;
    /**
     * Canvas center, recomputed on every frame by calculateWearDimention and used as the pivot for
     * all needle rotations and for the round backgrounds.
     */
    float center_device_canvas_x;
    float center_device_canvas_y;


    // Image and art assets

    String clock_shape;
    /**
     * Full-canvas bitmaps drawn at the origin and rotated about the canvas center, so each needle
     * image must already sit in its 12 o'clock position within the frame.
     */
    Bitmap img_dial;
    Bitmap img_needle_hour;
    Bitmap img_needle_minut;
    Bitmap img_needle_second;
    /**
     * Fill used behind the custom ambient mode; cl_background is the fill behind the normal face.
     */
    private Paint cl_ambiant_background;
    Paint cl_background;


    /**
     * Context kept from initBuilder; every handler lookup, preference read and receiver
     * registration goes through it.
     */
    Context context;


    /**
     * Shared clock state: set only in drawSecondNeedle and read by the minute and hour needles in
     * the same frame.
     */
    Time time;

    //Typeface
    Typeface typeface_information_day;
    /**
     * Font used by the day, date and battery paints; typeface_information_day is used by the two
     * digital time paints.
     */
    private Typeface typeface_information;


    //TImeAngleHandler
    TimeAngleHandler _TimeAngleHandler;

    //UI and UX
    private Paint rectPaint;

    /**
     * Text paints created once in initDisplayInformation; a settings broadcast reloads the art but
     * does not rebuild these.
     */
    Paint time_paint;
    Paint time_format_paint;
    Paint current_day_paint;
    private Paint current_date_paint;
    Paint current_battery_paint;
    /**
     * Declared but not assigned in the shown code.
     */
    Paint filterBitmap;

    //region Battery
    BatteryManager _BatteryManager;
    //endregion

    private BroadcastReceiver _watchfaceSettingUpdateReciever;
    /**
     * Kept in a field so unregisterDataUpdateReciever can pass the same instance that was
     * registered.
     */
    private BroadcastReceiver _watchfaceDataUpdateReciever;
    /**
     * Setting record whose name decides between the custom and the default ambient drawing.
     */
    WatchfaceImageColorSetting _watchfaceAmbiantModeSetting;

    /**
     * Per-model loader for fonts and images, initialized with model_name before any asset lookup.
     */
    WearUIElementHandler _WearUIElementHandler;

    //region WAtchface_Ambiant_Mode_Setting

    int watchface_setting_id;
    /**
     * Database id of this face; onDraw uses it to read the ambient status from preferences.
     */
    int watchface_id;

    //"1" -->custom ambiant mode
    //"2"-->std ambiant mode
    int watchface_ambiant_type=KeysInteger.KEYS_AMBIANT_TYPE_CUSTOM;

    /**
     * Only set here; passed to the default ambient drawing as the needle style.
     */
    int watchface_needle_type=KeysInteger.KEYS_FEATURE_NEEDLETYPE_TICK;

    /**
     * Numeric key parsed from the ambient setting name; meaningful only when the ambient type is
     * the default type.
     */
    int watchface_ambiant_key;
    /**
     * Config id used to look up the ambient-mode setting entry.
     */
    int KEY_WATCHFACESETTING_CONFIG_ID_AMBIANTMODE = 100;
    //endregion

    //region Battery settings
    int KEY_WATCHFACESETTING_CONFIG_ID_BATTERY_CHOICE = 4;
    /**
     * Selects which battery source the text and bar show; initWatchFaceSetting overwrites it from
     * the stored choice.
     */
    int battery_choice =KeysInteger.KEYS_FEATURE_DEVICE_BATTERY;
    //endregion

    //endregion


    @Override
    public void initBuilder(Context context) {
        // Stored first because init and all its helpers read the context field.
        this.context= context;
        // Must run before initSetting, since init creates the TimeAngleHandler that initSetting
        // configures.
        init();
        initSetting();
    }

    //region Init Region
    private void init() {
        // Handlers are created first: the typeface, asset and display steps below all call into
        // _WearUIElementHandler.
        _BatteryManager=new BatteryManager(context);
        time = new Time();
        _TimeAngleHandler=new TimeAngleHandler();
        _WearUIElementHandler= new WearUIElementHandler();
        _WearUIElementHandler.initWearUIElementHandler(context,model_name);
        AmbiantModeHandler.initAmbientModeHandler(context);

        // Typefaces must be loaded before initDisplayInformation, which assigns them to the
        // paints; otherwise the paints would get null typefaces.
        initTypeface();
        initWatchFaceSetting();
        initArtAssets();
        initDisplayInformation();
        _BatteryManager.initBatteryInfo();

      }

    /**
     * Loads the ambient mode setting: either the custom ambient mode
     * or a standard ambient mode identified by the key prefix of the setting name.
     */
    private void initAmbiantModeSetting() {

        // Requires watchface_setting_id to be set already, so this only runs at the end of
        // initWatchFaceSetting.
        _watchfaceAmbiantModeSetting = WatchFaceSettingHandler.getWatchfaceImageColorSettingByConfigID(
                context,
                watchface_setting_id,
                KEY_WATCHFACESETTING_CONFIG_ID_AMBIANTMODE);

        // The name is lowercased before the substring test, so any mix of case in the stored name
        // matches the custom key.
        if (_watchfaceAmbiantModeSetting.name.toLowerCase().contains(KeysString.KEY_AMBIANT_MODE_CUSTOM)) {

            watchface_ambiant_type = KeysInteger.KEYS_AMBIANT_TYPE_CUSTOM;
        } else {

            watchface_ambiant_type = KeysInteger.KEYS_AMBIANT_TYPE_DEFAULT;
            // The key is the integer before the first underscore; for a name such as "3_dark" the
            // key is 3. A prefix that is not an integer makes parseInt throw.
            watchface_ambiant_key = Integer.parseInt(_watchfaceAmbiantModeSetting.name.split("_")[0]);
        }
    }

    private void initTypeface() {
        typeface_information_day = _WearUIElementHandler.getFontTypeFaceById(1);
        typeface_information = _WearUIElementHandler.getFontTypeFaceById(2);

    }

    private void initSetting() {
        _TimeAngleHandler.initAnalogClock();
    }

    /**
     * Watchface setting
     * call ambient mode handler
     * */
    private void initWatchFaceSetting () {

        // Both ids come from the model name, so the stored record must match the part of the class
        // name before the underscore.
        watchface_id= DatabaseHandler.getDatabaseInstance(context).getWatchFaceIdByModel(model_name);
        // Repeats the model lookup rather than reusing watchface_id; the two give the same result
        // for the same model.
        watchface_setting_id = DatabaseHandler
                .getDatabaseInstance(context)
                .getWatchFaceSettingIDByWatchfaceID(DatabaseHandler
                        .getDatabaseInstance(context)
                        .getWatchFaceIdByModel(model_name));

        String battery_choice_string=WatchFaceSettingHandler.getWatchfaceCustomizationSettingChoiceByConfigID(context
                , watchface_setting_id, KEY_WATCHFACESETTING_CONFIG_ID_BATTERY_CHOICE);

        // Only the stored text "Device" (any case) selects the device battery; every other value,
        // including an empty string, selects the wear battery.
        battery_choice = battery_choice_string.equalsIgnoreCase("Device")?KeysInteger.KEYS_FEATURE_DEVICE_BATTERY:KeysInteger.KEYS_FEATURE_WEAR_BATTERY;
        initAmbiantModeSetting();
    }

    /**
     * Also called by the settings receiver, so a changed clock shape or dial replaces the bitmaps
     * and background paints.
     */
    private void initArtAssets() {

        // Stored as text, while the drawing code reads the shape preference again on every frame.
        clock_shape = AppPreferenceManagerHandler.getClockShape(context) == KeysInteger.KEY_CLOCK_SHAPE_RECT ? "rect" : "round";

        img_dial = _WearUIElementHandler.getImageBitmapByName("img_dial");

        img_needle_hour = _WearUIElementHandler.getImageBitmapByName("img_needle_hour");

        img_needle_minut = _WearUIElementHandler.getImageBitmapByName("img_needle_minut");

        img_needle_second = _WearUIElementHandler.getImageBitmapByName("img_needle_second");
        // Background paints are recreated on each call, not reused.
        cl_ambiant_background=new Paint();
        cl_ambiant_background.setColor(UtilsGeneral.convertStringToIntegerColor("#000000"));

        cl_background=new Paint();
        cl_background.setColor(UtilsGeneral.convertStringToIntegerColor("#2a1d1d"));
        // Resizing must come after loading, because it replaces each bitmap field with its resized
        // copy.
        resizeArtAssets();
    }

    private void initDisplayInformation() {
        current_day_paint = new Paint();
        current_day_paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        current_day_paint.setColor(UtilsGeneral.convertStringToIntegerColor("#201313"));
        current_day_paint.setTextSize(WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(30));
        current_day_paint.setTypeface(typeface_information);
        current_day_paint.setTextAlign(Paint.Align.CENTER);


        current_date_paint = new Paint();
        current_date_paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        current_date_paint.setColor(UtilsGeneral.convertStringToIntegerColor("#201313"));
        current_date_paint.setTextSize(WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(34));
        current_date_paint.setTypeface(typeface_information);
        current_date_paint.setTextAlign(Paint.Align.CENTER);



        current_battery_paint = new Paint();
        current_battery_paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        current_battery_paint.setColor(UtilsGeneral.convertStringToIntegerColor("#201313"));
        current_battery_paint.setTextSize(WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(38));
        current_battery_paint.setTypeface(typeface_information);
        current_battery_paint.setTextAlign(Paint.Align.CENTER);


        time_paint = new Paint();
        time_paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        time_paint.setColor(Color.WHITE);
        time_paint.setTextSize(WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(140));
        time_paint.setTypeface(typeface_information_day);
        time_paint.setTextAlign(Paint.Align.CENTER);


        time_format_paint = new Paint();
        time_format_paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        time_format_paint.setColor(Color.WHITE);
        time_format_paint.setTextSize(WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(80));
        time_format_paint.setTypeface(typeface_information_day);
        time_format_paint.setTextAlign(Paint.Align.CENTER);

        // Fill paint for the battery level bar drawn in drawBatteryPercentAsText.
        rectPaint = new Paint();
        rectPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        rectPaint.setColor(UtilsGeneral.convertStringToIntegerColor("#2a1d1d"));
        rectPaint.setAntiAlias(true);
        rectPaint.setStrokeWidth(WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(5));
        rectPaint.setStyle(Paint.Style.FILL);


    }

    /**
     * All four bitmaps get the same 640 by 640 size so they share one origin and one center and
     * can each be drawn at 0,0.
     */
    private void resizeArtAssets() {


        img_dial = _WearUIElementHandler.resizeImage(context, img_dial, 640, 640);

        img_needle_hour = _WearUIElementHandler.resizeImage(context, img_needle_hour, 640, 640);

        img_needle_minut = _WearUIElementHandler.resizeImage(context, img_needle_minut, 640, 640);

        img_needle_second = _WearUIElementHandler.resizeImage(context, img_needle_second, 640, 640);

        // round clock shape: crop the dial to a circle
        if (AppPreferenceManagerHandler.getClockShape(context) == KeysInteger.KEY_CLOCK_SHAPE_ROUND)
            img_dial = WearUIElementHandler.getCirclularBitmap(img_dial);
    }


    //endregion

    //region Draw Region
    /**
     * Draw in canvas
     */
    @Override
    public void onDraw(Canvas canvas, int device_canvas_width, int device_canvas_height) {
        // Values are copied into fields because the draw helpers take no parameters and read them
        // from there.
        this.device_canvas_width=device_canvas_width;
        this.device_canvas_height=device_canvas_height;
        this.canvas=canvas;
        calculateWearDimention();

        // The ambient flag is read from preferences per watchface id on every frame rather than
        // cached.
        if (AppPreferenceManagerHandler.getAmbiantModeStatus(context, watchface_id)) {

            if (watchface_ambiant_type==KeysInteger.KEYS_AMBIANT_TYPE_DEFAULT){
                // The default ambient face is drawn by the shared handler using the parsed key and
                // the needle type; no local assets are used.
                AmbiantModeHandler.drawDefaultAmbiant(canvas,center_device_canvas_x,center_device_canvas_y,watchface_ambiant_key,watchface_needle_type);
            }else{
                drawCustomAmbiantMode();
            }



        } else {
            canvasDrawing();
        }
    }

    private void drawCustomAmbiantMode() {
        drawAmbiantBackground();
        drawDigitalTimeInAmbient();
    }

    /**
     * Same text as drawDigitalTime, but placed higher (layout y 330 and 385 instead of 483 and
     * 570), since the ambient face has no dial or needles.
     */
    private void drawDigitalTimeInAmbient() {
        String time = WatchfaceInformationProvider.getCurrentDateTimeByFormat("hh:mm");
        String time_format=  WatchfaceInformationProvider.getCurrentDateTimeByFormat("aa");
        String time_format_lower_case =time_format.toLowerCase();
        canvas.drawText(time,
                WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(320),
                WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(330),
                time_paint);
        canvas.drawText(time_format_lower_case,
                WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(320),
                WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(385),
                time_format_paint);
    }

    /**
     * Rect face: fills from the origin to layout 640 on both axes; round face: a circle of layout
     * radius 320 around the canvas center.
     */
    private void drawAmbiantBackground() {
        if( AppPreferenceManagerHandler.getClockShape(context) == KeysInteger.KEY_CLOCK_SHAPE_RECT){
            canvas.drawRect(0,
                    0,
                    WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX( 640),
                    WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX( 640),
                    cl_ambiant_background);
        }else {
            canvas.drawCircle(center_device_canvas_x,
                    center_device_canvas_y,
                    WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(320),
                    cl_ambiant_background);
        }

    }

    /**
     * calculate Wear Information
     *
     */
    private void calculateWearDimention() {


         center_device_canvas_x = device_canvas_width / 2f;
         center_device_canvas_y = device_canvas_height / 2f;

    }

    /**
     * Fire drawing on Canvas
     */
    private void canvasDrawing() {
        // Order sets the layering: the background first, then the second, minute and hour needles,
        // then the dial bitmap over them, and all text last on top.
        drawBackground();
        // Must run first among the needles because it sets the shared Time the minute and hour
        // needles read.
        drawSecondNeedle();
        drawMinutNeedle();
        drawHourNeedle();
        drawDial();
        drawInformation_week_Day();
        drawInformation_Date();
         drawBatteryPercentAsText();
        drawDigitalTime();
    }

    private void drawBackground() {
        if( AppPreferenceManagerHandler.getClockShape(context) == KeysInteger.KEY_CLOCK_SHAPE_RECT){
            canvas.drawRect(0,
                    0,
                    WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX( 640),
                    WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX( 640),
                    cl_background);
        }else {
            canvas.drawCircle(center_device_canvas_x,
                    center_device_canvas_y,
                    WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(320),
                    cl_background);
        }
    }

    private void drawSecondNeedle() {
        // save and restore bracket the rotation so it does not leak into the following draws.
        canvas.save();
        // Translate, rotate, translate back: this rotates about the canvas center while the
        // full-size bitmap is still drawn at 0,0.
        canvas.translate(center_device_canvas_x, center_device_canvas_y);
        long now = System.currentTimeMillis();
        time.set(now);
        // Adding the milliseconds makes the needle move smoothly instead of in one-second steps.
        int milliseconds=(int)(now % 1000);
        // One revolution is 60 seconds, so the angle in radians is seconds/30·π; at 15 s and 500
        // ms that is 15.5/30·π.
        float secRot = (time.second+(milliseconds)/1000f) / 30f * (float) Math.PI;

        // Radians to degrees with the sign flipped; the example above becomes 15.5·6 = 93 and then
        // -93 degrees.
        float angle_degree=secRot / (float) Math.PI * 180f * -1;
        canvas.rotate(angle_degree);
        canvas.translate(-center_device_canvas_x, -center_device_canvas_y);

        canvas.drawBitmap(img_needle_second, 0f, 0f,
                AntialiasHandler.getAntialiasInstance());
        canvas.restore();


    }

    private void drawMinutNeedle() {

        // Whole minutes only, so this needle jumps once per minute; at minute 45 it gives 45/30·π,
        // which converts to -270 degrees.
        float minuteRotation = time.minute / 30f * (float) Math.PI;
        canvas.save();
        canvas.translate(center_device_canvas_x, center_device_canvas_y);
        float angle_degree=minuteRotation / (float) Math.PI * 180f * -1;
        canvas.rotate(angle_degree);
        canvas.translate(-center_device_canvas_x, -center_device_canvas_y);
        canvas.drawBitmap(img_needle_minut, 0f, 0f,
                AntialiasHandler.getAntialiasInstance());
        canvas.restore();

    }

    private void drawHourNeedle() {

        // Hours plus the fraction of the hour, 12 hours per turn; at 14:30 this gives 14.5/6·π,
        // which converts to -435 degrees, and the canvas rotation wraps past a full turn.
        float hourRotation = (time.hour + time.minute / 60.0f) / 6.0f * (float) Math.PI;

        canvas.save();
        canvas.translate(center_device_canvas_x, center_device_canvas_y);

        float angle_degree=hourRotation / (float) Math.PI * 180f * -1;
        canvas.rotate(angle_degree);
        canvas.translate(-center_device_canvas_x, -center_device_canvas_y);

        canvas.drawBitmap(img_needle_hour, 0f, 0f,
                AntialiasHandler.getAntialiasInstance());
        canvas.restore();
    }

    private void drawDial() {
        // Drawn after the needles, so the dial bitmap lies over them wherever it is opaque.
        canvas.drawBitmap(img_dial, 0f, 0f,
                AntialiasHandler.getAntialiasInstance());
    }



    private void drawInformation_week_Day() {

       // The day text is uppercased before drawing, left of the date on the same baseline.
       String day= WatchfaceInformationProvider.getCurrentDateTimeByFormat("E").toUpperCase();
        canvas.drawText(day,
                WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(92),
                WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(310),
                current_day_paint);
    }

    private void drawInformation_Date() {
        String date= WatchfaceInformationProvider.getCurrentDateTimeByFormat("dd");
        canvas.drawText(date,
                WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(162),
                WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(310),
                current_date_paint);
    }

    private void drawBatteryPercentAsText() {
         // Both branches have the same layout and differ only in which battery reading they use.
         if (battery_choice == KeysInteger.KEYS_FEATURE_DEVICE_BATTERY) {


            // "x" and "?" are the non-numeric values handled here; any other text must parse as an
            // integer or parseInt throws.
            if (!_BatteryManager.getDeviceBatteryPercentageForText().equalsIgnoreCase("x") && !_BatteryManager.getDeviceBatteryPercentageForText().equalsIgnoreCase("?")) {

                // The bar height is 0.32 layout units per percent, truncated; 75 % gives 24, so
                // the bar spans layout y 291 to 315, and 100 % gives 32.
                int battery = (int) (Integer.parseInt(_BatteryManager.getDeviceBatteryPercentageForText()) * .32);

                canvas.drawText(_BatteryManager.getDeviceBatteryPercentageForText() + "%",
                        WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(510),
                        WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(310),
                        current_battery_paint);
                canvas.drawRect(WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(563),
                        WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(315 - battery),
                        WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(579),
                        WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(315),
                        rectPaint);
            } else {
                // An unknown reading is drawn as its raw text with no percent sign and no bar.
                canvas.drawText(_BatteryManager.getDeviceBatteryPercentageForText(),
                        WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(510),
                        WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(310),
                        current_battery_paint);
            }


        } else {
            // Same checks and bar scale as the device branch, using the wear battery reading.
            if (!_BatteryManager.getWearBatteryPercentageForText().equalsIgnoreCase("x") && !_BatteryManager.getWearBatteryPercentageForText().equalsIgnoreCase("?")) {
                int battery = (int) (Integer.parseInt(_BatteryManager.getWearBatteryPercentageForText()) * .32);

                canvas.drawText(_BatteryManager.getWearBatteryPercentageForText() + "%",
                        WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(510),
                        WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(310),
                        current_battery_paint);
                canvas.drawRect(WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(563),
                        WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(315 - battery),
                        WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(579),
                        WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(315),
                        rectPaint);
            } else {
                canvas.drawText(_BatteryManager.getWearBatteryPercentageForText(),
                        WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(510),
                        WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(310),
                        current_battery_paint);
            }
        }


    }

    private void drawDigitalTime() {
        String time = WatchfaceInformationProvider.getCurrentDateTimeByFormat("hh:mm");
        String time_format=  WatchfaceInformationProvider.getCurrentDateTimeByFormat("aa");
        String time_format_lower_case =time_format.toLowerCase();
        canvas.drawText(time,
                WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(320),
                WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(483),
                time_paint);
        canvas.drawText(time_format_lower_case,
                WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(320),
                WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(570),
                time_format_paint);
    }

    //endregion

    //region Reciever
    @Override
    public void unregisterWatchfaceSettingUpdateReciever() {
        // Must be paired with a prior register call; Android throws IllegalArgumentException for a
        // receiver that is not registered.
        context.unregisterReceiver(_watchfaceSettingUpdateReciever);
    }

    @Override
    public void registerWatchfaceSettingUpdateReciever() {

        // Listens for the settings-changed action; each face builder gets the broadcast and
        // filters by model name below.
        IntentFilter intentFilter = new IntentFilter(KeysStringHandler.getInstance().KEY_BROADCAST_ACTION_WATCHFACE_SETTING);

        _watchfaceSettingUpdateReciever = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String watchface_model = intent
                        .getExtras()
                        .getString(KeysStringHandler
                                .getInstance()
                                .KEY_BROADCAST_UPDATE_WATCHFACE_SETTING_MODELNAME);
                // Only the matching model reloads; comparison ignores case. Paints and typefaces
                // are not reloaded here.
                if (watchface_model.equalsIgnoreCase(model_name)) {
                    // Settings are reloaded before the art assets, as in init.
                    initWatchFaceSetting();
                    initArtAssets();
                }
            }
        };

        context.registerReceiver(_watchfaceSettingUpdateReciever, intentFilter);
    }

    @Override
    public void registerDataUpdateReciever() {


        IntentFilter intentFilter = new IntentFilter(KeysStringHandler.getInstance().KEY_BROADCAST_ACTION_DATA_UPDATE_RECIEVER);

        _watchfaceDataUpdateReciever = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                // Both battery sources have their own refresh call; any other update type is
                // ignored.
                int action_type = intent.getExtras().getInt(KeysStringHandler.getInstance().KEY_BROADCAST_ACTION_DATA_UPDATE_TYPE);
                switch (action_type) {
                    case KeysInteger.KEY_BROADCAST_DATA_UPDATE_TYPE_DEVICE_BATTERY:
                        _BatteryManager.initBatteryInfo_Device();
                        break;
                    case KeysInteger.KEY_BROADCAST_DATA_UPDATE_TYPE_WEAR_BATTERY:
                        _BatteryManager.initBatteryInfo_Wear();
                        break;
                    default:
                        break;
                }
            }
        };
        // The receiver stays active until unregisterDataUpdateReciever is called with the same
        // instance.
        context.registerReceiver(_watchfaceDataUpdateReciever, intentFilter);
    }

    @Override
    public void unregisterDataUpdateReciever() {
        // Must follow registerDataUpdateReciever; calling it first throws because the receiver was
        // never registered.
        context.unregisterReceiver(_watchfaceDataUpdateReciever);
    }

    //endregion

}
