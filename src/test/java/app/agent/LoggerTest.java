/*
 * Checks that Logger writes nothing unless SdkConfig's debug mode is on, and that when it is on
 * each of the four methods logs at the matching Android level.
 */
package app.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import app.model.SdkConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LoggerTest {

    private static void logAll() {
        Logger.logDebug("t", "d");
        Logger.logInfo("t", "i");
        Logger.logWarn("t", "w");
        Logger.logError("t", "e");
    }

    @Test
    public void logsOnlyInDebugMode() {
        // Clearing the singleton makes getInstance build a new config, which must start with debug
        // mode off.
        SdkConfig.instance = null;
        logAll();
        assertTrue(ShadowLog.getLogsForTag("t").isEmpty());

        SdkConfig.getInstance().setDebugMode(true);
        logAll();
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("t");
        assertEquals(4, logs.size());
        int[] levels = {Log.DEBUG, Log.INFO, Log.WARN, Log.ERROR};
        for (int i = 0; i < 4; i++) {
            assertEquals(levels[i], logs.get(i).type);
            // The messages d, i, w and e, in that order, match the four calls in logAll.
            assertEquals("diwe".substring(i, i + 1), logs.get(i).msg);
        }
    }
}
