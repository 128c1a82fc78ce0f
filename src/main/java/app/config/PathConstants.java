/*
 * Path fragments to join onto base directories: apkDir and menuDir end with the platform
 * separator, filesAsiaDir has a separator on both sides, and AnalyticsPaths holds request paths
 * for device, role and logout analytics.
 */
package app.config;

import java.io.File;

public class PathConstants {
    public static final String apkDir = "".concat("apk").concat(File.separator);
    public static final String menuDir = "".concat("menu").concat(File.separator);
    public static final String filesAsiaDir = "".concat(File.separator).concat("files_asia").concat(File.separator);

    /**
     * Each path begins with a slash so it can follow a host.
     */
    public static final class AnalyticsPaths {
        public static final String devicePath = "".concat("/analyze/device");
        public static final String rolePath = "".concat("/analyze/role");
        public static final String logoutPath = "".concat("/analyze/logout");
    }
}
