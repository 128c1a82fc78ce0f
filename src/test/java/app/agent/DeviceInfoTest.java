/*
 * Checks DeviceInfo against Android services shadowed by Robolectric: the Android ID from
 * Settings.Secure, a preference that is empty until written, and the IMEI from TelephonyManager.
 */
package app.agent;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.niuen.sdklib.sdk.util.ActivityHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTelephonyManager;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoTest {
    private Application app;

    @Before
    public void startGame() {
        app = RuntimeEnvironment.getApplication();
        // DeviceInfo is expected to reach these services through ActivityHelper's stored context,
        // so the context is set before each test.
        ActivityHelper.setGlobalApplicationContext(app);
    }

    @Test
    public void readsIdsAndStoredPrefs() {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        assertEquals("a1b2c3", DeviceInfo.getAndroidId());

        // A key that has never been written reads as an empty string, not null.
        assertEquals("", DeviceInfo.readPref(DeviceInfo.imeiKey));
        DeviceInfo.writePref(DeviceInfo.imeiKey, "86");
        assertEquals("86", DeviceInfo.readPref(DeviceInfo.imeiKey));
    }

    @Test
    public void imeiIsEmptyWhenUnreadable() {
        ShadowTelephonyManager telephony = shadowOf(app.getSystemService(TelephonyManager.class));
        // With no device ID set on the shadow, getImei must give an empty string.
        assertEquals("", DeviceInfo.getImei());
        telephony.setDeviceId("356938035643809");
        assertEquals("356938035643809", DeviceInfo.getImei());

        // Taking away the phone-state permission makes the shadow refuse the read, and getImei
        // must then give an empty string instead of failing.
        telephony.setReadPhoneStatePermission(false);
        assertEquals("", DeviceInfo.getImei());
    }
}
