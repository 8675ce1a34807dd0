/*
 * Reads the BSSID of the current Wi-Fi connection from the system WifiManager's connection info,
 * through the application context.
 */
package com.galbetra.android.lib.util;

import android.app.Application;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

public class WifiUtils {

    public static  String getWifiBssid(Application app){
        WifiManager wifiManager=(WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info=wifiManager.getConnectionInfo();
        return info.getBSSID();
    }
}
