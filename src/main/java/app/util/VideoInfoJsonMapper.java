package app.util;

import app.data.entity.DownloadStatus;

public final class VideoInfoJsonMapper {
    public final DownloadStatus fromJson(String json) {
        // A new fb.e_2 is built on every call, so no state is shared between calls.
        Object objH = new fb.e_2().h(json, DownloadStatus.class);
        return (DownloadStatus) objH;
    }

    public final String toJson(DownloadStatus video) {
        String strR = new fb.e_2().r(video);
        return strR;
    }
}
