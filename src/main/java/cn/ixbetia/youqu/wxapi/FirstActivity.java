/*
 * Launcher entry built on the DCloud PandoraEntry activity. After the parent onCreate runs, it
 * initializes the QuYouSdkConfig singleton with itself as context.
 */
package cn.ixbetia.youqu.wxapi;

import android.os.Bundle;

import cn.ixbetia.youqu.util.QuYouSdkConfig;

import io.dcloud.PandoraEntry;

public class FirstActivity extends PandoraEntry {

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // 初始化 QuYou Sdk
        QuYouSdkConfig.getInstance().init(FirstActivity.this);
    }
}
