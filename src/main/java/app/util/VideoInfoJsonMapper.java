package app.util;

import app.data.entity.VideoInfo;

import com.google.gson.Gson;

public final class VideoInfoJsonMapper {
    public final VideoInfo fromJson(String json) {
        // A new Gson is built on every call, so no state is shared between calls.
        return new Gson().fromJson(json, VideoInfo.class);
    }

    public final String toJson(VideoInfo video) {
        return new Gson().toJson(video);
    }
}
