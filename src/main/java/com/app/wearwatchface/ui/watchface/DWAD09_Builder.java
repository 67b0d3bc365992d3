/*
 * Draws a watch face with hour, minute and second needle bitmaps under a dial bitmap, plus the
 * weekday, day of month, battery text with a bar, and a digital time. In ambient mode it draws
 * either the shared default ambient face or its own black screen with the digital time.
 * initBuilder must run first: it loads database settings for the model name taken from the class
 * name, loads and resizes the images, and builds the paints the draw methods use. onDraw stores
 * the canvas and its size in fields on every frame, and all drawing helpers read those fields. Two
 * broadcast receivers reload settings and art when this model's settings change, and refresh
 * battery data when it updates.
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
import com.app.wearwatchface.model.WatchfaceImageColorSetting;
import com.module.utilityfunctionlib.UtilsGeneral;

/**
 * Holds all state between frames in fields. The canvas, its size and the Time value are
 * overwritten on each draw call, so the helpers only work while onDraw is running.
 */
public class DWAD09_Builder extends WatchFaceBuilder {

    Context context;
    int watchface_setting_id, watchface_id;
    Time time;

    private BroadcastReceiver _watchfaceSettingUpdateReciever;
    private BroadcastReceiver _watchfaceDataUpdateReciever;
    /**
     * Keeps the class name up to the first underscore, so this class gives "DWAD09". That string
     * is the key for database lookups, for art loading and for matching settings broadcasts.
     */
    String model_name = getClass().getSimpleName().split("_")[0];
    Bitmap img_dial, img_needle_hour, img_needle_minut, img_needle_second;
    Paint current_day_paint, current_battery_paint, cl_background;
    private Paint current_date_paint, cl_ambiant_background;
    Typeface typeface_information_day;
    private Typeface typeface_information;
    String clock_shape;
    Paint time_paint;
    WearUIElementHandler _WearUIElementHandler;
    TimeAngleHandler _TimeAngleHandler;

    int device_canvas_width, device_canvas_height;
    float center_device_canvas_x, center_device_canvas_y;
    Canvas canvas;

    /**
     * The ambient type starts as custom until initAmbiantModeSetting reads the stored value. The
     * ambient key is only assigned when the type is default, and only then is it passed to the
     * shared ambient drawer.
     */
    int watchface_ambiant_key, watchface_ambiant_type = KeysInteger.KEYS_AMBIANT_TYPE_CUSTOM;
    WatchfaceImageColorSetting _watchfaceAmbiantModeSetting;
    /**
     * Fixed config ids for the stored customization rows: 100 selects the ambient-mode image
     * setting and 4 selects the battery source choice.
     */
    int KEY_WATCHFACESETTING_CONFIG_ID_AMBIANTMODE = 100;

    int KEY_WATCHFACESETTING_CONFIG_ID_BATTERY_CHOICE = 4;
    int battery_choice = KeysInteger.KEYS_FEATURE_DEVICE_BATTERY;
    Paint time_format_paint;
    /**
     * Never reassigned here, so the default ambient face always gets the tick needle type.
     */
    int watchface_needle_type = KeysInteger.KEYS_FEATURE_NEEDLETYPE_TICK;
    BatteryManager _BatteryManager;
    private Paint rectPaint;
    Paint filterBitmap;

    /**
     * Order matters: init loads everything the drawing needs, and only then does initSetting
     * prepare the angle handler.
     */
    @Override
    public void initBuilder(Context context) {
        this.context = context;
        init();
        initSetting();
    }

    /**
     * The element handler has to be initialised with the model name before initTypeface and
     * initArtAssets ask it for fonts and bitmaps. initTypeface must come before
     * initDisplayInformation, because the paints copy the typefaces when they are built.
     */
    private void init() {
        _BatteryManager = new BatteryManager(context);
        time = new Time();
        _TimeAngleHandler = new TimeAngleHandler();
        _WearUIElementHandler = new WearUIElementHandler();
        _WearUIElementHandler.initWearUIElementHandler(context, model_name);
        AmbiantModeHandler.initAmbientModeHandler(context);
        initTypeface();
        initWatchFaceSetting();
        initArtAssets();
        initDisplayInformation();
        _BatteryManager.initBatteryInfo();
    }

    /**
     * Picks between the custom and default ambient faces from the name of the stored setting. A
     * name containing the custom key selects custom; any other name selects default.
     */
    private void initAmbiantModeSetting() {
        _watchfaceAmbiantModeSetting = WatchFaceSettingHandler.getWatchfaceImageColorSettingByConfigID(context,
                watchface_setting_id, KEY_WATCHFACESETTING_CONFIG_ID_AMBIANTMODE);

        if (_watchfaceAmbiantModeSetting.name.toLowerCase().contains(KeysStringHandler.getInstance().KEY_AMBIANT_MODE_CUSTOM)) {
            watchface_ambiant_type = KeysInteger.KEYS_AMBIANT_TYPE_CUSTOM;
        } else {
            watchface_ambiant_type = KeysInteger.KEYS_AMBIANT_TYPE_DEFAULT;
            // Default setting names must start with an integer before the first underscore.
            // parseInt throws NumberFormatException otherwise, and that would abort initialisation
            // or the settings reload.
            watchface_ambiant_key = Integer.parseInt(_watchfaceAmbiantModeSetting.name.split("_")[0]);
        }
    }

    private void initTypeface() {

        // Font id 1 goes to the large digital time and its suffix; font id 2 goes to the weekday,
        // date and battery text.
        typeface_information_day = _WearUIElementHandler.getFontTypeFaceById(1);
        typeface_information = _WearUIElementHandler.getFontTypeFaceById(2);

    }

    private void initSetting() {
        _TimeAngleHandler.initAnalogClock();
    }

    private void initWatchFaceSetting() {
        watchface_id = DatabaseHandler.getDatabaseInstance(context).
                getWatchFaceIdByModel(model_name);

        // The setting id is looked up through the watch face id of this model, so both ids depend
        // on model_name matching a database row.
        watchface_setting_id = DatabaseHandler.getDatabaseInstance(context).
                getWatchFaceSettingIDByWatchfaceID(DatabaseHandler.getDatabaseInstance(context).
                        getWatchFaceIdByModel(model_name));

        // A stored choice of "Device" in any letter case selects the device battery. Every other
        // value, including an unexpected one, falls back to the wear battery.
        battery_choice = WatchFaceSettingHandler.getWatchfaceCustomizationSettingChoiceByConfigID(context,
                watchface_setting_id, KEY_WATCHFACESETTING_CONFIG_ID_BATTERY_CHOICE).equalsIgnoreCase("Device") ? KeysInteger.KEYS_FEATURE_DEVICE_BATTERY : KeysInteger.KEYS_FEATURE_WEAR_BATTERY;

        initAmbiantModeSetting();

    }

    private void initArtAssets() {
        // This check compares against RECT while resizeArtAssets compares against ROUND. A shape
        // value that is neither gets the "round" label here but no circular crop there.
        clock_shape = AppPreferenceManagerHandler.getClockShape(context) == KeysInteger.KEY_CLOCK_SHAPE_RECT ? "rect" : "round";

        img_dial = _WearUIElementHandler.getImageBitmapByName("img_dial");
        img_needle_hour = _WearUIElementHandler.getImageBitmapByName("img_needle_hour");
        img_needle_minut = _WearUIElementHandler.getImageBitmapByName("img_needle_minut");
        img_needle_second = _WearUIElementHandler.getImageBitmapByName("img_needle_second");

        cl_ambiant_background = new Paint();
        cl_ambiant_background.setColor(UtilsGeneral.convertStringToIntegerColor("#000000"));

        cl_background = new Paint();
        cl_background.setColor(UtilsGeneral.convertStringToIntegerColor("#2a1d1d"));

        // Runs last so that the four freshly loaded bitmaps are the ones scaled and cropped. On a
        // settings broadcast this reloads from the source images instead of resizing the already
        // resized ones again.
        resizeArtAssets();

    }

    /**
     * All text paints use centre alignment, so every x passed to drawText below is the horizontal
     * middle of the string, not its left edge. Text sizes go through getPY, the same mapping used
     * for positions.
     */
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

        rectPaint = new Paint();
        rectPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        rectPaint.setColor(UtilsGeneral.convertStringToIntegerColor("#2a1d1d"));
        rectPaint.setAntiAlias(true);
        rectPaint.setStrokeWidth(WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(5));
        // FILL style means the stroke width set above does not change the battery bar, which is
        // drawn with drawRect.
        rectPaint.setStyle(Paint.Style.FILL);

    }

    /**
     * The dial and the needles are all scaled to the same 640 by 640 layout and drawn at the
     * origin. Their shared centre therefore has to match the canvas centre that the needles rotate
     * around.
     */
    private void resizeArtAssets() {
        img_dial = _WearUIElementHandler.resizeImage(context, img_dial, 640, 640);
        img_needle_hour = _WearUIElementHandler.resizeImage(context, img_needle_hour, 640, 640);
        img_needle_minut = _WearUIElementHandler.resizeImage(context, img_needle_minut, 640, 640);
        img_needle_second = _WearUIElementHandler.resizeImage(context, img_needle_second, 640, 640);

        // On round screens only the dial is cropped to a circle; the needle bitmaps stay square.
        if (AppPreferenceManagerHandler.getClockShape(context) == KeysInteger.KEY_CLOCK_SHAPE_ROUND) {
            img_dial = _WearUIElementHandler.getCirclularBitmap(img_dial);

        }

    }

    /**
     * Called once per frame. The canvas and size are cached first because every helper below reads
     * the fields rather than the parameters.
     */
    @Override
    public void onDraw(Canvas canvas, int device_canvas_width, int device_canvas_height) {

        this.device_canvas_width = device_canvas_width;
        this.device_canvas_height = device_canvas_height;
        this.canvas = canvas;
        calculateWearDimention();

        // The ambient flag is read from preferences for this watch face id on every frame, so a
        // change shows on the next draw without a rebuild.
        if (AppPreferenceManagerHandler.getAmbiantModeStatus(context, watchface_id)) {
            if (watchface_ambiant_type == KeysInteger.KEYS_AMBIANT_TYPE_DEFAULT) {
                AmbiantModeHandler.drawDefaultAmbiant(canvas, center_device_canvas_x, center_device_canvas_y,
                        watchface_ambiant_key, watchface_needle_type);
            } else {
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
     * Same strings as drawDigitalTime but placed higher, at 330 and 385 instead of 483 and 570,
     * because the ambient screen shows nothing else.
     */
    private void drawDigitalTimeInAmbient() {
        String time = WatchfaceInformationProvider.getCurrentDateTimeByFormat("hh:mm");
        String time_format = WatchfaceInformationProvider.getCurrentDateTimeByFormat("aa");
        // Only the suffix string is lower-cased; the time string is drawn as returned.
        String time_format_lower_case = time_format.toLowerCase();
        canvas.drawText(time, WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(320), WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(330), time_paint);
        canvas.drawText(time_format_lower_case, WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(320), WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(385), time_format_paint);
    }

    /**
     * Uses the black ambient paint; otherwise it is identical to drawBackground.
     */
    private void drawAmbiantBackground() {
        if (AppPreferenceManagerHandler.getClockShape(context) == KeysInteger.KEY_CLOCK_SHAPE_RECT) {
            canvas.drawRect(0, 0, WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(640), WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(640), cl_ambiant_background);
        } else {
            canvas.drawCircle(center_device_canvas_x, center_device_canvas_y, WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(320), cl_ambiant_background);
        }
    }

    /**
     * Float division keeps half pixels, so a 321 pixel wide canvas gives a centre of 160.5, not
     * 160.
     */
    private void calculateWearDimention() {
        center_device_canvas_x = device_canvas_width / 2f;
        center_device_canvas_y = device_canvas_height / 2f;
    }

    /**
     * Draw order sets stacking: background first, then the needles, then the dial painted over
     * them, then the text and battery bar on top of the dial.
     */
    private void canvasDrawing() {

        drawBackground();
        // Must run before the minute and hour needles, because it is the only place that sets time
        // to the current moment. The other two needles read time.minute and time.hour from it.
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
        if (AppPreferenceManagerHandler.getClockShape(context) == KeysInteger.KEY_CLOCK_SHAPE_RECT) {
            canvas.drawRect(0, 0, WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(640), WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(640), cl_background);
        } else {
            canvas.drawCircle(center_device_canvas_x, center_device_canvas_y, WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(320), cl_background);
        }
    }

    private void drawSecondNeedle() {
        canvas.save();
        canvas.translate(center_device_canvas_x, center_device_canvas_y);

        long now = System.currentTimeMillis();
        time.set(now);
        int milliseconds = (int) (now % 1000);
        // Adds the millisecond fraction so the hand moves smoothly. In degrees this is seconds ×
        // 6, so 15.5 s gives 15.5 / 30 × π radians, which becomes 93°.
        float secRot = (time.second + (milliseconds / 1000f)) / 30f * (float) Math.PI;
        // Converts radians back to degrees for Canvas.rotate and passes the value with its sign
        // flipped.
        canvas.rotate((secRot / (float) Math.PI * 180f) * (-1));

        // Translating to the centre, rotating, then translating back rotates the full-size bitmap
        // around the canvas centre while it is still drawn at the origin.
        canvas.translate(-center_device_canvas_x, -center_device_canvas_y);
        canvas.drawBitmap(img_needle_second, 0, 0, AntialiasHandler.getAntialiasInstance());
        canvas.restore();
    }

    private void drawMinutNeedle() {

        // Uses whole minutes only, so this needle moves once per minute. For example, 20 minutes
        // gives 20 / 30 × π, which is 120°.
        float minuteRotation = time.minute / 30f * (float) Math.PI;

        canvas.save();
        // Rotates on pivot point defined by translate then translates back
        canvas.translate(center_device_canvas_x, center_device_canvas_y);
        canvas.rotate((minuteRotation / (float) Math.PI * 180f) * (-1));
        canvas.translate(-center_device_canvas_x, -center_device_canvas_y);

        canvas.drawBitmap(img_needle_minut, 0, 0, AntialiasHandler.getAntialiasInstance());
        canvas.restore();


    }

    private void drawHourNeedle() {

        // Adds the minute fraction so the hour needle moves between hours. At 3:30 the value is
        // 3.5 / 6 × π, which is 105°. time.hour runs from 0 to 23, so 15:30 gives 465°, which is
        // the same position as 105°.
        float hourRotation = (time.hour + time.minute / 60.0f) / 6.0f * (float) Math.PI;

        canvas.save();
        canvas.translate(center_device_canvas_x, center_device_canvas_y);
        canvas.rotate((hourRotation / (float) Math.PI * 180f) * (-1));
        canvas.translate(-center_device_canvas_x, -center_device_canvas_y);
        canvas.drawBitmap(img_needle_hour, 0, 0, AntialiasHandler.getAntialiasInstance());
        canvas.restore();
    }

    private void drawDial() {
        canvas.drawBitmap(img_dial, 0, 0, AntialiasHandler.getAntialiasInstance());
    }

    /**
     * Uses the "E" pattern and upper-cases the result before drawing it centred at x 92.
     */
    private void drawInformation_week_Day() {
        String day = WatchfaceInformationProvider.getCurrentDateTimeByFormat("E");
        String day_upper = day.toUpperCase();
        canvas.drawText(day_upper, WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(92), WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(310), current_day_paint);
    }

    private void drawInformation_Date() {
        String date = WatchfaceInformationProvider.getCurrentDateTimeByFormat("dd");
        canvas.drawText(date, WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(162), WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(310), current_date_paint);
    }

    /**
     * The text is drawn centred at x 510, with a vertical bar growing upward from y 315 between x
     * 563 and x 579. The bar is only drawn when the battery text is numeric.
     */
    private void drawBatteryPercentAsText() {

        if (battery_choice == KeysInteger.KEYS_FEATURE_DEVICE_BATTERY) {

            // "x" and "?" are placeholder texts; they are drawn as is, without "%" and without a
            // bar. Any other value must parse as an integer, or parseInt throws during drawing.
            if (!_BatteryManager.getDeviceBatteryPercentageForText().equalsIgnoreCase("x") &&
                    !_BatteryManager.getDeviceBatteryPercentageForText().equalsIgnoreCase("?")) {
                // Scales the percentage to at most 32 layout units and truncates toward zero. For
                // example, 75% gives 24, so the bar spans from y 291 to y 315; 100% gives the full
                // 32.
                int battery = (int) (Integer.parseInt(_BatteryManager.getDeviceBatteryPercentageForText()) * 0.32);
                canvas.drawText(_BatteryManager.getDeviceBatteryPercentageForText() + "%", WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(510), WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(310), current_battery_paint);
                canvas.drawRect(WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(563), WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(315 - battery), WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(579), WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(315), rectPaint);
            } else {
                canvas.drawText(_BatteryManager.getDeviceBatteryPercentageForText(), WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(510), WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(310), current_battery_paint);
            }

        } else {

            if (!_BatteryManager.getWearBatteryPercentageForText().equalsIgnoreCase("x") &&
                    !_BatteryManager.getWearBatteryPercentageForText().equalsIgnoreCase("?")) {
                int battery = (int) (Integer.parseInt(_BatteryManager.getWearBatteryPercentageForText()) * 0.32);
                canvas.drawText(_BatteryManager.getWearBatteryPercentageForText() + "%", WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(510), WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(310), current_battery_paint);
                canvas.drawRect(WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(563), WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(315 - battery), WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(579), WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(315), rectPaint);
            } else {
                canvas.drawText(_BatteryManager.getWearBatteryPercentageForText(), WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(510), WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(310), current_battery_paint);
            }
        }

    }

    private void drawDigitalTime() {

        String time = WatchfaceInformationProvider.getCurrentDateTimeByFormat("hh:mm");
        String time_format = WatchfaceInformationProvider.getCurrentDateTimeByFormat("aa");
        String time_format_lower_case = time_format.toLowerCase();
        canvas.drawText(time, WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(320), WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(483), time_paint);
        canvas.drawText(time_format_lower_case, WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(320), WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(570), time_format_paint);
    }

    /**
     * Unregistering a receiver that is not currently registered makes Android throw
     * IllegalArgumentException, so this should only follow registerWatchfaceSettingUpdateReciever.
     */
    @Override
    public void unregisterWatchfaceSettingUpdateReciever() {
        context.unregisterReceiver(_watchfaceSettingUpdateReciever);
    }

    /**
     * Each call creates a new receiver and overwrites the field. Calling it twice without
     * unregistering would leave the first receiver registered with no reference kept to it.
     */
    @Override
    public void registerWatchfaceSettingUpdateReciever() {
        final IntentFilter intentFilter = new IntentFilter(KeysStringHandler.getInstance().KEY_BROADCAST_ACTION_WATCHFACE_SETTING);

        _watchfaceSettingUpdateReciever = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                // Expects the broadcast extras to carry the model name. Broadcasts for other
                // models still arrive here and are ignored by the comparison below.
                String watchface_model = intent.getExtras().getString(KeysStringHandler.getInstance().KEY_BROADCAST_UPDATE_WATCHFACE_SETTING_MODELNAME);

                // Only settings and art are reloaded; the paints and typefaces keep the values
                // built at init.
                if (watchface_model.equalsIgnoreCase(model_name)) {
                    initWatchFaceSetting();
                    initArtAssets();
                }
            }
        };

        context.registerReceiver(_watchfaceSettingUpdateReciever, intentFilter);
    }

    /**
     * Unlike the settings receiver, this receiver takes no model name, so every matching broadcast
     * refreshes battery data.
     */
    @Override
    public void registerDataUpdateReciever() {
        final IntentFilter intentFilter = new IntentFilter(KeysStringHandler.getInstance().KEY_BROADCAST_ACTION_DATA_UPDATE_RECIEVER);

        _watchfaceDataUpdateReciever = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                int action_type = intent.getExtras().getInt(KeysStringHandler.getInstance().KEY_BROADCAST_ACTION_DATA_UPDATE_TYPE);

                // Only the two battery update types are handled; any other type is ignored without
                // doing anything.
                switch (action_type) {
                    case KeysInteger.KEY_BROADCAST_DATA_UPDATE_TYPE_DEVICE_BATTERY:
                        _BatteryManager.initBatteryInfo_Device();
                        break;
                    case KeysInteger.KEY_BROADCAST_DATA_UPDATE_TYPE_WEAR_BATTERY:
                        _BatteryManager.initBatteryInfo_Wear();
                        break;
                }

            }
        };

        context.registerReceiver(_watchfaceDataUpdateReciever, intentFilter);
    }

    /**
     * Must be paired with registerDataUpdateReciever, for the same unregister rule as the settings
     * receiver.
     */
    @Override
    public void unregisterDataUpdateReciever() {
        context.unregisterReceiver(_watchfaceDataUpdateReciever);
    }

}
