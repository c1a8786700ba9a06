package app.video;

import app.data.entity.VideoInfo;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The wrapped status may be null, and nothing in this class reassigns it after construction.
 */
public final class VideoInfoWrapper {
    @Expose
    @SerializedName("info")
    private VideoInfo videoInfo;

    public VideoInfoWrapper(VideoInfo downloadStatus) {
        this.videoInfo = downloadStatus;
    }

    public final VideoInfo getVideoInfo() {
        return this.videoInfo;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VideoInfoWrapper)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.videoInfo, ((VideoInfoWrapper) obj).videoInfo)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        VideoInfo downloadStatus = this.videoInfo;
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
