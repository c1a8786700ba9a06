package app.video;

import app.data.entity.DownloadStatus;

import ff.s_2;

import gb.a_2;
import gb.c_2;

/**
 * The wrapped status may be null, and nothing in this class reassigns it after construction.
 */
public final class VideoInfoWrapper {
    @a_2
    @c_2("info")
    private DownloadStatus videoInfo;

    public VideoInfoWrapper(DownloadStatus downloadStatus) {
        this.videoInfo = downloadStatus;
    }

    public final DownloadStatus getVideoInfo() {
        return this.videoInfo;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VideoInfoWrapper)) {
            return false;
        }
        if (!s_2.a(this.videoInfo, ((VideoInfoWrapper) obj).videoInfo)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        DownloadStatus downloadStatus = this.videoInfo;
        // A null status hashes to 0, so every wrapper without info shares that hash.
        if (downloadStatus == null) {
            return 0;
        }
        return downloadStatus.hashCode();
    }

    public String toString() {
        return "VideoInfoWrapper(videoInfo=" + this.videoInfo + ")";
    }
}
