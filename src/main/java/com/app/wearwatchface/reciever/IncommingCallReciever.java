package com.app.wearwatchface.reciever;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.telephony.TelephonyManager;
import android.widget.Toast;

public class IncommingCallReciever extends BroadcastReceiver {
    public static IncommingCallReciever _incommingCallReciever;

    public static Intent intent;

    public static void initIncommingCallReciever() {
        _incommingCallReciever = new IncommingCallReciever();
    }


    public static IncommingCallReciever getIncommingCallRecieverInstance() {
        if (_incommingCallReciever == null) {
            initIncommingCallReciever();
        }
        return _incommingCallReciever;
    }

    @Override
    public void onReceive(Context mContext, Intent intent) {

        // When the state extra is null, nothing happens.
        String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);

        if (state != null) {

            if (state.equals(TelephonyManager.EXTRA_STATE_RINGING)) {
                Toast.makeText(mContext, "Ringing", Toast.LENGTH_LONG).show();
                ring = true;
                callerPhoneNumber = intent.getExtras().getString(
                        TelephonyManager.EXTRA_INCOMING_NUMBER);

            }
            if (state.equals(TelephonyManager.EXTRA_STATE_OFFHOOK)) {
                callReceived = true;
            }
            // A missed call is IDLE after RINGING with no OFFHOOK seen in between.
            if (state.equals(TelephonyManager.EXTRA_STATE_IDLE) && ring) {
                if (!callReceived) {
                    Toast.makeText(mContext, "It was A MISSED CALL from : "
                            + callerPhoneNumber, Toast.LENGTH_LONG).show();
                }
            }
            // The call is over, so the next one starts with fresh flags.
            if (state.equals(TelephonyManager.EXTRA_STATE_IDLE)) {
                ring = false;
                callReceived = false;
            }

        }
    }


    public static void registerReceiver(Context context) {
        if (_incommingCallReciever == null) {
            // Listens for call state changes; phone-state broadcasts are not sticky, so the
            // returned intent stored in the static field is null. Registration is skipped while
            // an instance already exists.
            intent = context.registerReceiver(IncommingCallReciever.getIncommingCallRecieverInstance(),
                    new IntentFilter(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
        }
    }

    public static void unRegisterReceiver(Context context) {
        if (_incommingCallReciever != null) {
            context.unregisterReceiver(_incommingCallReciever);
            _incommingCallReciever = null;
        }
    }

    /**
     * These flags and the caller's number are static, so values set by one broadcast are still
     * there when a later broadcast (e.g. IDLE) is handled.
     */
    static boolean ring = false;
    static String callerPhoneNumber = null;
    static boolean callReceived = false;
}
