/*
 * Holds the file extension used for HLS playlists.
 */
package app.media;

public class HlsFormat {
    public static String extension = "m3u8";
}
