/*
 * Receives Wear Data Layer events from a connected watch and turns them into stored state. Peer
 * connect and disconnect set the stored connection flag; connect then checks the watch model
 * acknowledgment, while disconnect tries to start the data handling service. Each message's path
 * carries a key after its first underscore, and the payload carries text. Battery, shape and model
 * keys are stored, and the battery level is also rebroadcast. A model other than offline
 * additionally marks a successful run, may add a feedback notification and pushes updated data to
 * the watch.
 */
package com.app.wearwatchface.reciever;

import com.app.wearwatchface.handler.AppNotificationHandler;
import com.app.wearwatchface.handler.AppPreferenceManagerHandler;
import com.app.wearwatchface.handler.DatabaseHandler;
import com.app.wearwatchface.handler.KeysStringHandler;
import com.app.wearwatchface.handler.ToastHandler;
import com.app.wearwatchface.handler.WearDataHandler;
import com.app.wearwatchface.helper.AppUtilsFunc;
import com.app.wearwatchface.helper.BroadCastSender;
import com.app.wearwatchface.model.PrefDBInfo;
import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.WearableListenerService;

public class WearMessageReciever extends WearableListenerService {

    @Override
    public void onPeerConnected(Node peer) {
        super.onPeerConnected(peer);

        AppPreferenceManagerHandler.setWearDeviceConnectionEstablished(getApplicationContext(), true);

        WearDataHandler.checkWearModelAck(getApplicationContext());

    }

    @Override
    public void onPeerDisconnected(Node peer) {
        super.onPeerDisconnected(peer);
        AppPreferenceManagerHandler.setWearDeviceConnectionEstablished(getApplicationContext(), false);

        AppUtilsFunc.startDataHandlingServiceIfPossible(getApplicationContext());

    }

    @Override
    public void onMessageReceived(MessageEvent messageEvent) {
        String data_key_received = messageEvent.getPath();
        if (data_key_received != null) {
            // Only the segment between the first and second underscore is kept, so "a_b_c" gives
            // "b". A path with no underscore has no index 1 and throws.
            data_key_received = data_key_received.split("_")[1];
            // Payload bytes are decoded with the platform default charset.
            String data_received = new String(messageEvent.getData());
            ToastHandler.showDataComesFromWear(getApplicationContext(), data_received);


            if (data_key_received.equals(KeysStringHandler.getInstance().KEY_SENDDATA_TODEVICE_WEARBATTERY)) {

                // The battery payload must be a decimal int string, or parseInt throws before
                // anything is stored.
                PrefDBInfo _PrefDBInfo = DatabaseHandler.getDatabaseInstance(getApplicationContext()).getPrefDB(
                        KeysStringHandler.getInstance().KEY_PREF_WEAR_BATTERY_LEVEL);


                // With no row yet, one is inserted and its new id kept; otherwise the value is
                // overwritten. Unlike the phone battery receiver, the broadcast below fires on
                // every battery message, whether or not the level changed.
                if (_PrefDBInfo == null) {
                    _PrefDBInfo = new PrefDBInfo();
                    _PrefDBInfo.key = KeysStringHandler.getInstance().KEY_PREF_WEAR_BATTERY_LEVEL;
                    _PrefDBInfo.value = String.valueOf(Integer.parseInt(data_received));
                    _PrefDBInfo.id = (int) DatabaseHandler.getDatabaseInstance(getApplicationContext()).insertPrefDB(_PrefDBInfo);
                } else {
                    _PrefDBInfo.value = "" + Integer.parseInt(data_received);
                    DatabaseHandler.getDatabaseInstance(getApplicationContext()).updatePrefDB(_PrefDBInfo);
                }
                BroadCastSender.broadCastWearBattery(getApplicationContext(), Integer.parseInt(data_received));
            }

            if (data_key_received.equals(KeysStringHandler.getInstance().KEY_SENDDATA_TOWEAR_WEARSHAPE)) {

                // The shape payload is parsed as an int before it is saved, so a non-numeric
                // payload throws and nothing is stored.
                AppPreferenceManagerHandler.setClockShape(getApplicationContext(), Integer.parseInt(data_received));
            }

            if (data_key_received.equals(KeysStringHandler.getInstance().KEY_SENDDATA_TOWEAR_WEARMODEL)) {

                // The model is saved before the service start and before the check below, which
                // reads it back from preferences.
                AppPreferenceManagerHandler.setCurrentWearModel(getApplicationContext(), data_received);
                AppUtilsFunc.startDataHandlingServiceIfPossible(getApplicationContext());

                if (!AppPreferenceManagerHandler.getCurrentWearModel(getApplicationContext()).equalsIgnoreCase(
                        KeysStringHandler.getInstance().KEY_WEAR_MODEL_OFFLINE)) {

                    // Push a notification asking for feedback
                    if (!AppPreferenceManagerHandler.getSuccessfullyRunWatchfaceStatus(this)) {
                        // Records that the watch face has run successfully. The flag is only ever
                        // set to true here, so it is written once and then left alone.
                        AppPreferenceManagerHandler.setSuccessfullyRunWatchfaceStatus(getApplicationContext(), true);
                    }

                    if (AppUtilsFunc.canShowFeedbackDialog(this)) {
                        AppNotificationHandler.addFeedbackNotification(getApplicationContext());
                    }

                    // Runs for every model other than offline, after the run flag and any
                    // notification are handled.
                    WearDataHandler.sendUpdatedDataToWear(getApplicationContext());

                }

            }

        } else {
            // Messages without a path are handed to the base service.
            super.onMessageReceived(messageEvent);
        }
    }
}
