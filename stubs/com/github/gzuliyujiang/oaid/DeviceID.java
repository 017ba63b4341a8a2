package com.github.gzuliyujiang.oaid;

import android.content.Context;

/**
 * Stand-in for the OAID library's lookup, which asks a device's advertising-identifier service (an ad
 * service, not rebuilt here): this device has no such service, so the lookup always fails.
 */
public class DeviceID {

    public static void getOAID(Context context, IGetter getter) {
        getter.onOAIDGetError(new UnsupportedOperationException("no OAID service on this device"));
    }
}
