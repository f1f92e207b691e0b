/*
 * Device string that HeaderInterceptor sends as the hin header.
 */
package app.api;

public final class AppConstants {
    public static String deviceInfo = "";

}
