/*
 * Checks how UserAgent makes and stores device identifiers. A random UUID is kept encoded in the
 * files directory and the session IDs are derived from it by MD5. The Wi-Fi BSSID is kept encoded
 * in the files directory, and on external storage too when write permission is granted. Each test
 * starts from a new SdkConfig with game info and a shadowed Wi-Fi connection that reports a fixed
 * BSSID.
 */
package app.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;

import app.config.PathConstants;
import app.model.SdkConfig;

import com.niuen.sdklib.open.NiuEnGameInfo;
import com.niuen.sdklib.sdk.util.ActivityHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.File;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class UserAgentTest {
    private static final String BSSID = "0a:1b:2c:3d:4e:5f";
    private Application app;

    @Before
    public void startGame() {
        app = RuntimeEnvironment.getApplication();
        ActivityHelper.setGlobalApplicationContext(app);
        NiuEnGameInfo gameInfo = new NiuEnGameInfo();
        gameInfo.setAppId(1001);
        gameInfo.setAppKey("key");
        // Clearing the singleton before getInstance keeps config from earlier tests out.
        SdkConfig.instance = null;
        SdkConfig.getInstance().setGameInfo(gameInfo);
        WifiInfo wifiInfo = ShadowWifiInfo.newInstance();
        shadowOf(wifiInfo).setBSSID(BSSID);
        // The shadow WifiManager returns this info from getConnectionInfo, so UserAgent reads the
        // fixed BSSID.
        shadowOf((WifiManager) app.getSystemService(WifiManager.class)).setConnectionInfo(wifiInfo);
    }

    @Test
    public void getUserAgentKeepsEncryptedUuidAndBssidInFilesAndSdCard() throws Exception {
        // Write permission is granted and storage is mounted, so the copy on external storage is
        // expected to be written.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);

        UserAgent.getUserAgent();

        String stored = FileUtils.readFileText(FileUtils.getFilesDirPath() + "NiuEnGame_ua_uuid_ul");
        String uuid = Codec.uncode(stored);
        assertEquals(uuid, UUID.fromString(uuid).toString());
        // The plain UUID must not appear in the stored text, so the file holds it only in encoded
        // form.
        assertFalse(stored.contains(uuid));
        assertEquals(uuid, UserAgent.getUuid());
        byte[] md5 = MessageDigest.getInstance("MD5").digest(uuid.getBytes("UTF-8"));
        // sid2 is the MD5 of the UUID as 32 lowercase hex digits. %032x keeps leading zeros that
        // BigInteger would drop; a digest starting with byte 0x0a, for example, still gives 32
        // characters.
        assertEquals(String.format("%032x", new BigInteger(1, md5)), UserAgent.getSid2());
        // sid equals sid2 in this setup.
        assertEquals(UserAgent.getSid2(), UserAgent.getSid());

        // The external copy sits under PathConstants.filesAsiaDir, below the SD card root.
        String sdFile = FileUtils.getSdCardPath() + PathConstants.filesAsiaDir + "NiuEnGame_ua_ul";
        assertEquals(BSSID, Codec.uncode(FileUtils.readFileText(sdFile)));
        assertEquals(BSSID, Codec.uncode(FileUtils.readFileText(FileUtils.getFilesDirPath() + "NiuEnGame_ua_ul")));
        assertEquals(BSSID, UserAgent.getStoredBssid());
    }

    @Test
    public void withoutWritePermissionBssidStaysInFilesDir() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);

        assertEquals(BSSID, UserAgent.getWifiBssid());

        // After getWifiBssid, getStoredBssid must give the same value.
        assertEquals(BSSID, UserAgent.getStoredBssid());
        String sdFile = FileUtils.getSdCardPath() + PathConstants.filesAsiaDir + "NiuEnGame_ua_ul";
        // Without the permission, nothing is written to external storage, even though it is
        // mounted.
        assertFalse(new File(sdFile).exists());
    }
}
