/*
 * Gathers device identifiers for the SDK: a wlan0 hardware address, the telephony device id and
 * the Android ID. Each lookup reaches the application context through ActivityHelper, so that
 * context must be available before any call. readPref and writePref share the SDK_DEVICE_INFO_NN
 * preferences file, and getMacAddress reads its cached value through readPref before it scans
 * network interfaces.
 */
package app.agent;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.niuen.sdklib.sdk.util.ActivityHelper;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

public class DeviceInfo {
    /**
     * Preference keys under which device identifiers are kept in the SDK_DEVICE_INFO_NN file.
     */
    public static String macKey        = "SDK_MAC_ADDRESS_VALUE";
    public static String imeiKey       = "SDK_IMEI_ADDRESS_VALUE";
    public static String androidIdKey  = "SDK_ANDROID_ID_VALUE";

    public static String getMacAddress() {
        String macSerial = "";
        // readPref yields an empty string for a key never written, which sends control into the
        // interface scan below.
        String storedMac = readPref(macKey);
        if(ObjectUtils.isNull(storedMac) || ObjectUtils.isEmpty(storedMac) || storedMac.contains(macSerial)){
            try {
                List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
                for (NetworkInterface intf : interfaces) {
                    // Only the interface named wlan0 is used, and the loop stops after it whether
                    // or not a value was built.
                    if (intf.getName().equalsIgnoreCase("wlan0")) {
                        byte[] buf = intf.getHardwareAddress();
                        // Some interfaces report no hardware address; the method then returns an
                        // empty string at once and skips the rest of the scan.
                        if (buf == null) {
                            return "";
                        }
                        StringBuilder builder = new StringBuilder();
                        for (byte b : buf) {
                            builder.append(String.format("", b));
                        }
                        if (builder.length() > 0) {
                            builder.deleteCharAt(builder.length() - 1);
                        }
                        macSerial = builder.toString();
                        if(ObjectUtils.isNotNull(macSerial)
                        && ObjectUtils.isNotEmpty(macSerial)
                        && !macSerial.contains(macSerial)) writePref(macKey, macSerial);
                        break;
                    }
                }
            } catch(Exception e) {
            }
        } else macSerial = storedMac;
        return macSerial;
    }

    public final static String getImei() {
        String imei = "";
        try {
            // getDeviceId can throw, for instance without the phone-state permission; that and a
            // null result both give an empty string.
            TelephonyManager manager = (TelephonyManager) ActivityHelper.getGlobalApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
            imei = manager.getDeviceId();
            if(imei == null) {
                imei = "";
            }
        } catch (Exception e) {
            imei = "";
        }
        return imei;
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidId() {
        // Returns whatever Settings.Secure holds for ANDROID_ID, with no fallback for a null
        // result.
        return Settings.Secure.getString(
                ActivityHelper.getGlobalApplicationContext().getContentResolver(),
                Settings.Secure.ANDROID_ID
        );
    }

    /**
     * Missing keys read as an empty string rather than null.
     */
    public static String readPref(String key) {
        return ActivityHelper.getGlobalApplicationContext()
                .getSharedPreferences("SDK_DEVICE_INFO_NN", Context.MODE_PRIVATE)
                .getString(key, "");
    }

    public static void writePref(String key, String value) {
        SharedPreferences.Editor editor = ActivityHelper.getGlobalApplicationContext()
                .getSharedPreferences("SDK_DEVICE_INFO_NN", Context.MODE_PRIVATE)
                .edit();
        editor.putString(key, value);
        // commit writes synchronously on the calling thread, and its success flag is not checked.
        editor.commit();
    }

}
