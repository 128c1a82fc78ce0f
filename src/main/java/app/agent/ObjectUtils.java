/*
 * Static helpers for null and emptiness checks used across the SDK, rounding, a time-based seed,
 * random alphanumeric strings, and lookup of resource ids by name in a given package. isEmpty
 * decides emptiness by type, and isNotEmpty is its negation. The typed id getters each delegate to
 * getResourceId with a fixed resource type.
 */
package app.agent;

import android.content.Context;
import android.os.SystemClock;

import java.util.Collection;
import java.util.Date;
import java.util.Map;
import java.util.Random;

import org.json.JSONObject;

public class ObjectUtils {
    public static boolean isNull(Object iObject) {
        return iObject == null;
    }

    public static boolean isNotNull(Object iObject) {
        return !isNull(iObject);
    }

    /**
     * Empty means an empty string, a Date at epoch 0, Long.MIN_VALUE or Integer.MIN_VALUE as
     * sentinels, a collection or map with no entries, or a JSONObject with no keys; any other type
     * is empty only when its toString() gives an empty string.
     */
    public static boolean isEmpty(Object iObject) {
        //判断为null
        if (iObject == null) {
            return true;
        }
        //判断为引用类型
        if (iObject instanceof String) {
            return ((String) iObject).equals("");
        } else if (iObject instanceof Date) {
            return ((Date) iObject).getTime() == 0;
        } else if (iObject instanceof Long) {
            // So isEmpty(Long.MIN_VALUE) is true while isEmpty(0L) is false.
            return ((Long) iObject) == Long.MIN_VALUE;
        } else if (iObject instanceof Integer) {
            return ((Integer) iObject) == Integer.MIN_VALUE;
        } else if (iObject instanceof Collection) {
            return ((Collection) iObject).size() == 0;
        } else if (iObject instanceof Map) {
            return ((Map) iObject).size() == 0;
        } else if (iObject instanceof JSONObject) {
            return !((JSONObject)iObject).keys().hasNext();
        }
        return iObject.toString().equals("");
    }

    public static boolean isNotEmpty(Object iObject) {
        return !ObjectUtils.isEmpty(iObject);
    }

    /**
     * Math.round rounds half up, e.g. 2.5f gives 3 and -2.5f gives -2.
     */
    public static int roundToInt(float value) {
        return Math.round(value);
    }

    public static int getTimeSeed() {
        try {
            // Uses the current thread's CPU time, not wall-clock time, reduced modulo
            // Integer.MAX_VALUE to fit an int; e.g. 2147483650 ms gives 3. The result is -1 only
            // if an exception occurs.
            return Long.valueOf(SystemClock.currentThreadTimeMillis() % Integer.MAX_VALUE).intValue();
        } catch (Exception e) {
        }
        return -1;
    }

    public static String randomString(int length) { //length表示生成字符串的长度
        String base = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        StringBuffer sb = new StringBuffer();
        // Each character is drawn uniformly from the 62-character alphabet; a length of zero or
        // less yields an empty string.
        if (length > 0) {
            Random random = new Random();
            for (int i = 0; i < length; i++) {
                int number = random.nextInt(base.length());
                sb.append(base.charAt(number));
            }
        }
        return sb.toString();
    }

    public static int getResourceId(Context context, String appPackageName, String resIdName, String defType) {
        // Resources.getIdentifier returns 0 when no resource of that name and type exists in the
        // package.
        return context.getResources().getIdentifier(resIdName, defType, appPackageName);
    }

    public static int getLayoutId(Context context, String appPackageName, String resIdName) {
        return getResourceId(context, appPackageName, resIdName, "layout");
    }

    public static int getDrawableId(Context context, String appPackageName, String resIdName) {
        return getResourceId(context, appPackageName, resIdName, "drawable");
    }

    public static int getDimenId(Context context, String appPackageName, String resIdName) {
        return getResourceId(context, appPackageName, resIdName, "dimen");
    }

    public static int getStringId(Context context, String appPackageName, String resIdName) {
        return getResourceId(context, appPackageName, resIdName, "string");
    }

    public static int getColorId(Context context, String appPackageName, String resIdName) {
        return getResourceId(context, appPackageName, resIdName, "color");
    }

    public static int getAnimId(Context context, String appPackageName, String resIdName) {
        return getResourceId(context, appPackageName, resIdName, "anim");
    }

    public static int getStyleId(Context context, String appPackageName, String resIdName) {
        return getResourceId(context, appPackageName, resIdName, "style");
    }

    public static int getStyleableId(Context context, String appPackageName, String resIdName) {
        return getResourceId(context, appPackageName, resIdName, "styleable");
    }

    public static int getRawId(Context context, String appPackageName, String resIdName) {
        return getResourceId(context, appPackageName, resIdName, "raw");
    }

    public static int getIdentifierOf(Context context, String appPackageName, String resIdName) {
        // The type passed is empty, so resIdName must carry the type itself, as in
        // "drawable/icon".
        return getResourceId(context, appPackageName, resIdName, "");
    }

}
