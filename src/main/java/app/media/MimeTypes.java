/*
 * Shared MIME type strings for MP4 and HLS media; the fields are public, static and non-final, so
 * any code can reassign them.
 */
package app.media;

public class MimeTypes {

    public static String mimeMp4 = "video/mp4";
    public static String mimeHlsApple = "application/vnd.apple.mpegurl";
    public static String mimeHlsLegacy = "application/x-mpegurl";
    public static String hlsVendorType = "vnd.apple.mpegurl";
    public static String hlsMalformedType = "applicationnd.apple.mpegurl";

}
