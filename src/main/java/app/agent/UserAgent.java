/*
 * Assembles an ampersand-joined key=value block describing the device, network, app, logged-in
 * user and game role, caches it in userAgent and returns it. Device identity is layered: getSid
 * prefers the raw MAC, while getSid2 falls through MAC, a persisted random UUID, the system serial
 * and a Build-derived fingerprint before hashing. The UUID and the first Wi-Fi BSSID seen are
 * written to files with Codec.hash and read back through Codec.uncode, so getUuid depends on
 * createUuid and getStoredBssid depends on getWifiBssid having stored a value.
 */
package app.agent;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.SystemClock;

import app.config.PathConstants;
import app.model.SdkConfig;

import com.niuen.sdklib.sdk.util.ActivityHelper;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

public class UserAgent {
    public static String userAgent;
    public static final String logTag = "o";
    
    /**
     * Every call re-reads all configuration and device values. SdkConfig getters that return null
     * are replaced with "", except channel, app_id and fb_id, which are appended as returned.
     */
    public static String getUserAgent() {
        ConnectivityManager cm = (ConnectivityManager) ActivityHelper.getGlobalApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        String timestamp = getTimestamp();
        String mac = DeviceInfo.getMacAddress();
        String channel = SdkConfig.getInstance().getChannelCode();

        StringBuilder builder = new StringBuilder();
        builder.append("sid=").append(getSid());
        builder.append("&sid2=").append(getSid2());
        builder.append("&dt=").append("50");
        builder.append("&mtype=").append(Build.MANUFACTURER);
        builder.append("&lang=").append(LocaleHelper.getGameLanguage());
        builder.append("&local_lang=").append(LocaleHelper.getLocaleTag());
        // getActiveNetworkInfo gives null with no connection, which sends an empty value;
        // otherwise "1" means Wi-Fi and "2" means any other network type.
        builder.append("&net=")
                .append(activeNetwork != null ?
                        ("wifi".equalsIgnoreCase(activeNetwork.getTypeName()) ? "1" : "2")
                        : "");
        builder.append("&mac=").append(mac);
        builder.append("&imei=").append(DeviceInfo.getImei());
        builder.append("&androidid=").append(DeviceInfo.getAndroidId());
        builder.append("&osver=").append(Build.VERSION.RELEASE);
        builder.append("&sdk_ver=").append("19.10.28");
        builder.append("&adtid=").append("");
        builder.append("&token=").append("");
        builder.append("&openid=").append("");
        builder.append("&channel=").append(channel);
        builder.append("&app_id=").append(SdkConfig.getInstance().getAppId());
        builder.append("&pt=").append("11");
        builder.append("&ver=").append(ActivityHelper.getCurrentVersionName());
        builder.append("&uno=").append("");
        builder.append("&user_id=").append(ObjectUtils.isNull(SdkConfig.getInstance().getUserId()) ? "" : SdkConfig.getInstance().getUserId());
        builder.append("&loginkey=").append(ObjectUtils.isNull(SdkConfig.getInstance().getLoginKey()) ? "" : SdkConfig.getInstance().getLoginKey());
        builder.append("&nickname=").append(ObjectUtils.isNull(SdkConfig.getInstance().getNickname()) ? "" : SdkConfig.getInstance().getNickname());
        builder.append("&mode=").append(ObjectUtils.isNull(SdkConfig.getInstance().getMode()) ? "" : SdkConfig.getInstance().getMode());
        builder.append("&isbbsbind=").append("");
        builder.append("&usertoken=").append(ObjectUtils.isNull(SdkConfig.getInstance().getToken()) ? "" : SdkConfig.getInstance().getToken());
        // Boot time is kept only to the second, so this hash stays the same across calls until a
        // reboot or a wall-clock change, apart from jitter at a second boundary.
        builder.append("&sd=").append(DigestUtil.hash(getBootTimeString()));
        builder.append("&sq=").append(getUuid());
        builder.append("&bssid=").append(getWifiBssid());
        builder.append("&lbssid=").append(getStoredBssid());
        builder.append("&role_id=").append(ObjectUtils.isNull(SdkConfig.getInstance().getRoleId()) ? "" : SdkConfig.getInstance().getRoleId());
        builder.append("&role_name=").append(ObjectUtils.isNull(SdkConfig.getInstance().getRoleName()) ? "" : SdkConfig.getInstance().getRoleName());
        builder.append("&role_level=").append(
                ObjectUtils.isNull(SdkConfig.getInstance().getRoleLevel())
                        ? ""
                        : SdkConfig.getInstance().getRoleLevel());
        builder.append("&area_server_id=").append(ObjectUtils.isNull(SdkConfig.getInstance().getRoleServerId()) ? "" : SdkConfig.getInstance().getRoleServerId());
        builder.append("&area_server_name=").append(ObjectUtils.isNull(SdkConfig.getInstance().getServerName()) ? "" : SdkConfig.getInstance().getServerName());
        builder.append("&system=").append("Android");
        builder.append("&timestamp=").append(timestamp);
        builder.append("&fb_id=").append(SdkConfig.getInstance().getFbId());
        // Uses the same timestamp and channel captured at the top, so the values here match the
        // timestamp and channel fields; the concatenation order appId, channel, mac, sid,
        // timestamp, appKey determines the hash.
        builder.append("&safety=").append(DigestUtil.hash(
                SdkConfig.getInstance().getAppId() + channel + mac + getSid() + timestamp + SdkConfig.getInstance().getAppKey()));
        // the parameters carry login key and user token, so they are not logged
        Logger.logInfo(logTag, "getUserAgent1");
        // The formatted string is also kept in the static userAgent field for later readers.
        userAgent =  MessageFormatter.formatMessage(builder.toString());
        return userAgent;
    }

    public static String getTimestamp() {
        return System.currentTimeMillis() / 1000 + "";
    }

    /**
     * Returns the MAC unhashed and does not check the placeholder MACs, so "02:00:00:00:00:00"
     * comes back as is; only an empty MAC switches to the hashed getSid2 value.
     */
    public static String getSid() {
        String macAddress = DeviceInfo.getMacAddress();
        if (ObjectUtils.isNull(macAddress) || ObjectUtils.isEmpty(macAddress)) {
            return getSid2();
        }
        return macAddress;
    }

    public static String getSid2() {
        String value = null;
        String tempmac = DeviceInfo.getMacAddress();
        // Fallback order: a real MAC, then the stored or new UUID, then the system serial, then
        // the Build fingerprint.
        if (ObjectUtils.isEmpty(tempmac) || isInvalidMac(tempmac)) {
            value = getUuid();
        } else {
            value = tempmac;
        }
        if (ObjectUtils.isEmpty(value) || isInvalidMac(value)) {
            value = getSerialNumber();
        }
        if (ObjectUtils.isEmpty(value)) {
            value = getDeviceFingerprint();
        }
        // The chosen source is always hashed, so the value has the same form whichever fallback
        // produced it.
        return DigestUtil.hash(value);
    }

    public static boolean isInvalidMac(String mac) {
        return mac.equals("02:00:00:00:00:00") || mac.equals("00:00:00:00:00:00");
    }

    public static String getSerialNumber() {
        String sn = null;
        try {

            // SystemProperties is reached by reflection; the method is static, so the receiver
            // passed to invoke is not used. Any failure leaves sn null, which lets getSid2 move on
            // to the fingerprint.
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method method = clazz.getMethod("get", String.class);
            sn = (String) method.invoke(clazz, "ro.serialno");

        } catch (Exception e) {
        }
        // 返回
        return sn;
    }

    public static String getDeviceFingerprint() {
        // Gives "35" followed by 13 digits, each the last digit of a Build string's length; for
        // example a BRAND of length 12 contributes "2", making 15 characters in all.
        return "35" + (Build.BOARD.length() % 10) + (Build.BRAND.length() % 10)
                + (Build.CPU_ABI.length() % 10) + (Build.DEVICE.length() % 10)
                + (Build.DISPLAY.length() % 10) + (Build.HOST.length() % 10)
                + (Build.ID.length() % 10) + (Build.MANUFACTURER.length() % 10)
                + (Build.MODEL.length() % 10) + (Build.PRODUCT.length() % 10)
                + (Build.TAGS.length() % 10) + (Build.TYPE.length() % 10)
                + (Build.USER.length() % 10);
    }

    public static String getBootTimeString() {
        long uptime = SystemClock.elapsedRealtime();
        String format = "yyyy-MM-dd-HH-mm-ss";
        // Boot time is the current wall clock minus elapsedRealtime, which counts time in deep
        // sleep too; it is formatted in the default time zone.
        Date bootDate = new Date(System.currentTimeMillis() - uptime);
        SimpleDateFormat dateFormat = new SimpleDateFormat(format);
        return dateFormat.format(bootDate);
    }

    public static String getUuid() {
        // On the first call the raw UUID from createUuid is returned, but later calls return
        // whatever Codec.uncode yields from the stored hash of it.
        String uuid = Codec.uncode(
                FileUtils.readFileText(FileUtils.getFilesDirPath().concat("NiuEnGame_ua_uuid_ul"))
        );
        if (ObjectUtils.isEmpty(uuid)) {
            uuid = createUuid();
        }
        if (ObjectUtils.isNotEmpty(uuid)) {
            return uuid;
        }
        if (ObjectUtils.isNotEmpty("")) {
            return "";
        }
        return "";
    }

    public static String createUuid() {
        // A failed write only prints a stack trace and the UUID is still returned, so the next
        // call finds no file and creates a new one.
        String uuid = UUID.randomUUID().toString();
        String uuidCrypted = Codec.hash(uuid);
        try {
            FileUtils.writeTextFile(uuidCrypted, FileUtils.getFilesDirPath(), "NiuEnGame_ua_uuid_ul");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return uuid;
    }

    public static String getWifiBssid() {
        String currentBssid = "";
        try {
            WifiManager wm = (WifiManager) ActivityHelper.getGlobalApplicationContext().getSystemService(Context.WIFI_SERVICE);
            // Any exception, for example a missing Wi-Fi service, yields ""; a null BSSID is
            // turned into "" by the next check.
            currentBssid = wm.getConnectionInfo().getBSSID();
        } catch (Exception e) {
            currentBssid = "";
        }

        if (ObjectUtils.isEmpty(currentBssid)) {
            currentBssid = "";
        }
        try {
            String bssid_filesDir = Codec.uncode(
                    FileUtils.readFileText(FileUtils.getFilesDirPath().concat("NiuEnGame_ua_ul"))
            );
            if (ActivityHelper.checkPermission_WRITE_EXTERNAL_STORAGE()) {
                String bssid_sdDir = Codec.uncode(
                        FileUtils.readFileText(
                                FileUtils.getSdCardPath().concat(PathConstants.filesAsiaDir).concat("NiuEnGame_ua_ul")
                        )
                );
                // Writes only when neither copy exists, so the first BSSID recorded is kept and
                // later networks never overwrite it; with storage permission both locations are
                // written.
                if (ObjectUtils.isEmpty(bssid_filesDir) && ObjectUtils.isEmpty(bssid_sdDir)) {
                    String bssidCrypted = Codec.hash(currentBssid);
                    FileUtils.writeTextFile(
                            bssidCrypted,
                            FileUtils.getFilesDirPath(),
                            "NiuEnGame_ua_ul");
                    FileUtils.writeTextFile(
                            bssidCrypted,
                            FileUtils.getSdCardPath().concat(PathConstants.filesAsiaDir),
                            "NiuEnGame_ua_ul");
                }
            } else {
                // Without storage permission only the internal copy is checked and written.
                if (ObjectUtils.isEmpty(bssid_filesDir)) {
                    String bssidCrypted = Codec.hash(currentBssid);
                    FileUtils.writeTextFile(
                            bssidCrypted,
                            FileUtils.getFilesDirPath(),
                            "NiuEnGame_ua_ul");
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Returns the current BSSID, not the stored one; the stored value is reported separately
        // by getStoredBssid.
        return currentBssid;
    }

    public static String getStoredBssid() {
        String bssid_NiuEnGame_ua = "";
        String bssid_filesDir = Codec.uncode(
                FileUtils.readFileText(FileUtils.getFilesDirPath().concat("NiuEnGame_ua_ul"))
        );
        // The external copy is read only with write permission, and the internal copy takes
        // precedence whenever it is non-empty.
        if (ActivityHelper.checkPermission_WRITE_EXTERNAL_STORAGE()) {
            String bssid_sdDir = Codec.uncode(
                    FileUtils.readFileText(
                            FileUtils.getSdCardPath().concat(PathConstants.filesAsiaDir).concat("NiuEnGame_ua_ul")
                    )
            );
            bssid_NiuEnGame_ua = bssid_sdDir;
        }
        if (ObjectUtils.isNotEmpty(bssid_filesDir)) {
            return bssid_filesDir;
        }
        if (ObjectUtils.isNotEmpty(bssid_NiuEnGame_ua)) {
            return bssid_NiuEnGame_ua;
        }
        return "";
    }
}
