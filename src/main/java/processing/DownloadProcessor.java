/*
 * Builds download workers for WorkManager and finishes their setup after construction.
 * createWorker loads the requested class by name and creates it through its (Context,
 * WorkerParameters) constructor. It then hands the DAO, file helper, notification builder and
 * current HTTP client to setup before returning the worker. Any class it cannot or need not build
 * comes back as null.
 */
package processing;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;

import com.brasaRix.util.downloaders.generic_downloader.workers.GenericDownloadWorkerWrapper;

import app.data.ProgressInfoDao;
import app.util.FileUtils;
import app.util.NotificationBuilder;

import manager.DownloadManager;
import okhttp3.OkHttpClient;

/**
 * The app's WorkerFactory: builds the download workers and hands them the progress DAO, the
 * download folder, the notification builder and the download manager's HTTP client (which follows
 * the chosen proxy). Other workers are left to WorkManager's default factory.
 */
public final class DownloadProcessor extends WorkerFactory {
    private final ProgressInfoDao progressInfoDao;
    private final FileUtils fileUtils;
    private final NotificationBuilder notificationBuilder;
    private final DownloadManager downloadManager;

    public DownloadProcessor(ProgressInfoDao progressInfoDao, FileUtils fileUtils,
                             NotificationBuilder notificationBuilder, DownloadManager downloadManager) {
        this.progressInfoDao = progressInfoDao;
        this.fileUtils = fileUtils;
        this.notificationBuilder = notificationBuilder;
        this.downloadManager = downloadManager;
    }

    /** The download manager's client of the moment: through the chosen proxy while the switch is on. */
    public OkHttpClient getClient() {
        return downloadManager.getClient();
    }

    @Override
    public ListenableWorker createWorker(Context appContext, String workerClassName, WorkerParameters workerParameters) {
        try {
            // For an unknown name, Class.forName throws ClassNotFoundException, a
            // ReflectiveOperationException, which lands in the catch below.
            Class<?> workerClass = Class.forName(workerClassName);
            // Only the wrapper type has setup, so any other worker class is not built here.
            if (!GenericDownloadWorkerWrapper.class.isAssignableFrom(workerClass)) {
                return null;
            }
            // The class needs a public constructor taking exactly (Context, WorkerParameters). A
            // subclass without one throws NoSuchMethodException and yields null.
            GenericDownloadWorkerWrapper worker = (GenericDownloadWorkerWrapper) workerClass
                    .getConstructor(Context.class, WorkerParameters.class).newInstance(appContext, workerParameters);
            // The client is resolved at creation time, so setup gets the proxy setting current
            // then, not one read later.
            worker.setup(progressInfoDao, fileUtils, notificationBuilder, downloadManager.getClient());
            return worker;
        } catch (ReflectiveOperationException e) {
            // Any reflection failure, including an exception thrown by the worker's constructor,
            // yields null instead of propagating out of createWorker.
            return null;
        }
    }
}
