package com.app.wearwatchface.resources;

import android.view.ViewGroup;

import com.app.wearwatchface.handler.AppPreferenceManagerHandler;
import com.app.wearwatchface.handler.DatabaseHandler;
import com.app.wearwatchface.keys.KeysInteger;

/**
 * This class act as central point for whole MenuResources View , it contains for 
 * creating all menu (Fragment Menu) internal navigation.
 */

public class MenuResources {

    // Menu Resources
    public MenuResources_Information _information_resources = null;
    /**
     * Menu fields stay null when the database marks that menu hidden, so readers must null-check
     * them.
     */
    public MenuResources_UpdateChanges _update_changes_resources = null;
    public MenuResources_MenuOption _menuoption_resources = null;
    public MenuResources_Weather _weather_resources = null;

    public ViewGroup parentView = null;

    /**
     * Held as an int. The long passed in is narrowed, so ids above Integer.MAX_VALUE wrap, for
     * example 2147483648 becomes -2147483648.
     */
    public int watchface_id = 0;

    public MenuResources(ViewGroup rootView, WatchShowCaseResources _WatchShowCaseResources, long watchface_id){

        // Ambient mode for this watch face is reset to off every time the menu is built.
        AppPreferenceManagerHandler.setAmbiantModeStatus(_WatchShowCaseResources.context, false, (int)watchface_id);

        parentView = rootView;

        this.watchface_id = (int)watchface_id;

        // Views left from an earlier build are cleared before the menus below are created.
        _WatchShowCaseResources.container_fragment_watchface_setting_dynamic_menu.removeAllViews();

        // The information, update changes and weather menus are checked by id. The menu option
        // is always built, and the theme id is never queried here.
        if(DatabaseHandler.getDatabaseInstance(_WatchShowCaseResources.context).checkWatchFaceMenuVisibilityByWatchFaceID(watchface_id, KeysInteger.KEY_CONFIG_MENU_ID_INFORMATION))
            _information_resources = new MenuResources_Information(_WatchShowCaseResources, rootView, watchface_id);
        if(DatabaseHandler.getDatabaseInstance(_WatchShowCaseResources.context).checkWatchFaceMenuVisibilityByWatchFaceID(watchface_id, KeysInteger.KEY_CONFIG_MENU_ID_SENDWEAR))
            _update_changes_resources = new MenuResources_UpdateChanges(_WatchShowCaseResources, rootView, watchface_id);
        _menuoption_resources = new MenuResources_MenuOption(_WatchShowCaseResources, rootView, watchface_id);
        if(DatabaseHandler.getDatabaseInstance(_WatchShowCaseResources.context).checkWatchFaceMenuVisibilityByWatchFaceID(watchface_id, KeysInteger.KEY_CONFIG_MENU_ID_WEATHER))
            _weather_resources = new MenuResources_Weather(_WatchShowCaseResources, rootView, watchface_id);

    }

}
