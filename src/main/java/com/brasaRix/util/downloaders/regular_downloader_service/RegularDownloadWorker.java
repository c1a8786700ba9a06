/*
 * Runs one HTTP download per worker with OkDownload and mirrors its state into ProgressInfo rows
 * and notifications. onAction starts, resumes, pauses or cancels the download, and startDownload
 * builds the task, binds the row through queryTask and enqueues the task with downloadListener.
 * fetchProgress feeds onTaskProgress, which notifies and writes status 3 through saveProgress.
 * taskEnd maps the end cause to a status and calls finishDownload, which writes the final status,
 * moves or deletes the file, posts the last notification and resumes the continuation with a
 * result. The "url" flag set by finishDownload stops later progress writes, and the static
 * cancelled flag tells taskEnd a user cancel from a pause.
 */
package com.brasaRix.util.downloaders.regular_downloader_service;

import android.content.Context;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.liulishuo.okdownload.DownloadListener;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.OkDownload;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;
import com.brasaRix.util.downloaders.generic_downloader.workers.GenericDownloadWorkerWrapper;

import app.data.entity.ProgressInfo;

import io.reactivex.Flowable;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import app.media.VideoTask;

import progress.Progress;

import app.util.AnalyticsTracker;

public final class RegularDownloadWorker extends GenericDownloadWorkerWrapper {

  public static final Companion Companion = new Companion();

  /**
   * Static, so one value is shared by every worker instance; onAction sets it before cancelling,
   * and taskEnd reads it to pick status 9 over 7.
   */
  private static boolean cancelled;

  /**
   * Set by startDownload to a unique path in tmp_data; only its file name is used, as the display
   * name and as the final name in the download directory.
   */
  private String localFilePath;

  /**
   * Last task built by startDownload; taskEnd reads its URL, id and breakpoint info rather than
   * those of the callback's own task.
   */
  private DownloadTask downloadTask;

  /**
   * Starts at zero, so the first notification in startDownload shows 0 of 0.
   */
  private Progress progress = new Progress(0L, 0L);

  public RegularDownloadWorker(Context appContext, WorkerParameters workerParams) {
    super(appContext, workerParams);
  }

  /**
   * Emits the row whose id equals taskId, after storing downloadId as its downloadId and updating
   * it in the DAO. A list without a match emits nothing.
   */
  private final Flowable<ProgressInfo> queryTask(String taskId, final int downloadId) {
    return getDao().getAll().flatMap(new TaskFinder(taskId)).map(new ProgressSaver(downloadId, this));
  }

  private final void onTaskProgress(Progress progress, DownloadTask task) {
    // Once finishDownload has set the "url" flag, late progress callbacks are dropped so they
    // cannot overwrite the final status.
    if (!this.hasFlag("url")) {
      this.progress = progress;
      VideoTask videoTask = new VideoTask(task.getUrl());
      videoTask.setId(String.valueOf(task.getId()));
      BreakpointInfo info = task.getInfo();
      videoTask.setDownloadedBytes(info != null ? info.getTotalOffset() : 0L);
      String localPath = this.localFilePath;
      String name;
      if (localPath == null || (name = new File(localPath).getName()) == null) {
        name = task.getFilename();
      }

      videoTask.setFileName(name);
      videoTask.setStatus(3);
      // Percentage from OkDownload's breakpoint info; for example, 2,500,000 of 10,000,000 bytes
      // gives 25.
      videoTask.setProgress(100f * task.getInfo().getTotalOffset() / task.getInfo().getTotalLength());
      this.notifyProgress(videoTask, progress);
      this.saveProgress(String.valueOf(task.getId()), progress, 3, "");
    }
  }

  /**
   * Finds the row whose downloadId equals taskId parsed as a long, then updates its counts and
   * status under the worker's lock, since listener callbacks and finishDownload can run on
   * different threads. A non-numeric taskId or a missing row leaves info null, so nothing is
   * written.
   */
  private final void saveProgress(String taskId, Progress progress, int status, String message) {
    synchronized (this) {
      // After finishDownload has run, status-3 writes are ignored, so a late progress write cannot
      // follow the final one.
      if (this.hasFlag("url") && status == 3) {
        Log.d("YOUTUBE_DL_DEBUG_TAG", "saveProgress task returned cause DONE!!! " + progress);
        return;
      }

      List<ProgressInfo> all = this.getDao().getAll().blockingFirst();
      Iterator<ProgressInfo> iterator = all.iterator();

      ProgressInfo info;
      boolean matches;
      do {
        if (!iterator.hasNext()) {
          info = null;
          break;
        }

        info = iterator.next();
        long downloadId = info.getDownloadId();
        Long parsedId = StringsKt.toLongOrNull(taskId);
        matches = parsedId != null && downloadId == parsedId.longValue();
      } while (!matches);

      // A row already at status 5 is left as it is.
      if (info != null && info.getDownloadStatus() == 5) {
        return;
      }

      // Zero counts are treated as unknown and leave stored values alone. For example,
      // finishDownload passes Progress(0, 0), so only the status is written, and on completion
      // the downloaded count from the stored total.
      boolean noTotal = progress.getTotal() == 0L;
      boolean noDownloaded = progress.getDownloaded() == 0L;
      // The info line and total are written only with a nonzero total and a status other than 6.
      if (!noTotal && status != 6) {
        if (info != null) {
          info.setInfoLine(message);
        }

        if (info != null) {
          info.setBytesTotal((int) progress.getTotal());
        }
      }

      if (status != 5) {
        if (!noDownloaded && info != null) {
          info.setBytesDownloaded((int) progress.getDownloaded());
        }
      } else if (info != null && info.getBytesTotal() != 0) {
        // On completion the downloaded count is set to the stored total, when one is known, so
        // the row reads as full.
        info.setBytesDownloaded(info.getBytesTotal());
      }

      if (info != null) {
        info.setDownloadStatus(status);
      }

      if (info != null) {
        if (this.hasFlag("url") && status == 3) {
          Log.d("YOUTUBE_DL_DEBUG_TAG", "saveProgress task returned cause DONE!!! " + progress);
        } else {
          this.getDao().update(info);
        }
      }
    }
  }

  private final void notifyProgress(VideoTask videoTask, Progress progress) {
    // Builds the notification from progress rather than from the VideoTask's own byte counts, and
    // a null progress gives 0 of 0. The id is replaced by the URL before building, as
    // finishDownload also does, so both paths hand the builder the URL as id.
    String notificationText = "Downloading: " + videoTask.getFileName();
    long downloadedSize = 0L;
    long totalSize;
    if (progress != null) {
      totalSize = progress.getTotal();
    } else {
      totalSize = 0L;
    }

    if (progress != null) {
      downloadedSize = progress.getDownloaded();
    }

    float percentage = videoTask.percentOf(downloadedSize, totalSize);
    videoTask.setId(videoTask.getUrl());
    videoTask.setMessage(notificationText);
    videoTask.setStatus(3);
    videoTask.setTotalBytes(totalSize);
    videoTask.setDownloadedBytes(downloadedSize);
    videoTask.setProgress(percentage);
    Pair<Integer, NotificationCompat.Builder> notification = this.getNotificationBuilder().build(videoTask);
    this.postNotification(notification.getFirst(), notification.getSecond());
    this.updateNotification(notification.getFirst(), notification.getSecond());
  }

  private final void startDownload(VideoTask videoTask, Map<String, String> headers) {
    Log.d("YOUTUBE_DL_DEBUG_TAG", "Start download regular: " + videoTask);
    String url = videoTask.getUrl();
    this.notifyProgress(videoTask, this.progress);
    AnalyticsTracker.Companion.logEvent("start_download");
    // Downloads land in tmp_data under the download directory and are moved out only on
    // completion, in finishDownload.
    File tmpDir = new File(this.getStorage().getDownloadDir().getAbsolutePath() + "/tmp_data");
    if (!tmpDir.exists()) {
      tmpDir.mkdir();
    }

    // The builder gets tmpDir but no file name, so the file on disk is named by OkDownload; this
    // path only supplies the display name and the final name.
    this.localFilePath = this.resolveUniquePath(tmpDir.getPath() + "/" + videoTask.getFileName());
    String taskId = this.getInputData().getString(TASK_ID);
    // Callbacks are throttled to one per 500 ms and use one connection per processor. They are not
    // posted to the UI thread, so listener methods run on OkDownload's threads.
    DownloadTask.Builder builder = (new DownloadTask.Builder(url, tmpDir))
            .setMinIntervalMillisCallbackProcess(500)
            .setPassIfAlreadyCompleted(false)
            .setConnectionCount(Runtime.getRuntime().availableProcessors())
            .setAutoCallbackToUIThread(false)
            .setPriority(10)
            .setFlushBufferSize(32768)
            .setReadBufferSize(8192);

    // Cookie values are Base64-decoded as UTF-8 before sending, Range and If-Match are dropped,
    // and every other header is passed through as given.
    for (Map.Entry<String, String> entry : headers.entrySet()) {
      if ("Cookie".equals(entry.getKey())) {
        // cookies arrive Base64-encoded
        byte[] decoded = Base64.getDecoder().decode(entry.getValue());
        String decodedValue = new String(decoded, Charsets.UTF_8);
        builder.addHeader(entry.getKey(), decodedValue);
      } else if (!"Range".equals(entry.getKey()) && !"If-Match".equals(entry.getKey())) {
        builder.addHeader(entry.getKey(), entry.getValue());
      }
    }

    DownloadTask task = builder.build();
    this.downloadTask = task;

    // queryTask also stores the OkDownload id as the row's downloadId, which ties later taskEnd and
    // progress writes to this row.
    this.queryTask(taskId, task.getId()).blockingFirst();
    // Marks the row with status 3 before enqueueing; with zero counts only the status changes.
    this.saveProgress(String.valueOf(task.getId()), new Progress(0L, 0L), 3, "");
    // Enqueue returns at once; the worker's result is set later by finishDownload, called from
    // taskEnd.
    DownloadTask.enqueue(CollectionsKt.listOf(this.downloadTask).toArray(new DownloadTask[0]), this.downloadListener);
  }

  private final DownloadListener downloadListener = new DownloadListener() {
    @Override
    public void taskStart(DownloadTask task) {
    }

    @Override
    public void connectTrialStart(DownloadTask task, Map<String, List<String>> requestHeaderFields) {
    }

    @Override
    public void connectTrialEnd(DownloadTask t, int responseCode, Map<String, List<String>> responseFields) {
    }

    @Override
    public void downloadFromBeginning(DownloadTask t, BreakpointInfo breakpoint, ResumeFailedCause cause) {
    }

    @Override
    public void downloadFromBreakpoint(DownloadTask t, BreakpointInfo breakpoint) {
    }

    @Override
    public void connectStart(DownloadTask t, int blockIndex, Map<String, List<String>> requestFields) {
    }

    @Override
    public void connectEnd(DownloadTask t, int blockIndex, int responseCode, Map<String, List<String>> responseFields) {
    }

    @Override
    public void fetchStart(DownloadTask t, int blockIndex, long contentLength) {
    }

    @Override
    public void fetchProgress(DownloadTask t, int blockIndex, long increaseBytes) {
      // Reads the cumulative offset and length from the breakpoint info rather than using
      // increaseBytes, so each call reports totals across all blocks.
      Long downloadedBytes = null;
      Long totalBytes = null;
      BreakpointInfo info = t.getInfo();
      if (info != null) {
        downloadedBytes = Long.valueOf(info.getTotalOffset());
      }
      info = t.getInfo();
      if (info != null) {
        totalBytes = Long.valueOf(info.getTotalLength());
      }

      // Only proceed if both values are non-null
      if (downloadedBytes != null && totalBytes != null) {
        RegularDownloadWorker.this.onTaskProgress(
                new Progress(downloadedBytes, totalBytes),
                t
        );
      }

    }

    @Override
    public void fetchEnd(DownloadTask t, int blockIndex, long contentLength) {
    }

    @Override
    public void taskEnd(DownloadTask t, EndCause cause, Exception error) {
      int downloadStatus;
      long totalBytes;
      String url;
      String fileName;
      String filePath;

      if (error == null) {
        AnalyticsTracker.Companion.logEvent("success_download");
        url = downloadTask.getUrl();
        VideoTask videoTask = new VideoTask(url);
        videoTask.setId(String.valueOf(downloadTask.getId()));
        String localName = localFilePath;
        if (localName == null || (fileName = new File(localName).getName()) == null) {
          File downloadedFile = downloadTask.getFile();
          fileName = new File(downloadedFile.getName()).getName();
        }
        videoTask.setFileName(fileName);
        File taskFile = t.getFile();
        // Falls back to getPath if getAbsolutePath yields null; with no file at all, the path
        // stays null.
        if (taskFile == null || (filePath = taskFile.getAbsolutePath()) == null) {
          taskFile = t.getFile();
          if (taskFile != null) {
            filePath = taskFile.getPath();
          } else {
            filePath = null;
          }
        }

        videoTask.setFilePath(filePath);
        // For example, CANCELED with cancelled set gives 9, CANCELED without it gives 7, COMPLETED
        // gives 5, and any other cause gives 6.
        downloadStatus = EndCause.CANCELED == cause && !(cancelled) ? 7 : (EndCause.CANCELED == cause && cancelled ? 9 : (EndCause.COMPLETED == cause ? 5 : 6));
        videoTask.setStatus(downloadStatus);
        BreakpointInfo info = downloadTask.getInfo();
        if (info != null) {
          totalBytes = info.getTotalOffset();
        } else {
          totalBytes = 0L;
        }
        videoTask.setDownloadedBytes(totalBytes);
        BreakpointInfo lengthInfo = downloadTask.getInfo();
        if (lengthInfo != null) {
          totalBytes = lengthInfo.getTotalLength();
        } else {
          totalBytes = 0L;
        }
        videoTask.setTotalBytes(totalBytes);
        finishDownload(videoTask);
      } else {
        AnalyticsTracker.Companion.logEvent("error_download");
        url = downloadTask.getUrl();
        VideoTask videoTask = new VideoTask(url);
        videoTask.setId(String.valueOf(downloadTask.getId()));
        String localName = localFilePath;
        if (localName == null || (fileName = new File(localName).getName()) == null) {
          File downloadedFile = downloadTask.getFile();
          fileName = new File(downloadedFile.getName()).getName();
        }
        videoTask.setFileName(fileName);

        videoTask.setStatus(6);
        BreakpointInfo offsetInfo = downloadTask.getInfo();
        if (offsetInfo != null) {
          totalBytes = offsetInfo.getTotalOffset();
        } else {
          totalBytes = 0L;
        }

        videoTask.setDownloadedBytes(totalBytes);
        BreakpointInfo lengthInfo = downloadTask.getInfo();
        if (lengthInfo != null) {
          totalBytes = lengthInfo.getTotalLength();
        } else {
          totalBytes = 0L;
        }

        videoTask.setTotalBytes(totalBytes);
        videoTask.setError(error.toString());

        // Each "null" substring is removed and the result trimmed, so "Failed IOException: null"
        // becomes "Failed IOException:".
        String failure = "Failed " + error;
        String cleaned = StringsKt.replace(failure, "null", "", false);
        videoTask.setMessage(StringsKt.trim(cleaned).toString());
        finishDownload(videoTask);
      }

    }

  };


  @Override
  public void reset() {
  }

  @Override
  public void finishDownload(VideoTask task) {
    synchronized (this) {
      // Set first, so onTaskProgress and status-3 saves stop while the final state is written.
      putFlag("url", true);
      if (task == null) {
        this.getContinuation().resumeWith(ListenableWorker.Result.failure());
      }

      File file = null;
      String taskId = task != null ? task.getId() : null;
      String url = task != null ? task.getUrl() : null;

      if (taskId != null) {
        try {
          int status = task.getStatus();
          String message = task.getErrorMessage();
          if (message == null) {
            message = "Error";
          }

          // Zero counts write only the status, plus downloaded = stored total for status 5.
          this.saveProgress(taskId, new Progress(0L, 0L), status, message);
          // Files are handled only for statuses other than 6 and 7: status 9 with the cancelled
          // flag deletes the file, and status 5 moves it.
          if (task.getStatus() != 6 && task.getStatus() != 7) {
            try {
              String filePath = task.getFilePath();
              file = new File(filePath);
            } catch (Throwable ignored) {
            }

            int finalStatus = task.getStatus();
            if (finalStatus != 5) {
              if (finalStatus == 9 && (cancelled && file != null)) {
                file.delete();
              }
            } else if (this.localFilePath != null) {
              String downloadDir = this.getStorage().getDownloadDir().getPath();
              String name = new File(this.localFilePath).getName();
              String destPath = new File(downloadDir, name).getPath();
              String destFilePath = this.resolveUniquePath(destPath);
              if (file != null && file.exists()) {
                Files.move(file.toPath(), new File(destFilePath).toPath());
                task.setFilePath(destFilePath);
              }
            }
          }

          try {
            task.setId(url);
            Pair<Integer, NotificationCompat.Builder> notification = this.getNotificationBuilder().build(task);
            // A user cancel posts no notification; status 6 resolves the worker as failure, and
            // every other status as success.
            if (task.getStatus() != 9) {
              this.postNotification(notification.getFirst(), notification.getSecond());
            }

            if (task.getStatus() == 6) {
              this.getContinuation().resumeWith(ListenableWorker.Result.failure());
            } else {
              this.getContinuation().resumeWith(ListenableWorker.Result.success());
            }
          } catch (Exception e) {
            this.getContinuation().resumeWith(ListenableWorker.Result.failure());
          }
        } catch (Throwable e) {
          e.printStackTrace();
          this.getContinuation().resumeWith(ListenableWorker.Result.failure());
        }
      } else {
        try {
          this.getContinuation().resumeWith(ListenableWorker.Result.failure());
        } catch (Throwable e) {
          e.printStackTrace();
        }
      }
    }
  }

  @Override
  public void onAction(String action, VideoTask task, Map<String, String> headers, boolean onlyCheck) {
    int downloadId;
    // DOWNLOAD first cancels any OkDownload task with the id from input data, while RESUME starts
    // without cancelling. For PAUSE and CANCEL, a task at status 3 is left for taskEnd to finish
    // once OkDownload reports the cancel; otherwise finishDownload is called directly with 7 or 9.
    switch (action) {
      case "DOWNLOAD":
        cancelled = false;
        downloadId = this.getInputData().getInt(DOWNLOAD_ID_KEY, -1);
        OkDownload.with().downloadDispatcher().cancel(downloadId);
        this.startDownload(task, headers);
        break;
      case "RESUME":
        cancelled = false;
        this.startDownload(task, headers);
        break;
      case "PAUSE":
        cancelled = false;
        downloadId = this.getInputData().getInt(DOWNLOAD_ID_KEY, -1);
        OkDownload.with().downloadDispatcher().cancel(downloadId);
        if (task.getStatus() != 3) {
          task.setId(String.valueOf(downloadId));
          task.setStatus(7);
          this.finishDownload(task);
        }
        break;
      case "CANCEL":
        cancelled = true;
        downloadId = this.getInputData().getInt(DOWNLOAD_ID_KEY, -1);
        OkDownload.with().downloadDispatcher().cancel(downloadId);
        if (task.getStatus() != 3) {
          task.setId(String.valueOf(downloadId));
          task.setStatus(9);
          this.finishDownload(task);
        }
        break;
      default:
        break;
    }

  }

  @Override
  public void onFileAvailable(File file) {
  }

  public static final class Companion {
    private Companion() {
    }

    /**
     * Gives other code read access to the shared cancelled flag.
     */
    public final boolean isCancelled() {
      return cancelled;
    }
  }
}
