/*
 * Holds the observable list of download progress that the UI shows, and drives both downloaders.
 * loadProgressList starts a poll that runs every second: it reads the repository's current
 * progress, drops status-5 entries from the repository via ActiveDownloadsLoader, sorts the rest
 * by id and replaces the list contents on the UI scheduler. Finish, cancel, pause and remove look
 * up an entry by download id in that list. They route it to YoutubeDlDownloader or
 * DirectDownloader depending on the video's direct-download flag. start() begins polling and
 * stop() clears the subscriptions.
 */
package app.download;

import android.content.Context;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import app.App;
import app.ads.BaseViewModel;
import app.data.entity.VideoInfo;
import app.data.entity.ProgressInfo;
import app.util.AnalyticsTracker;
import app.util.FileUtils;

import kotlin.collections.CollectionsKt;

import com.brasaRix.util.downloaders.youtubedl_downloader.YoutubeDlDownloader;

import directdownload.DirectDownloader;

import io.reactivex.disposables.CompositeDisposable;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import history.ProgressDataSource;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import kotlin.jvm.internal.Intrinsics;

import schedulers.BaseSchedulers;

public final class DownloadViewModel extends BaseViewModel {

    /**
     * Holds the polling subscriptions added by loadProgressList; releaseSubscriptions clears them.
     */
    private final CompositeDisposable subscriptions;
    private final FileUtils fileUtil;
    private final BaseSchedulers baseSchedulers;
    private final ProgressDataSource progressRepository;
    /**
     * Only the poll consumer replaces its contents, on the UI scheduler. The id lookups below read
     * it, so they see the snapshot from the latest tick.
     */
    private final ObservableList<ProgressInfo> progressList;
    private final CompositeDisposable disposables;

    /**
     * Adds a fresh polling subscription on each call; stop() disposes all of them at once.
     */
    public void reloadProgress() {
        loadProgressList();
    }

    @Override
    public void start() {
        reloadProgress();
    }

    @Override
    public void stop() {
        releaseSubscriptions();
    }

    public DownloadViewModel(FileUtils fileUtil, BaseSchedulers baseSchedulers, ProgressDataSource progressRepository) {
        Intrinsics.checkNotNullParameter(fileUtil, "fileUtil");
        Intrinsics.checkNotNullParameter(baseSchedulers, "baseSchedulers");
        Intrinsics.checkNotNullParameter(progressRepository, "progressRepository");
        this.fileUtil = fileUtil;
        this.baseSchedulers = baseSchedulers;
        this.progressRepository = progressRepository;
        subscriptions = new CompositeDisposable();
        progressList = new ObservableArrayList<>();
        disposables = new CompositeDisposable();
    }

    /**
     * removeProgress is private, so ActiveDownloadsLoader reaches it only through this static
     * method.
     */
    public static final void forwardProgress(DownloadViewModel viewModel, ProgressInfo progressInfo) {
        viewModel.removeProgress(progressInfo);
    }

    /**
     * Static accessor that the anonymous poll function built in pollProgress calls.
     */
    public static final ProgressDataSource getProgressRepository(DownloadViewModel viewModel) {
        return viewModel.progressRepository;
    }

    /**
     * Repository failures are printed and swallowed, so one failed removal does not stop polling.
     */
    private final void removeProgress(ProgressInfo progressInfo) {
        try {
            progressRepository.removeProgress(progressInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Interval emits first after one second, then every 1000 ms. Each tick reads one snapshot,
     * filters it through ActiveDownloadsLoader and flattens the result. Because flatMap merges, a
     * slow read can overlap the next tick's.
     */
    private final Observable<List<ProgressInfo>> pollProgress() {
        Observable ticks = Observable.interval(1000L, TimeUnit.MILLISECONDS);
        final DownloadViewModel downloadViewModel = this;
        Observable<List<ProgressInfo>> progress = ticks.flatMap(new Function() {
            public final ObservableSource<? extends List<ProgressInfo>> poll(long tick) {
                // take(1) turns a possibly continuous repository stream into a single snapshot, so
                // each tick's inner stream completes.
                return getProgressRepository(downloadViewModel).observeProgress().take(1L).flatMap(new ActiveDownloadsLoader(downloadViewModel)).toObservable();
            }

            @Override
            public Object apply(Object tick) {
                return poll(((Number) tick).longValue());
            }
        });
        Intrinsics.checkNotNullExpressionValue(progress, "flatMap(...)");
        return progress;
    }

    /**
     * Hands the entry to saveProgress. Errors are printed, not thrown.
     */
    private final void saveProgress(ProgressInfo progressInfo) {
        try {
            progressRepository.saveProgress(progressInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Picks the first entry whose download id matches. The entry is finished by the matching
     * downloader, then removed from the repository and from the displayed list. An unknown id
     * reaches only progressList.remove(null), which finds nothing.
     */
    public final void finishDownload(long downloadId, boolean removeFile) {
        ProgressInfo progressInfo;
        Iterator<ProgressInfo> it = progressList.iterator();
        while (true) {
            if (!it.hasNext()) {
                progressInfo = null;
                break;
            } else {
                ProgressInfo next = it.next();
                if (next.getDownloadId() == downloadId) {
                    progressInfo = next;
                    break;
                }
            }
        }
        // An entry with null video info falls through to DirectDownloader here, unlike
        // removeDownload, which returns for it.
        if ((progressInfo != null ? progressInfo.getVideoInfo() : null) != null && !progressInfo.getVideoInfo().isDirectDownload()) {
            YoutubeDlDownloader.Companion.finish(App.getAppContext(), progressInfo, removeFile);
        } else if (progressInfo != null) {
            DirectDownloader.Companion.finish(App.getAppContext(), progressInfo, removeFile);
        }
        if (progressInfo != null) {
            removeProgress(progressInfo);
        }
        // Removing it locally too keeps it out of view until the next tick replaces the contents.
        progressList.remove(progressInfo);
    }

    /**
     * Work runs on the io scheduler and results arrive on the ui scheduler. Each delivery clears
     * progressList and then refills it sorted by id, so bound views see a clear followed by an
     * insert. An error goes to ErrorLogger and ends that poll subscription.
     */
    public final void loadProgressList() {
        subscriptions.add(pollProgress().subscribeOn(baseSchedulers.io()).observeOn(baseSchedulers.ui()).subscribe(new Consumer() {
            public final void update(List<ProgressInfo> progressInfoList) {
                Intrinsics.checkNotNullParameter(progressInfoList, "progressInfoList");
                getProgressList().clear();
                getProgressList().addAll(CollectionsKt.sortedWith(progressInfoList, new ProgressComparator()));
            }

            @Override
            public void accept(Object progressInfoList) {
                update((List) progressInfoList);
            }
        }, ErrorLogger.INSTANCE));
    }

    /**
     * clear() disposes the held subscriptions but leaves the containers usable, so start() can
     * poll again afterwards.
     */
    public void releaseSubscriptions() {
        this.subscriptions.clear();
        this.disposables.clear();
    }

    /**
     * A null video is ignored. If the download directory neither exists nor can be created, an
     * analytics event is logged and nothing is saved or started. Otherwise the new entry is saved
     * first: zero bytes, status -1, zero of one fragment and an empty info line. Only then is the
     * matching downloader started.
     */
    public final void startDownload(VideoInfo videoInfo) {
        Context context = App.getAppContext();
        if (videoInfo != null) {
            if (!fileUtil.getDownloadDirectory().exists() && !fileUtil.getDownloadDirectory().mkdirs()) {
                AnalyticsTracker.Companion.logEvent("VIDEO_ERROR_DOWNLOAD");
                return;
            }
            // The download id is the id string's hashCode widened to long; for example, a hash
            // code of -5 gives -5L. Two ids with equal hash codes therefore share a download id,
            // and lookups then return whichever comes first in the sorted list.
            long hashCode = videoInfo.getId().hashCode();
            // the parameters not named here take ProgressInfo's defaults
            saveProgress(new ProgressInfo(videoInfo.getId(), hashCode, videoInfo, 0, 0, -1, videoInfo.isM3u8(), 0, 1, ""));
            if (videoInfo.isDirectDownload()) {
                Intrinsics.checkNotNull(context);
                DirectDownloader.Companion.start(context, videoInfo, false);
            } else {
                YoutubeDlDownloader.Companion.start(context, videoInfo);
            }
        }
    }

    /**
     * Returns the same live instance each time, so bound views observe its changes.
     */
    public final ObservableList<ProgressInfo> getProgressList() {
        return progressList;
    }

    /**
     * A non-direct entry is cancelled through YoutubeDlDownloader, and then a copy with status 7
     * is saved. A direct entry, or one without video info, goes to DirectDownloader and nothing is
     * saved here. An unknown id does nothing.
     */
    public final void cancelDownload(long downloadId) {
        ProgressInfo progressInfo;
        Iterator<ProgressInfo> it = progressList.iterator();
        while (true) {
            if (!it.hasNext()) {
                progressInfo = null;
                break;
            } else {
                ProgressInfo next = it.next();
                if (next.getDownloadId() == downloadId) {
                    progressInfo = next;
                    break;
                }
            }
        }
        if ((progressInfo != null ? progressInfo.getVideoInfo() : null) != null && !progressInfo.getVideoInfo().isDirectDownload()) {
            // copy with only the status (7) replaced
            ProgressInfo copy = progressInfo.copy(progressInfo.getId(), progressInfo.getDownloadId(), progressInfo.getVideoInfo(), progressInfo.getBytesDownloaded(), progressInfo.getBytesTotal(), 7, progressInfo.isM3u8(), progressInfo.getFragmentsDownloaded(), progressInfo.getFragmentsTotal(), progressInfo.getInfoLine());
            YoutubeDlDownloader.Companion.cancel(App.getAppContext(), progressInfo);
            saveProgress(copy);
        } else if (progressInfo != null) {
            DirectDownloader.Companion.cancel(App.getAppContext(), progressInfo);
        }
    }

    /**
     * Same lookup and routing as cancelDownload, except that the copy saved after the YoutubeDl
     * pause carries status 1.
     */
    public final void pauseDownload(long downloadId) {
        ProgressInfo progressInfo;
        Iterator<ProgressInfo> it = progressList.iterator();
        while (true) {
            if (!it.hasNext()) {
                progressInfo = null;
                break;
            } else {
                ProgressInfo next = it.next();
                if (next.getDownloadId() == downloadId) {
                    progressInfo = next;
                    break;
                }
            }
        }
        if ((progressInfo != null ? progressInfo.getVideoInfo() : null) != null && !progressInfo.getVideoInfo().isDirectDownload()) {
            // copy with only the status (1) replaced
            ProgressInfo copy = progressInfo.copy(progressInfo.getId(), progressInfo.getDownloadId(), progressInfo.getVideoInfo(), progressInfo.getBytesDownloaded(), progressInfo.getBytesTotal(), 1, progressInfo.isM3u8(), progressInfo.getFragmentsDownloaded(), progressInfo.getFragmentsTotal(), progressInfo.getInfoLine());
            YoutubeDlDownloader.Companion.pause(App.getAppContext(), progressInfo);
            saveProgress(copy);
        } else if (progressInfo != null) {
            DirectDownloader.Companion.pause(App.getAppContext(), progressInfo);
        }
    }

    /**
     * Acts only on entries that have video info and are not direct; all others, and unknown ids,
     * return with no effect. Nothing here touches the repository or progressList.
     */
    public final void removeDownload(long downloadId) {
        ProgressInfo progressInfo;
        Iterator<ProgressInfo> it = progressList.iterator();
        while (true) {
            if (!it.hasNext()) {
                progressInfo = null;
                break;
            } else {
                ProgressInfo next = it.next();
                if (next.getDownloadId() == downloadId) {
                    progressInfo = next;
                    break;
                }
            }
        }
        if ((progressInfo != null ? progressInfo.getVideoInfo() : null) == null || progressInfo.getVideoInfo().isDirectDownload()) {
            return;
        }
        YoutubeDlDownloader.Companion.remove(App.getAppContext(), progressInfo);
    }


}
