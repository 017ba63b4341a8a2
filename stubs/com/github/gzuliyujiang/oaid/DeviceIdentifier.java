package com.github.gzuliyujiang.oaid;

import android.app.Application;
import android.content.Context;
import android.provider.Settings;

/**
 * Replacement for the OAID library's identifier helper: answers the Android ID once an application
 * has registered, "" before.
 */
public class DeviceIdentifier {

    private static Application application;

    public static void register(Application app) {
        application = app;
    }

    public static String getAndroidID(Context context) {
        if (application == null) {
            return "";
        }
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
