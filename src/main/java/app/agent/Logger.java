/*
 * Thin wrappers over android.util.Log for debug, info, error and warn messages that emit only
 * while the SdkConfig singleton has debug mode on; otherwise each call does nothing.
 */
package app.agent;

import android.util.Log;

import app.model.SdkConfig;

public class Logger {

    public static void logDebug(String tag, String msg) {
        // The flag is read on every call, so setDebugMode takes effect at the next message.
        if (SdkConfig.getInstance().isDebugMode()) {
            Log.d(tag, msg);
        }
    }

    public static void logInfo(String tag, String msg) {
        if (SdkConfig.getInstance().isDebugMode()) {
            Log.i(tag, msg);
        }
    }

    public static void logError(String tag, String msg) {
        if (SdkConfig.getInstance().isDebugMode()) {
            Log.e(tag, msg);
        }
    }

    public static void logWarn(String tag, String msg) {
        if (SdkConfig.getInstance().isDebugMode()) {
            Log.w(tag, msg);
        }
    }
}
