/*
 * Collects app-wide device and channel identifiers in one lazily created singleton. init takes an
 * Activity and stores it as the context. It then starts an OAID lookup whose callback fills imei,
 * falling back to getDeviceIMEI on error. Next it reads the Android ID, chooses the channel id and
 * records the model and SDK level. Until init has run, the getters return the field defaults.
 * Static helpers read an asset properties file, query phone identifiers by Android version, and
 * read or write a hidden file on external storage.
 */
package cn.ixbetia.youqu.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;

import com.github.gzuliyujiang.oaid.DeviceID;
import com.github.gzuliyujiang.oaid.DeviceIdentifier;
import com.github.gzuliyujiang.oaid.IGetter;
import com.tencent.vasdolly.helper.ChannelReaderUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.Properties;

public class QuYouSdkConfig {

    private static QuYouSdkConfig quYouSdkConfig;

    private static final String CACHE_IMAGE_DIR = "/sdcard/" ;

    private static final String DEVICES_FILE_NAME = ".YQDEVICES" ;

    private static File dir = Environment.getExternalStorageDirectory();

    /**
     * Resolved once at class load from the external storage root; read and write both use this one
     * file.
     */
    private static File dataFile = new File(dir, DEVICES_FILE_NAME);

    /**
     * Set by init to the activity passed in.
     */
    private Context context;

    /**
     * Default channel id, used until init chooses one.
     */
    private String cpid = "1";

    /**
     * Holds the OAID when that lookup succeeds, otherwise the getDeviceIMEI fallback.
     */
    private String imei = "";

    private String androidid = "";
     // 设备型号
    private String model = "";
    //设备安卓版本号
    private String modelVersion = "";

    public String getAndroidid() {
        return androidid;
    }

    public void setAndroidid(String androidid) {
        this.androidid = androidid;
    }

    public String getModelVersion() {
        return modelVersion;
    }

    public void setModelVersion(String modelVersion) {
        this.modelVersion = modelVersion;
    }

    public String getCpid() {
        return cpid;
    }

    public void setCpid(String cpid) {
        this.cpid = cpid;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
     this.imei = imei;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public static QuYouSdkConfig getInstance(){
        // The outer check skips the lock once the instance exists. The inner check stops two
        // threads that both saw null from each creating an instance.
        if (null == quYouSdkConfig) {
            synchronized (QuYouSdkConfig.class) {
                if (null == quYouSdkConfig) {
                    quYouSdkConfig = new QuYouSdkConfig();
                }
            }
        }

        return quYouSdkConfig;
    }
    public void init(Activity activity){
        System.out.println("-------------初始化-------------");
        context = activity;
        // imei is assigned only inside these callbacks, so it may still be empty when init
        // returns.
        DeviceID.getOAID(activity, new IGetter() {
            @Override
            public void onOAIDGetComplete(String oaid) {
                imei = oaid;
                System.out.println("--------------设备码: " + imei+ "------------");
            }

            @Override
            public void onOAIDGetError(Exception e) {
                System.out.println("-------------------获取OAID/AAID失败---------------------");
                // On Android 10 and later this fallback is the upper-cased Android ID, not a
                // telephony identifier.
                String deviceIMEI = getDeviceIMEI(activity);
                System.out.println("--------------不支持OAID改用Imei: " + deviceIMEI+ " ------------");
                imei =  deviceIMEI;
            }
        });
        // 安卓id
        androidid = DeviceIdentifier.getAndroidID(activity);
        // 读取配置文件
        Properties properties = readPropertites(activity,"qy_channel.ini");
        // 读取渠道号
        String channel = ChannelReaderUtil.getChannel(activity);
        // A channel read from the APK wins, then the cpid key of the asset qy_channel.ini, then
        // "1". For example, no channel and cpid=7 in the ini gives "7". An ini without that key
        // sets cpid to null.
        if(!TextUtils.isEmpty(channel)){
            setCpid(channel);
        } else {
            if(null != properties){
                String cpid = properties.getProperty("cpid");
                System.out.println("--------------渠道ID: " + cpid+ " ------------");
                setCpid(cpid);
            } else {
                setCpid("1");
            }
        }
        setModel(Build.MODEL);
        // Stores the numeric SDK level as text, for example "29" on Android 10, not the release
        // name.
        setModelVersion(Build.VERSION.SDK_INT + "");
        System.out.println("--------------设备型号: " + Build.MODEL + " ------------");
        System.out.println("--------------安卓版本号: " + Build.VERSION.SDK_INT + " ------------");
    }

    public Context getSdkContext() {
        return context;
    }

    /**
     * Returns null when the asset cannot be opened or parsed; an empty file gives an empty
     * Properties object. try-with-resources closes the stream on both paths.
     */
    public static Properties readPropertites(Context context,String filePath){
        Properties props = null;
        try (InputStream stream = context.getResources().getAssets().open(filePath)) {
            props = new Properties();
            props.load(stream);
        } catch (IOException ex) {
            props = null;
        }
        return props;
    }

    /**
     * Returns null, not an empty string, when no identifier is available, and takes no
     * version-specific path.
     */
    public  String getIMEI(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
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

    public static String getDeviceIMEI(Context context)
    {
        String imei= "";
        try
        {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Picks the source by SDK level. Below 21 it uses getDeviceId after a permission
            // check, 21 to 28 calls getImei through reflection, and 29 and up uses the Android ID
            // in upper case.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP){
                if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                    return "" ;
                }
                imei = telephonyManager.getDeviceId();
            } else {
                if(Build.VERSION.SDK_INT < Build.VERSION_CODES.Q){
                    Method method = telephonyManager.getClass().getMethod("getImei");
                    imei = (String) method.invoke(telephonyManager);
                }else{
                    imei = Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID).toUpperCase();
                }
            }
        }
        catch (Exception e)
        {
            // Any failure, such as a reflection error or a null Android ID reaching toUpperCase,
            // returns imei unchanged, which is the empty string.
            e.printStackTrace();
        }
        return imei;
    }

    public Boolean checkPermission(Context context){
        boolean isHasPhonePermission = true;
        //android M 起需要运行时权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            isHasPhonePermission = ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
            //权限请求
            if (!isHasPhonePermission) {
                // The cast requires the context to be an Activity. The request is asynchronous, so
                // a false result here does not reflect a later grant, which arrives through that
                // activity's permission callback with request code 102.
                ActivityCompat.requestPermissions((Activity) context, new String[]{
                        //读取手机状态权限
                        Manifest.permission.READ_PHONE_STATE},
                        102);
            }
        }
        return isHasPhonePermission;
    }

    /**
     * Replaces the whole file content with the text encoded as UTF-8; errors are only printed.
     */
    private static void write(String text){
        try {
            // 如果文件不存在，创建它
            if(!dataFile.exists()) {
                dataFile.createNewFile();
            }
            FileOutputStream out = new FileOutputStream(dataFile);
            out.write(text.getBytes("utf-8"));
            out.flush();
            out.close();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    private static String read(){
        String txt = "";
        try {
            FileInputStream in = new FileInputStream(dataFile);
            //使用一个字节数组来存放读取到的字符
            byte buffer[] = new byte[in.available()];
            // Treats available() as the file length and reads it in one call. On any failure the
            // empty string is returned.
            in.read(buffer);
            in.close();
            txt = new String(buffer, "utf-8");
        } catch(Exception e) {
            e.printStackTrace();
        }
        return txt ;
    }
}
