/*
 * Both methods turn a File into a content URI from the app's FileProvider, using the package name
 * plus ".provider" as the authority. They then start a chooser that grants read access. openFile
 * takes the MIME type from the file's extension.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.File;

/** Sends a downloaded file, or the folder it lies in, to the apps that can show it. */
public class IntentUtil {
    public void openFile(Context context, File file) {
        String ext = MimeTypeMap.getFileExtensionFromUrl(file.getName());
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(contentUri(context, file), type != null ? type : "video/*")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // NEW_TASK lets a context that is not an activity, such as the application, start the
        // chooser.
        context.startActivity(Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public void openFolder(Context context, String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(contentUri(context, new File(path)), "resource/folder")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    private static Uri contentUri(Context context, File file) {
        // getUriForFile throws IllegalArgumentException for a file outside the provider's
        // configured paths.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
    }
}
