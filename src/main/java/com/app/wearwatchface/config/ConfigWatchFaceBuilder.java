package com.app.wearwatchface.config;

import android.content.Context;

import com.app.wearwatchface.handler.DatabaseHandler;
import com.app.wearwatchface.helper.WatchFaceBuilder;
import com.app.wearwatchface.ui.watchface.DWAD09_Builder;

import java.util.ArrayList;

/**
 * <h1>ConfigWatchFaceBuilder</h1>
 * <p>
 * ConfigWatchFaceBuilder provides configuration for watch face builder
 * <p>
 */


public class ConfigWatchFaceBuilder {
    public static ArrayList<WatchFaceBuilder> showcase_watch_builder_list;
    public static ArrayList<WatchFaceBuilder> widget_watch_builder_list;
    public static Context context=null;

    /**
     * initialize list of all watchface builder which are activated
     * @param context it pass context of current screen
     */
    public static void initWatchFaceShowCaseConfig(Context context){
        // The context is stored statically because the validation methods read it instead of
        // taking it as a parameter.
        ConfigWatchFaceBuilder.context=context;
        // A new list replaces the old one, so each call resets the showcase list to exactly the
        // builders added below.
        showcase_watch_builder_list=new ArrayList<>();
        showcase_watch_builder_list.add(new DWAD09_Builder());

    }

    /**
     * stores the context used for the widget watchface configuration and creates the widget
     * list, which holds no builders yet
     * @param context it pass context of current screen
     */
    private static void initWatchFaceWidgetConfig(Context context){
        ConfigWatchFaceBuilder.context=context;
        widget_watch_builder_list=new ArrayList<>();
    }
    /**
     * validateWatchFaceConfigFile will validate watchface config file with model database
     * it will remove those watchface from list which does not exist in model database
     * <p>
     * <p>
     */
    private static void validateWatchFaceConfigFile(){

        // Each builder class is named "<model>_<suffix>". Its model key is the part before the
        // first underscore, so DWAD09_Builder is looked up as "DWAD09". A name without an
        // underscore is looked up whole.
        for (int index=0;index<showcase_watch_builder_list.size();index++){
            if (!DatabaseHandler.getDatabaseInstance(context).checkWatchFaceModelAlreadyExist(showcase_watch_builder_list.get(index).getClass().getSimpleName().split("_")[0]))
                showcase_watch_builder_list.remove(index--);
        }
    }
    /**
     * validateWatchFaceWidgetConfigFile will validate watchface widget config file with model database
     * it will remove those watchface from list which does not exist in model database
     * <p>
     * <p>
     */
    private static void validateWatchFaceWidgetConfigFile(){
        for (int index=0;index<widget_watch_builder_list.size();index++){
            if (!DatabaseHandler.getDatabaseInstance(context).checkWatchFaceModelAlreadyExist(widget_watch_builder_list.get(index).getClass().getSimpleName().split("_")[0]))
                widget_watch_builder_list.remove(index--);
        }
    }

    /**
     * getWatchFaceShowCaseList will return list of all activated watch-face builder
     * it check configuration already initialized or not.
     * if not it initialize
     *
     * @param context it pass context of current screen
     * @return list of all active watch-face builder
     */
    public static ArrayList<WatchFaceBuilder> getWatchFaceShowCaseList(Context context){
        // A null list and an empty list both count as uninitialised, so a list left empty is
        // rebuilt on the next call.
        if (showcase_watch_builder_list==null || showcase_watch_builder_list.size()==0)
            initWatchFaceShowCaseConfig(context);
        return showcase_watch_builder_list;
    }
    /**
     * getWatchFaceWidgetList will return list of all activated watch-face builder
     * it check configuration already initialized or not.
     * if not it initialize
     *
     * @param context it pass context of current screen
     * @return list of all active watch-face builder
     */
    public static ArrayList<WatchFaceBuilder> getWatchFaceWidgetList(Context context){
        // Null and empty both trigger initialisation, which stores the context and gives a new
        // empty list.
        if (widget_watch_builder_list==null || widget_watch_builder_list.size()==0)
            initWatchFaceWidgetConfig(context);
        return widget_watch_builder_list;
    }


}
