/*
 * Creates the low-importance downloads channel on Android O and later. It then builds a
 * notification for the task and returns it with its id as a Pair; the caller posts it. Status 3
 * counts as downloading: the notification is ongoing, with a progress bar and the download icon.
 * Any other status is removed when tapped. Status 5 with a file path also gets a tap intent that
 * opens MainActivity with that path.
 */
package app.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import app.media.VideoTask;

import com.brasaRix.ui.main.home.MainActivity;

import kotlin.Pair;

/**
 * The download notification for a task: its file name, its message or status, and the progress
 * while it downloads. The id comes from the task id, so one task keeps one notification.
 */
public class NotificationBuilder {
    private static final String CHANNEL_ID = "downloads";

    private final Context context;

    public NotificationBuilder(Context context) {
        this.context = context;
    }

    public Pair<Integer, NotificationCompat.Builder> build(VideoTask task) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = context.getSystemService(NotificationManager.class);
            // Creating a channel that already exists is allowed and keeps the user's settings, so
            // this runs on every build.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Downloads", NotificationManager.IMPORTANCE_LOW));
        }
        int status = task.getStatus();
        boolean downloading = status == 3;
        // The task's message takes priority over the status text. For example, status 6 with no
        // message shows "Failed", and an unlisted status shows nothing.
        String text = task.getMessage() != null ? task.getMessage()
                : status == 5 ? "Downloaded" : status == 6 ? "Failed" : status == 7 ? "Paused" : "";
        // Alerts only the first time an id is posted, so repeated progress updates stay quiet. A
        // notification that is not downloading can be swiped away and is removed on tap.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(downloading ? android.R.drawable.stat_sys_download : android.R.drawable.stat_sys_download_done)
                .setContentTitle(task.getFileName())
                .setContentText(text)
                .setOnlyAlertOnce(true)
                .setOngoing(downloading)
                .setAutoCancel(!downloading);
        if (downloading) {
            // The bar is indeterminate while the total size is 0, that is unknown. Otherwise the
            // percent is narrowed to int on a scale of 0 to 100.
            builder.setProgress(100, (int) task.getPercent(), task.getTotalSize() == 0L);
        }
        String id = task.getId() != null ? task.getId() : task.getUrl();
        // Falls back to the URL, then to 0. The same task id, or URL, therefore always gives the
        // same notification id, and posting again replaces the earlier notification.
        int notificationId = id != null ? id.hashCode() : 0;
        if (status == 5 && task.getFilePath() != null) {
            // a tap opens the downloaded file in the player, from the main screen's videos page
            Intent open = new Intent(context, MainActivity.class)
                    .putExtra(MainActivity.EXTRA_DOWNLOADED_FILE, task.getFilePath())
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // The notification id serves as the request code, so each task keeps its own
            // PendingIntent. UPDATE_CURRENT refreshes its file path extra, and IMMUTABLE is
            // required for PendingIntents from Android 12 on.
            builder.setContentIntent(PendingIntent.getActivity(context, notificationId, open,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
        return new Pair<>(notificationId, builder);
    }
}
