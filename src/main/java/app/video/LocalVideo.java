/*
 * Holds a video file and exposes its path and a formatted size; equality and hashing depend on the
 * file alone.
 */
package app.video;

import app.util.FileUtils;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class LocalVideo {
    private File file;
    private String label;

    public LocalVideo(File file) {
        Intrinsics.checkNotNullParameter(file, "file");
        this.file = file;
        label = "";
    }

    public final File getFile() {
        return file;
    }

    public final String getFormattedSize() {
        // The size is read from disk on each call, and File.length gives 0 for a missing file.
        return FileUtils.Companion.formatFileSize(file.length());
    }

    public final String getPath() {
        String path = file.getPath();
        Intrinsics.checkNotNullExpressionValue(path, "getPath(...)");
        return path;
    }

    /**
     * hashCode follows the file, so replacing the file while this object is inside a hash-based
     * set or map leaves it filed under the old hash.
     */
    public final void setFile(File file) {
        Intrinsics.checkNotNullParameter(file, "<set-?>");
        this.file = file;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LocalVideo)) {
            return false;
        }
        LocalVideo that = (LocalVideo) other;
        if (!Intrinsics.areEqual(file, that.file)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return file.hashCode();
    }

    @Override
    public String toString() {
        return "LocalVideo(file=" + file + ")";
    }
}
