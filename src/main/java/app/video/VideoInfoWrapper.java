package app.video;

import app.data.entity.VideoInfo;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The wrapped video info may be null, and nothing in this class reassigns it after construction.
 */
public final class VideoInfoWrapper {
    @Expose
    @SerializedName("info")
    private VideoInfo videoInfo;

    public VideoInfoWrapper(VideoInfo videoInfo) {
        this.videoInfo = videoInfo;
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
        VideoInfo videoInfo = this.videoInfo;
        // A null video info hashes to 0, so every wrapper without info shares that hash.
        if (videoInfo == null) {
            return 0;
        }
        return videoInfo.hashCode();
    }

    public String toString() {
        return "VideoInfoWrapper(videoInfo=" + this.videoInfo + ")";
    }
}
