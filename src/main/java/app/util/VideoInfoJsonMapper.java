package app.util;

import app.data.entity.VideoInfo;

public final class VideoInfoJsonMapper {
    public final VideoInfo fromJson(String json) {
        // A new fb.e_2 is built on every call, so no state is shared between calls.
        Object objH = new com.google.gson.Gson().fromJson(json, VideoInfo.class);
        return (VideoInfo) objH;
    }

    public final String toJson(VideoInfo video) {
        String strR = new com.google.gson.Gson().toJson(video);
        return strR;
    }
}
