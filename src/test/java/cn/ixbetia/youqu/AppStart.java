package cn.ixbetia.youqu;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.ixbetia.youqu.util.Devices;

/**
 * Starts the app as Android does, from the manifest, then reads what the web app reads through
 * Devices. Run it with: mvn test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    /**
     * Robolectric has created the manifest's application; this starts the activity that the launch
     * intent names.
     */
    static Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(launcher, launch).setup().get();
    }

    @Test
    public void start() throws Exception {
        launch();
        Devices devices = new Devices();
        System.out.println("oaid=" + devices.getOaid());
        System.out.println("cpid=" + devices.getCpid());
        System.out.println("androidId=" + devices.getAndroidId());
        System.out.println("model=" + devices.getModel());
        System.out.println("modelVersion=" + devices.getModelVersion());
        System.out.println("imei=" + devices.getIMEI());
    }
}
