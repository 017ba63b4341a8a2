/*
 * Thin accessors over the shared QuYouSdkConfig singleton. Each one prints a trace line and then
 * returns a value that init stored. getIMEI instead queries the telephony service live, so init
 * must already have stored a context.
 */
package cn.ixbetia.youqu.util;

public class Devices {

    /**
     * Returns the OAID that init stored, or the fallback identifier that was stored when the OAID
     * lookup failed.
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
    public String getIMEI(){
        System.out.println("调用IMEI");
        QuYouSdkConfig config = QuYouSdkConfig.getInstance();
        // getSdkContext stays null until init has run.
        return config.getIMEI(config.getSdkContext());
    }

}
