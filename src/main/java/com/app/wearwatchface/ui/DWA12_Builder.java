/*
 * Draws an analog watch face onto a canvas supplied each frame: background, dial, two battery
 * gauge needles with percentage text, a day arrow, date and month text, and hour, minute and
 * second hands. initBuilder must run before any drawing, because it loads the saved settings,
 * bitmaps, font, paints and battery info, then enables the analog clock. Each onDraw call stores
 * the canvas and its size, derives the centre point, and then draws one of three things: the
 * shared default ambient face, a custom ambient face, or the full face. Two broadcast receivers
 * reload settings or refresh battery readings at runtime, and each register call is paired with an
 * unregister on the same field.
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
 * Analog watch face with battery gauges for wear and mobile, a day arrow, date and month.
 */
public class DWA12_Builder extends WatchFaceBuilder {

    /**
     * Set in initArtAssets to "rect" when the clock shape preference is rectangular, otherwise
     * "round"; the drawing methods query the preference directly instead.
     */
    String clock_shape;

    //context for build
    Context context;
    //model name
    String model_name;
    //canvas,we need this canvas while drawing
    Canvas canvas;
    //canvas screen width and height
    int device_canvas_width, device_canvas_height;

    //get middle x,y,for needle pin
    float center_device_canvas_x,center_device_canvas_y;

    //intent action broadcaster
    //you can send data to watchface on fly
    private BroadcastReceiver _watchfaceSettingUpdateReciever;
    /**
     * Each register call assigns a new receiver to its field, and the matching unregister passes
     * whichever instance was assigned last.
     */
    private BroadcastReceiver _watchfaceDataUpdateReciever;

    //setting id of this watchface
    int watchface_setting_id;

    //get content key
    int KEY_WATCHFACESETTING_CONFIG_ID_NEEDLE_TYPE=1;
    /**
     * Stays tick until initWatchFaceSetting reads the saved choice; only the text "Smooth", in any
     * letter case, selects smooth movement for the second hand.
     */
    int watchface_needle_type=KeysInteger.KEYS_FEATURE_NEEDLETYPE_TICK;

    //get ambiant content key
    int KEY_WATCHFACESETTING_CONFIG_ID_AMBIANTMODE=100;
    /**
     * Assigned only for non-custom ambient settings, from the number before the first underscore
     * of the setting name; for example "12_dark" gives 12.
     */
    int watchface_ambiant_key;
    /**
     * Decides in onDraw whether ambient mode uses the shared default drawing or this class's own
     * custom ambient drawing.
     */
    int watchface_ambiant_type=KeysInteger.KEYS_AMBIANT_TYPE_CUSTOM;
    WatchfaceImageColorSetting _watchfaceAmbiantModeSetting;


    //get color content key
    int KEY_WATCHFACESETTING_CONFIG_ID_BACKGROUND=3;
    /**
     * Rebuilt only when the background setting has type 1; for any other type the previously built
     * Paint is kept.
     */
    Paint cl_background;
    WatchfaceImageColorSetting _background_color_setting;
    int KEY_THEME_CONFIG_ID_BACKGROUND=3;

    //default ambiant color setting
    private Paint cl_ambiant_background;


    //canvas image objects
    Bitmap img_dial;
    /**
     * Hand images are drawn at the origin and rotated about the canvas centre, so each one is a
     * full-face image with its pivot at the image centre.
     */
    Bitmap img_needle_hour;
    Bitmap img_needle_minut;
    Bitmap img_needle_second;
    private Bitmap img_needle_day;
    private Bitmap img_needle_battery;
    Bitmap img_dial_ambiant;
    private Bitmap img_needle_hour_ambiant;
    private Bitmap img_needle_minut_ambiant;

    //for time calculation
    TimeAngleHandler _TimeAngleHandler;
    //loads fonts and images of this watch face
    WearUIElementHandler _WearUIElementHandler;

    //battery manager
    BatteryManager _BatteryManager;

    /**
     * Shared by both battery percentage texts, so changing it restyles the wear value and the
     * mobile value together.
     */
    Paint current_battery_paint;
    private Paint current_date_paint;
    private Paint current_month_paint;
    Typeface typeface_information_day;


    boolean date_display;

    /**
     * The model name is the class name up to the first underscore: "DWA12_Builder" becomes
     * "DWA12". It selects this face's assets and database record, and it filters setting
     * broadcasts.
     */
    public DWA12_Builder(){
        model_name=this.getClass().getSimpleName().split("_")[0];
    }

    /**
     * init loads all data and assets before initSetting turns on bitmap filtering and starts the
     * analog clock, so the clock runs only once everything it draws exists.
     */
    @Override
    public void initBuilder(Context context) {
        this.context=context;
        init();
        initSetting();
    }

    /**
     * Order matters: the element handler must be loaded before the typeface and bitmaps are read
     * from it, and the typeface must be set before initDisplayInformation builds the text paints
     * that use it.
     */
    private void init() {

        _BatteryManager=new BatteryManager(context);

        _TimeAngleHandler=new TimeAngleHandler();

        //load wear UI element for builder
        _WearUIElementHandler =new WearUIElementHandler();
        _WearUIElementHandler.initWearUIElementHandler(context, model_name);

        //load ambient widget
        AmbiantModeHandler.initAmbientModeHandler(context);

        initTypeface();

        initWatchFaceSetting();

        initArtAssets();

        initDisplayInformation();

        _BatteryManager.initBatteryInfo();

    }


    private void initTypeface() {
        // Font 1 is used by all three text paints: battery, date and month.
        typeface_information_day=_WearUIElementHandler.getFontTypeFaceById(1);
    }

    private void initSetting() {
        // Enables filtering on the shared antialias paint that every bitmap draw in this class
        // passes.
        AntialiasHandler.getAntialiasInstance().setFilterBitmap(true);
        _TimeAngleHandler.initAnalogClock();//for enable the clock
    }


    /**
     * Also rerun by the settings broadcast receiver. It resolves the setting id in two steps, from
     * model name to watch face id and then to setting id, and reloads the needle type, background
     * colour and ambient choice.
     */
    private void initWatchFaceSetting() {

        watchface_setting_id= DatabaseHandler.getDatabaseInstance(context).getWatchFaceSettingIDByWatchfaceID(DatabaseHandler.getDatabaseInstance(context).getWatchFaceIdByModel(model_name));

        String watchface_needle_type_text= WatchFaceSettingHandler.getWatchfaceCustomizationSettingChoiceByConfigID(context, watchface_setting_id, KEY_WATCHFACESETTING_CONFIG_ID_NEEDLE_TYPE);
        // Any value other than "Smooth", compared ignoring case, falls back to tick movement.
        watchface_needle_type=(watchface_needle_type_text.equalsIgnoreCase("Smooth"))?KeysInteger.KEYS_FEATURE_NEEDLETYPE_SMOOTH:KeysInteger.KEYS_FEATURE_NEEDLETYPE_TICK;


        //we need to get colors from our provided custom theme
        _background_color_setting = WatchFaceSettingHandler.getWatchfaceImageColorSettingByConfigID(context, watchface_setting_id,KEY_WATCHFACESETTING_CONFIG_ID_BACKGROUND);


        initAmbiantModeSetting();

        //Lastely when we pass all the setting value into this method
        renderWatchFaceSetting();
    }

    /**
     * Only type 1 is treated as a colour value; the stored colour string is converted to an int
     * and set on a new Paint.
     */
    private void renderWatchFaceSetting() {
        //render color
        if(_background_color_setting.type==1){
            cl_background =new Paint();
            cl_background.setColor(UtilsGeneral.convertStringToIntegerColor(_background_color_setting.value));
        }


        initArtAssetsSettingChange();
    }

    /**
     * A name is custom when its lowercased form contains the custom key. Any other name must start
     * with a numeric id before an underscore, or Integer.parseInt throws NumberFormatException.
     */
    private void initAmbiantModeSetting() {
        _watchfaceAmbiantModeSetting = WatchFaceSettingHandler.getWatchfaceImageColorSettingByConfigID(context,watchface_setting_id,KEY_WATCHFACESETTING_CONFIG_ID_AMBIANTMODE);
        if(_watchfaceAmbiantModeSetting.name.toLowerCase().contains(KeysStringHandler.getInstance().KEY_AMBIANT_MODE_CUSTOM)){
            watchface_ambiant_type=KeysInteger.KEYS_AMBIANT_TYPE_CUSTOM;
        }
        else{
            //first segment will return the ambiant id
            //id_xxxx_otherinfor --1st value will be id..
            watchface_ambiant_type=KeysInteger.KEYS_AMBIANT_TYPE_DEFAULT;
            watchface_ambiant_key=Integer.parseInt(_watchfaceAmbiantModeSetting.name.split("_")[0]);
        }
    }


    /**
     * Loads every bitmap by its asset name, builds the black ambient background paint, then scales
     * the bitmaps in resizeArtAssets.
     */
    private void initArtAssets() {


        //clock shape
        clock_shape= AppPreferenceManagerHandler.getClockShape(context)==KeysInteger.KEY_CLOCK_SHAPE_RECT?"rect":"round";


        img_dial=_WearUIElementHandler.getImageBitmapByName("img_dial");
        img_needle_day=_WearUIElementHandler.getImageBitmapByName("img_needle_day");
        img_needle_battery=_WearUIElementHandler.getImageBitmapByName("img_needle_battery");
        img_needle_hour=_WearUIElementHandler.getImageBitmapByName("img_needle_hour");
        img_needle_minut=_WearUIElementHandler.getImageBitmapByName("img_needle_minut");
        img_needle_second=_WearUIElementHandler.getImageBitmapByName("img_needle_second");

        img_dial_ambiant=_WearUIElementHandler.getImageBitmapByName("img_dial_ambiant");
        img_needle_hour_ambiant=_WearUIElementHandler.getImageBitmapByName("img_needle_hour_ambiant");
        img_needle_minut_ambiant=_WearUIElementHandler.getImageBitmapByName("img_needle_minut_ambiant");


        //ambiant color
        cl_ambiant_background =new Paint();
        cl_ambiant_background.setColor(UtilsGeneral.convertStringToIntegerColor("#000000"));
        resizeArtAssets();
    }


    private void initArtAssetsSettingChange() {
        resizeArtAssetsSettingChange();
    }

    private void resizeArtAssetsSettingChange() {

    }

    /**
     * Builds three centre-aligned paints, so each drawText x coordinate is the text's horizontal
     * centre. Battery text is white at 24 units, the date is white at 46 and the month is black at
     * 22; each size is converted through the UI mapping's getPY.
     */
    private void initDisplayInformation() {



        current_battery_paint =new Paint();
        current_battery_paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        current_battery_paint.setColor(Color.WHITE);
        current_battery_paint.setTextSize(WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(24));
        current_battery_paint.setTypeface(typeface_information_day);
        current_battery_paint.setTextAlign(Paint.Align.CENTER);

        current_date_paint =new Paint();
        current_date_paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        current_date_paint.setColor(Color.WHITE);
        current_date_paint.setTextSize(WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(46));
        current_date_paint.setTypeface(typeface_information_day);
        current_date_paint.setTextAlign(Paint.Align.CENTER);



        current_month_paint =new Paint();
        current_month_paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        current_month_paint.setColor(Color.BLACK);
        current_month_paint.setTextSize(WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(22));
        current_month_paint.setTypeface(typeface_information_day);
        current_month_paint.setTextAlign(Paint.Align.CENTER);

    }

    /**
     * Full-face images are scaled to 640 by 640, the battery needle to 179 by 178 and the day
     * arrow to 178 by 178. Only the normal dial is cropped to a circle when the shape is round;
     * the ambient dial keeps its square form.
     */
    private void resizeArtAssets() {
        img_dial = _WearUIElementHandler.resizeImage(context, img_dial, 640, 640);//WEAR UI DIMENTION
        img_needle_day=_WearUIElementHandler.resizeImage(context, img_needle_day, 178, 178);//WEAR UI DIMENTION
        img_needle_battery=_WearUIElementHandler.resizeImage(context, img_needle_battery, 179, 178);//WEAR UI DIMENTION
        img_needle_hour = _WearUIElementHandler.resizeImage(context, img_needle_hour, 640, 640);//WEAR UI DIMENTION
        img_needle_minut = _WearUIElementHandler.resizeImage(context, img_needle_minut, 640, 640);//WEAR UI DIMENTION
        img_needle_second = _WearUIElementHandler.resizeImage(context, img_needle_second, 640, 640);//WEAR UI DIMENTION


        img_dial_ambiant= _WearUIElementHandler.resizeImage(context, img_dial_ambiant, 640, 640);//WEAR UI DIMENTION
        img_needle_hour_ambiant=_WearUIElementHandler.resizeImage(context,img_needle_hour_ambiant,640, 640);//WEAR UI DIMENTION
        img_needle_minut_ambiant=_WearUIElementHandler.resizeImage(context,img_needle_minut_ambiant,640, 640);//WEAR UI DIMENTION

        if(AppPreferenceManagerHandler.getClockShape(context)==KeysInteger.KEY_CLOCK_SHAPE_ROUND){
            img_dial= _WearUIElementHandler.getCirclularBitmap(img_dial);
        }
    }


    /**
     * The canvas and its size are stored in fields because every draw helper reads them instead of
     * taking parameters, so they must be set before any helper runs.
     */
    @Override
    public void onDraw(Canvas canvas, int device_canvas_width, int device_canvas_height) {

        this.device_canvas_width=device_canvas_width;
        this.device_canvas_height=device_canvas_height;
        this.canvas=canvas;

        //get the center point of canvas as we know the x,y might be change
        //the second, minut and hour hand will rotated accodingly x,y of center point.
        calculateWearDimention();

        // Ambient status is stored per watch face setting id, so this face switches independently
        // of other faces.
        if(AppPreferenceManagerHandler.getAmbiantModeStatus(context,watchface_setting_id)){
            //check for default ambiant mode


            if(watchface_ambiant_type==KeysInteger.KEYS_AMBIANT_TYPE_DEFAULT){
               //draw default ambiant mode with help of ambiant widget
               AmbiantModeHandler.drawDefaultAmbiant(canvas,center_device_canvas_x,center_device_canvas_y,watchface_ambiant_key,watchface_needle_type);
            }
            else {

                //draw custom ambiant mode
                drawCustomAmbiantMode();

            }
        }
        else {
            //normal drawing
            canvasDrawing();
        }
    }

    /**
     * Drawn back to front: background, dial, then the minute hand on top of the hour hand.
     */
    private void drawCustomAmbiantMode() {


        //first draw ambiant background
        drawAmbiantBackground();

        //draw ambiant dial
        drawAmbiantDial();

        //draw ambiant hour needle
        drawAmbiantHourNeedle();


        //draw ambiant minut needle
        drawAmbiantMinutNeedle();


    }

    /**
     * Translating to the centre, rotating, and translating back turns the image about the canvas
     * centre; the image is then drawn at the origin, so its centre sits on the pivot only when it
     * matches the canvas size.
     */
    private void drawAmbiantHourNeedle() {
        canvas.save();
        canvas.translate(center_device_canvas_x,center_device_canvas_y);
        canvas.rotate(_TimeAngleHandler.getHourAngleByTimeInterval(_TimeAngleHandler.getTimeInstance().hour,_TimeAngleHandler.getTimeInstance().minute));
        canvas.translate(-center_device_canvas_x,-center_device_canvas_y);
        canvas.drawBitmap(img_needle_hour_ambiant, 0, 0, AntialiasHandler.getAntialiasInstance());
        canvas.restore();
    }
    private void drawAmbiantMinutNeedle() {
        canvas.save();
        canvas.translate(center_device_canvas_x,center_device_canvas_y);
        canvas.rotate(_TimeAngleHandler.getMinutAngleByTimeInterval(_TimeAngleHandler.getTimeInstance().minute));
        canvas.translate(-center_device_canvas_x,-center_device_canvas_y);
        canvas.drawBitmap(img_needle_minut_ambiant, 0, 0, AntialiasHandler.getAntialiasInstance());
        canvas.restore();
    }


    private void drawAmbiantDial() {
        canvas.drawBitmap(img_dial_ambiant, 0, 0, AntialiasHandler.getAntialiasInstance());
    }

    /**
     * A rectangular face fills a square from the origin to getPX(640); a round face fills a circle
     * of radius getPX(320) around the computed centre.
     */
    private void drawAmbiantBackground() {
        if(AppPreferenceManagerHandler.getClockShape(context)== KeysInteger.KEY_CLOCK_SHAPE_RECT){
            canvas.drawRect(0,0,WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(640),WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(640),cl_ambiant_background);
        }
        else{
            canvas.drawCircle(center_device_canvas_x, center_device_canvas_y, WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(320),cl_ambiant_background);
        }
    }


    /**
     * we need canvas size to calculate the center x,y position of screen.
     */
    private void calculateWearDimention() {

        // For example, a 454 by 454 canvas gives a centre of 227, 227, which is the pivot for all
        // three hands.
        center_device_canvas_x=device_canvas_width/2f;
        center_device_canvas_y=device_canvas_height/2f;

    }


    /**
     * Draw order sets stacking: background and dial first, then gauges, text and date details, and
     * the hands last so they cover everything else.
     */
    private void canvasDrawing() {

        drawBackground();

        drawDial();

        drawWearBatteryNeedle();

        drawMobileBatteryNeedle();

        drawWearBatteryAsText();

        drawDeviceBatteryAsText();

        //draw just display,no activity
        drawArrowForDays();

        //date,no activity
        drawDate();

        //month
        drawMonth();

        //hour and minut must be display with rotation activity
        drawHourNeedle();

        //draw minut
        drawMinutNeedle();

        //draw second
        drawSecondNeedle();


    }

    private void drawBackground() {

        if(AppPreferenceManagerHandler.getClockShape(context)== KeysInteger.KEY_CLOCK_SHAPE_RECT){
            canvas.drawRect(0,0,WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(640),WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(640), cl_background);
        }
        else{
            canvas.drawCircle(center_device_canvas_x, center_device_canvas_y, WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(320), cl_background);
        }
    }


    //draw all clock components
    private void drawDial() {
        //draw the dial image
        canvas.drawBitmap(img_dial, 0, 0, AntialiasHandler.getAntialiasInstance());
    }

    private void drawWearBatteryNeedle() {
        // Subtracting half the bitmap size places the needle image's centre at design point (220,
        // 210). That same point is the rotation pivot below, so the needle turns in place around
        // its own centre.
        float x = WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(220) - img_needle_battery.getWidth()/2f;//for wear
        float y = WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(210)-(img_needle_battery.getHeight()/2f);

        canvas.save();
        // The wear battery percentage is mapped by getRotationAngle with 180 and 100 as the other
        // two inputs, which gives the gauge its rotation angle.
        canvas.rotate(AngleCalculationHandler.getRotationAngle(_BatteryManager.getWearBatteryPercentageForAngle(),180,100), WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(220), WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(210));
        canvas.drawBitmap(img_needle_battery, x, y, AntialiasHandler.getAntialiasInstance());
        canvas.restore();
    }

    private void drawMobileBatteryNeedle() {
        // Same construction as the wear gauge, centred at design point (422, 210) and driven by
        // the mobile device's battery percentage.
        float x = WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(422) - img_needle_battery.getWidth()/2f;//for mobile
        float y = WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(210)-(img_needle_battery.getHeight()/2f);

        canvas.save();
        canvas.rotate(AngleCalculationHandler.getRotationAngle(_BatteryManager.getDeviceBatteryPercentageForAngle(),180,100), WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(422), WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(210));
        canvas.drawBitmap(img_needle_battery, x, y, AntialiasHandler.getAntialiasInstance());
        canvas.restore();
    }

    private void drawWearBatteryAsText() {
        // Drawn at design x 218, slightly left of the wear gauge pivot at 220; the mobile label
        // uses x 422 and a y of 260 rather than 258.
        canvas.drawText(_BatteryManager.getWearBatteryPercentageForText(), WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(218), WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(258), current_battery_paint);
    }

    private void drawDeviceBatteryAsText() {
        canvas.drawText(_BatteryManager.getDeviceBatteryPercentageForText(), WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(422), WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(260), current_battery_paint);
    }

    private void drawArrowForDays() {
        // Centres the arrow image on design point (320, 434), which is also its rotation pivot, so
        // the arrow points according to getCalenderDayAngle.
        float x = WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(320) - img_needle_day.getWidth()/2f;//for wear
        float y = WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(434)-(img_needle_day.getHeight()/2f);

        canvas.save();
        canvas.rotate(AngleCalculationHandler.getCalenderDayAngle(), WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(320), WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(434));
        canvas.drawBitmap(img_needle_day, x, y, AntialiasHandler.getAntialiasInstance());
        canvas.restore();

    }

    private void drawDate() {
        // "dd" always gives two digits, for example "05", drawn centred at (320, 449) just below
        // the day arrow pivot.
        String date=WatchfaceInformationProvider.getCurrentDateTimeByFormat("dd");
        canvas.drawText(""+date, WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(320), WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(449), current_date_paint);
    }

    private void drawMonth() {
        // "MMM" gives the abbreviated month name, which is uppercased before drawing.
        String month=WatchfaceInformationProvider.getCurrentDateTimeByFormat("MMM");
        String month_upper=month.toUpperCase();

        canvas.save();
        // Rotates the canvas 38 degrees clockwise around the text anchor, so the month text runs
        // diagonally from its centre point (460, 395).
        canvas.rotate(38, WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(460), WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(395));
        canvas.drawText(month_upper, WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(460), WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(395), current_month_paint);
        canvas.restore();
    }


    private void drawHourNeedle() {
        canvas.save();
        canvas.translate(center_device_canvas_x,center_device_canvas_y);
        canvas.rotate(_TimeAngleHandler.getHourAngleByTimeInterval(_TimeAngleHandler.getTimeInstance().hour,_TimeAngleHandler.getTimeInstance().minute));
        canvas.translate(-center_device_canvas_x,-center_device_canvas_y);
        canvas.drawBitmap(img_needle_hour, 0, 0, AntialiasHandler.getAntialiasInstance());
        canvas.restore();
    }

    private void drawMinutNeedle() {
        canvas.save();
        canvas.translate(center_device_canvas_x,center_device_canvas_y);
        canvas.rotate(_TimeAngleHandler.getMinutAngleByTimeInterval(_TimeAngleHandler.getTimeInstance().minute));
        canvas.translate(-center_device_canvas_x,-center_device_canvas_y);
        canvas.drawBitmap(img_needle_minut, 0, 0, AntialiasHandler.getAntialiasInstance());
        canvas.restore();
    }

    private void drawSecondNeedle() {
        canvas.save();
        canvas.translate(center_device_canvas_x,center_device_canvas_y);
        // Unlike the hour and minute hands, the second angle also takes the needle type, so smooth
        // and tick movement come out differently.
        canvas.rotate(_TimeAngleHandler.getSecondAngleByTimeInterval(_TimeAngleHandler.getTimeInstance().second,watchface_needle_type));
        canvas.translate(-center_device_canvas_x,-center_device_canvas_y);
        canvas.drawBitmap(img_needle_second, 0, 0, AntialiasHandler.getAntialiasInstance());
        canvas.restore();
    }

    @Override
    public void unregisterWatchfaceSettingUpdateReciever() {
        context.unregisterReceiver(_watchfaceSettingUpdateReciever);
    }

    @Override
    public void registerWatchfaceSettingUpdateReciever() {
        // Reacts only to the setting-update action and ignores broadcasts meant for other models.
        // On a match it reruns initWatchFaceSetting, which rebuilds the background paint, the
        // needle type and the ambient mode.
        IntentFilter _intentFilter = new IntentFilter(KeysStringHandler.getInstance().KEY_BROADCAST_ACTION_WATCHFACE_SETTING);
        _watchfaceSettingUpdateReciever = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String watchface_model = intent.getExtras().getString(KeysStringHandler.getInstance().KEY_BROADCAST_UPDATE_WATCHFACE_SETTING_MODELNAME);
                if (watchface_model.equalsIgnoreCase(model_name)) {
                    initWatchFaceSetting();
                }
            }
        };
        context.registerReceiver(_watchfaceSettingUpdateReciever, _intentFilter);
    }

    @Override
    public void registerDataUpdateReciever() {
        // The extra type picks which battery source to reload: the mobile device or the wear
        // device. Any other type is ignored, and the next onDraw shows the refreshed values.
        IntentFilter intentFilter =new IntentFilter(KeysStringHandler.getInstance().KEY_BROADCAST_ACTION_DATA_UPDATE_RECIEVER);
        _watchfaceDataUpdateReciever=new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {


                int action_type=intent.getExtras().getInt(KeysStringHandler.getInstance().KEY_BROADCAST_ACTION_DATA_UPDATE_TYPE);

                switch (action_type){
                    case KeysInteger.KEY_BROADCAST_DATA_UPDATE_TYPE_DEVICE_BATTERY://for mobile battery update
                        _BatteryManager.initBatteryInfo_Device();
                        break;
                    case KeysInteger.KEY_BROADCAST_DATA_UPDATE_TYPE_WEAR_BATTERY://for wear battery update
                        _BatteryManager.initBatteryInfo_Wear();
                        break;
                }

            }
        };
        context.registerReceiver(_watchfaceDataUpdateReciever,intentFilter);
    }

    @Override
    public void unregisterDataUpdateReciever() {
        context.unregisterReceiver(_watchfaceDataUpdateReciever);
    }
}
