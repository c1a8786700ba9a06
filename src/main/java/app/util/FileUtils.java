/*
 * Helpers for the app's download folder and for file sizes: the folder is a fixed-name directory
 * in the app's private files area, listDownloadedFiles returns its finished files, and scanFile
 * and deleteFromMediaStore add a file to or remove it from the system media index. The static
 * formatFileSize forwards to Companion.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import app.App;

public final class FileUtils {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /**
         * Uses binary units with at most two decimals: 1536 gives "1.5 KB" and 2621440 gives "2.5
         * MB", while exactly 1048576 is not above the limit and gives "1024 KB". The decimal
         * separator follows the default locale.
         */
        public final String formatFileSize(double size) {
            DecimalFormat df = new DecimalFormat("#.##");
            if (size > 1048576.0d) {
                return df.format(size / 1048576.0d) + " MB";
            }
            if (size > 1024.0d) {
                return df.format(size / 1024.0d) + " KB";
            }
            return df.format(size) + " B";
        }
    }

    public static String formatFileSize(int size) {
        return Companion.formatFileSize(size);
    }

    public final List<File> listDownloadedFiles() {
        List downloadedFiles;
        File[] files = getDownloadDirectory().listFiles();
        // listFiles returns null when the directory is missing or unreadable, which yields an
        // empty list.
        if (files != null) {
            Iterable fileList = kotlin.collections.ArraysKt.toList(files);
            downloadedFiles = new ArrayList();
            for (Object obj : fileList) {
                File it = (File) obj;
                // Keeps regular files only and skips names starting with "temp", matched
                // case-sensitively.
                if (it.isFile() && !kotlin.text.StringsKt.startsWith(it.getName(), "temp", false)) {
                    downloadedFiles.add(obj);
                }
            }
        } else {
            downloadedFiles = new ArrayList();
        }
        return downloadedFiles;
    }

    public final void scanFile(Context context, File file) {
        Intent scanFileIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
        scanFileIntent.setData(Uri.fromFile(file));
        context.sendBroadcast(scanFileIntent);
    }

    public final void deleteFromMediaStore(Context context, File file) {
        // Deletes media-store video rows whose _data column equals the file's absolute path.
        context.getContentResolver().delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "_data=?", new String[]{file.getAbsolutePath()});
    }

    public final File getDownloadDirectory() {
        return new File(App.getContext().getFilesDir().getAbsolutePath(), "YoutubeDL");
    }

    public final File getDownloadDir() {
        return getDownloadDirectory();
    }
}
