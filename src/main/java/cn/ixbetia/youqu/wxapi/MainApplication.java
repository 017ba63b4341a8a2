/*
 * Registers the identifier library with the application at process start, before any activity
 * calls QuYouSdkConfig.init.
 */
package cn.ixbetia.youqu.wxapi;

import com.github.gzuliyujiang.oaid.DeviceIdentifier;

import io.dcloud.application.DCloudApplication;

public class MainApplication extends DCloudApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        DeviceIdentifier.register(this);
    }
}
