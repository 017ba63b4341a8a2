package cn.ixbetia.youqu.util;

import android.content.Context;
import android.telephony.TelephonyManager;

public class Devices {

    /**
     * The config's imei field holds the OAID, or the getDeviceIMEI fallback when OAID lookup
     * failed, so this is not always an OAID.
     */
    public  String getOaid(){
        System.out.println("调用oaid");
        return QuYouSdkConfig.getInstance().getImei();
    }
    public  String getCpid(){
        System.out.println("调用cpid");
        return QuYouSdkConfig.getInstance().getCpid();
    }
    public String getAndroidId(){
        System.out.println("调用getAndroidid");
        return QuYouSdkConfig.getInstance().getAndroidid();
    }
    public  String getModel(){
        System.out.println("调用model");
        return QuYouSdkConfig.getInstance().getModel();
    }
    public String getModelVersion(){
        System.out.println("调用modelversion");
        return QuYouSdkConfig.getInstance().getModelVersion();
    }
    /**
     * The SDK context is null until init has run, so call this only after FirstActivity has
     * started.
     */
    public String getIMEI(){
        System.out.println("调用IMEI");
        TelephonyManager tm = (TelephonyManager) QuYouSdkConfig.getInstance().getSdkContext().getSystemService(Context.TELEPHONY_SERVICE);
        if (tm != null) {
            try {
                return tm.getDeviceId();
            } catch (SecurityException e) {
                // Without phone-state permission, or from Android 10 on, the device id is not readable.
                return null;
            }
        }
        return  null;
    }

}
