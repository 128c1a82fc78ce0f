/*
 * Keeps one process-wide Context in a static field and answers questions about the app's version
 * and its storage permission from it. setGlobalApplicationContext must run before the other
 * methods, because they dereference the field and throw NullPointerException while it is null.
 */
package com.niuen.sdklib.sdk.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 保存游戏启动时交给SDK的Application Context
 */
public class ActivityHelper {
    public static Context globalApplicationContext;

    public static void setGlobalApplicationContext(Context context) {
        // Storing the application context instead of the context passed in avoids keeping an
        // Activity alive after it ends.
        globalApplicationContext = context.getApplicationContext();
    }

    public static Context getGlobalApplicationContext() {
        return globalApplicationContext;
    }

    public static String getCurrentVersionName() {
        try {
            return globalApplicationContext.getPackageManager()
                    .getPackageInfo(globalApplicationContext.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package gives an empty string instead of an exception.
            return "";
        }
    }

    public static boolean checkPermission_WRITE_EXTERNAL_STORAGE() {
        return globalApplicationContext.checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }
}
