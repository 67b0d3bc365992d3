/*
 * Tracks the phone's battery level by keeping it as a preference row in the database and
 * broadcasting it only when the level changes. A single static receiver instance is created
 * lazily, registered for battery-change broadcasts through registerReceiver and released through
 * unRegisterReceiver. Because unRegisterReceiver clears the instance, a later registerReceiver
 * call registers again.
 */
package com.app.wearwatchface.reciever;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import com.app.wearwatchface.handler.DatabaseHandler;
import com.app.wearwatchface.handler.KeysStringHandler;
import com.app.wearwatchface.helper.BroadCastSender;
import com.app.wearwatchface.model.PrefDBInfo;

public class DeviceBatteryReciever extends BroadcastReceiver {
    /**
     * Shared instance. Null means not registered, which is the state registerReceiver and
     * unRegisterReceiver both test.
     */
    public static DeviceBatteryReciever _DeviceBatteryReciever;

    /**
     * Holds what registerReceiver returned. Battery-change broadcasts are sticky, so this is the
     * last battery intent already delivered, or null if there is none.
     */
    public static Intent battery_intent;

    public static void intitDeviceBatteryReciever() {
        _DeviceBatteryReciever = new DeviceBatteryReciever();
    }


    public static DeviceBatteryReciever getDeviceBatteryRecieverInstance() {
        if (_DeviceBatteryReciever == null) {
            intitDeviceBatteryReciever();
        }
        return _DeviceBatteryReciever;
    }

    @Override
    public void onReceive(Context ctx, Intent intent) {

        // The level defaults to 0 when the intent carries no level extra.
        int current_battery_level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);

        PrefDBInfo _PrefDBInfo = DatabaseHandler.getDatabaseInstance(ctx).getPrefDB(
                KeysStringHandler.getInstance().KEY_PREF_DEVICE_BATTERY_LEVEL);

        boolean will_update = false;

        // On the first reading the row is inserted with the current level, and it still goes
        // through the update and broadcast below, so listeners hear the initial value.
        if (_PrefDBInfo == null) {
            _PrefDBInfo = new PrefDBInfo();
            _PrefDBInfo.key = KeysStringHandler.getInstance().KEY_PREF_DEVICE_BATTERY_LEVEL;
            _PrefDBInfo.value = String.valueOf(current_battery_level);
            _PrefDBInfo.id = (int) DatabaseHandler.getDatabaseInstance(ctx).insertPrefDB(_PrefDBInfo);
            will_update = true;
        } else {
            // The stored value is parsed as a decimal int, the form this receiver writes. For
            // example, stored "80" and a new level of 79 trigger an update, while a new 80 does
            // nothing.
            if (Integer.parseInt(_PrefDBInfo.value) != current_battery_level) {
                will_update = true;
            }
        }

        if (will_update) {
            _PrefDBInfo.value = "" + current_battery_level;
            DatabaseHandler.getDatabaseInstance(ctx).updatePrefDB(_PrefDBInfo);
            // The broadcast value is re-parsed from the string just written, so it equals
            // current_battery_level.
            BroadCastSender.broadCastDeviceBattery(ctx, Integer.parseInt(_PrefDBInfo.value));
        }

    }


    public static void registerReceiver(Context context) {
        // Registers only when no instance exists, and the lookup below then creates it. A second
        // call does nothing until unRegisterReceiver clears the instance.
        if (_DeviceBatteryReciever == null) {
            battery_intent = context.registerReceiver(DeviceBatteryReciever.getDeviceBatteryRecieverInstance(),
                    new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        }
    }

    public static void unRegisterReceiver(Context context) {
        if (_DeviceBatteryReciever != null) {
            context.unregisterReceiver(_DeviceBatteryReciever);
            _DeviceBatteryReciever = null;
        }
    }
}
