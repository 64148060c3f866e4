/*
 * Reads the device ID from the system TelephonyManager; Android requires the READ_PHONE_STATE
 * permission for getDeviceId.
 */
package com.chad.sample.helper;

import android.content.Context;
import android.telephony.TelephonyManager;

public class DeviceHelper {

    public static String getDeviceID(Context mcontext){
        String deviceID=null;

        TelephonyManager telephonyManager=
                ((TelephonyManager)mcontext.getSystemService(Context.TELEPHONY_SERVICE));
        deviceID = telephonyManager.getDeviceId();

        return deviceID;
    }
}
