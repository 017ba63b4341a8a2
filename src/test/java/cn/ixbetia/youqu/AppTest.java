/*
 * Robolectric tests that start the app from its manifest through AppStart.launch() and check what
 * Devices and QuYouSdkConfig report. Each test prepares device state first or adjusts it after
 * launch, then asserts on the values read back. That state includes Android ID settings, a fake
 * APK whose zip comment carries a channel, telephony shadows and granted permissions. JUnit builds
 * a fresh instance per test, so the app and devices fields start new each time.
 */
package cn.ixbetia.youqu;

import static cn.ixbetia.youqu.AppStart.launch;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import cn.ixbetia.youqu.util.Devices;
import cn.ixbetia.youqu.util.QuYouSdkConfig;
import cn.ixbetia.youqu.wxapi.MainApplication;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    /**
     * The application Robolectric built from the manifest; tests change its sourceDir and
     * permissions, and those changes last for the rest of that test.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private final Devices devices = new Devices();

    /**
     * Writes a one-entry zip whose archive comment is the channel, then points sourceDir at it so
     * ChannelReaderUtil reads that comment as the channel.
     */
    private void installApkWithChannel(String channel) throws Exception {
        File apk = temp.newFile();
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
            zip.setComment(channel);
        }
        // Later launches and channel reads in the same test see this file, so a second call
        // replaces the first.
        app.getApplicationInfo().sourceDir = apk.getPath();
    }

    @Test
    public void launchGathersDeviceDataWithImeiFallbackWhenOaidFails() throws Exception {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        // Robolectric's Settings.System does not hand this moved key over to Settings.Secure as Android does.
        Settings.System.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        launch();
        assertTrue(app instanceof MainApplication);
        assertEquals("a1b2c3", devices.getAndroidId());
        // DeviceID always reports an error here, so the expected OAID is the Android ID
        // upper-cased: "a1b2c3" becomes "A1B2C3".
        assertEquals("A1B2C3", devices.getOaid());
        assertEquals("1", devices.getCpid());
        assertEquals(Build.MODEL, devices.getModel());
        assertEquals(String.valueOf(Build.VERSION.SDK_INT), devices.getModelVersion());
    }

    @Test
    public void apkChannelWinsOverIniAndEmptyChannelFallsBackToIni() throws Exception {
        installApkWithChannel("c42");
        launch();
        assertEquals("c42", devices.getCpid());
        // An empty comment must not count as a channel: cpid falls back to the ini value "1".
        installApkWithChannel("");
        launch();
        assertEquals("1", devices.getCpid());
        assertEquals("1", QuYouSdkConfig.readPropertites(app, "qy_channel.ini").getProperty("cpid"));
        // readPropertites yields null, not an empty Properties, for an asset file that does not
        // exist.
        assertNull(QuYouSdkConfig.readPropertites(app, "missing.ini"));
    }

    @Test
    public void webAppReadsDeviceIdFromTelephony() throws Exception {
        Activity activity = launch();
        shadowOf(activity.getSystemService(TelephonyManager.class)).setDeviceId("860000000000001");
        assertEquals("860000000000001", devices.getIMEI());
        // With phone-state permission revoked, getIMEI is expected to return null rather than
        // throw.
        shadowOf(activity.getSystemService(TelephonyManager.class)).setReadPhoneStatePermission(false);
        assertNull(devices.getIMEI());
    }

    @Test
    public void checkPermissionRequestsPhoneStateWithCode102UntilGranted() throws Exception {
        Activity activity = launch();
        // While READ_PHONE_STATE is denied, checkPermission returns false and asks for it with
        // request code 102.
        assertFalse(QuYouSdkConfig.getInstance().checkPermission(activity));
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(102, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.READ_PHONE_STATE}, request.requestedPermissions);
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        assertTrue(QuYouSdkConfig.getInstance().checkPermission(activity));
    }

    @Test
    public void androidCreatesWeChatEntryByItsManifestName() throws Exception {
        String name = app.getPackageManager()
                .getActivityInfo(new ComponentName(app, "cn.ixbetia.youqu.wxapi.WXEntryActivity"), 0).name;
        // Instrumentation.newActivity loads the class by name through the app's class loader, so
        // this fails unless the manifest name maps to a loadable Activity subclass.
        Activity entry = new Instrumentation().newActivity(app.getClassLoader(), name, new Intent());
        assertEquals(name, entry.getClass().getName());
    }
}
