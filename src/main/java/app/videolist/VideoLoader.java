/*
 * Keeps an observable list of the files fileUtil lists as downloaded, newest first, and lets a
 * screen rename, delete and look them up. start subscribes a one-second timer that rescans on the
 * ui scheduler and replaces the list contents; stop disposes that timer through the stored handle.
 * Renames and deletions change the file system and the list entry found by comparing paths. Rename
 * outcomes are posted as integer codes on statusEvents.
 */
package app.videolist;

import android.content.Context;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import app.ads.BaseViewModel;
import schedulers.BaseSchedulers;
import app.util.FileUtils;
import app.util.SingleLiveEvent;
import app.video.LocalVideo;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;


public final class VideoLoader extends BaseViewModel {
    public static final Companion Companion = new Companion(null);
    /**
     * Set only by startPeriodicRefresh and read through getDisposableLoop, which throws until
     * then.
     */
    public Disposable disposableLoop;
    private final FileUtils fileUtil;
    private final BaseSchedulers baseSchedulers;
    /**
     * Each refresh tick clears this list and refills it from disk.
     */
    private final ObservableList<LocalVideo> videos;
    private final SingleLiveEvent<Integer> statusEvents;
    private final SingleLiveEvent<File> fileEvents;

    public VideoLoader(FileUtils fileUtil, BaseSchedulers baseSchedulers) {
        super();
        Intrinsics.checkNotNullParameter(fileUtil, "fileUtil");
        Intrinsics.checkNotNullParameter(baseSchedulers, "baseSchedulers");
        this.fileUtil = fileUtil;
        this.baseSchedulers = baseSchedulers;
        this.videos = new ObservableArrayList<>();
        this.statusEvents = new SingleLiveEvent<>();
        this.fileEvents = new SingleLiveEvent<>();
    }

    /**
     * Static bridge that lets the refresh callback call the private scan.
     */
    public static final List<LocalVideo> loadVideos(VideoLoader videoLoader) {
        return videoLoader.scanVideos();
    }

    // Emits the first video whose file name contains the requested file name, then completes.
    private static final void emitMatchingVideo(VideoLoader videoLoader, String request, ObservableEmitter emitter) {
        Intrinsics.checkNotNullParameter(videoLoader, "this$0");
        Intrinsics.checkNotNullParameter(emitter, "emitter");
        Iterator<LocalVideo> iterator = videoLoader.scanVideos().iterator();
        LocalVideo localVideo = null;
        while (iterator.hasNext()) {
            LocalVideo next = iterator.next();
            String name = next.getFile().getName();
            Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
            // String.valueOf turns a null request into the text "null". Only the last path segment
            // is kept, so a request of "/a/b/clip.mp4" matches by "clip.mp4".
            String requestedName = new File(String.valueOf(request)).getName();
            Intrinsics.checkNotNullExpressionValue(requestedName, "getName(...)");
            // This is a case-sensitive substring test, so "clip.mp4" also matches "oldclip.mp4".
            // Because the scan lists newest first, the most recently modified match wins.
            if (StringsKt.contains(name, requestedName, false)) {
                localVideo = next;
                break;
            }
        }
        // With no match the emitter completes without a value.
        if (localVideo != null) {
            emitter.onNext(localVideo);
        }
        emitter.onComplete();
    }

    private final List<LocalVideo> scanVideos() {
        List<LocalVideo> scanned = new ArrayList<>();
        // Sorting ascending by last-modified time and then reversing gives newest first: times
        // 100, 300, 200 come out as 300, 200, 100.
        Iterable<File> files = CollectionsKt.reversed(CollectionsKt.sortedWith(fileUtil.listDownloadedFiles(), new LastModifiedComparator()));
        Collection results = new ArrayList(CollectionsKt.collectionSizeOrDefault(files, 10));
        for (File file : files) {
            results.add(scanned.add(new LocalVideo(file)));
        }
        return CollectionsKt.toList(scanned);
    }

    public final void deleteVideo(File file) {
        LocalVideo item;
        Intrinsics.checkNotNullParameter(file, "file");
        // A path with no file on disk leaves the list untouched.
        if (file.exists()) {
            Iterator<LocalVideo> it = videos.iterator();
            while (true) {
                if (!it.hasNext()) {
                    item = null;
                    break;
                }
                item = it.next();
                // Entries are matched by path string, not by File equality.
                if (Intrinsics.areEqual(item.getFile().getPath(), file.getPath())) {
                    break;
                }
            }
            LocalVideo video = item;
            // The file is deleted only when a matching entry exists, and the list entry is removed
            // first.
            if (video != null) {
                videos.remove(video);
                file.delete();
            }
        }
    }

    public final Observable<LocalVideo> findVideo(String name) {
        // create defers the scan until subscription, and every subscription scans again.
        Observable observable = Observable.create(emitter -> emitMatchingVideo(this, name, emitter));
        Intrinsics.checkNotNullExpressionValue(observable, "create(...)");
        return observable;
    }

    public final Disposable getDisposableLoop() {
        Disposable disposable = disposableLoop;
        if (disposable != null) {
            return disposable;
        }
        // throwUninitializedPropertyAccessException always throws when refresh was never started,
        // so the return below is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("disposobleLoop");
        return null;
    }

    public final ObservableList<LocalVideo> getVideos() {
        return videos;
    }

    public final ObservableList<LocalVideo> getItems() {
        return getVideos();
    }

    public final SingleLiveEvent<Integer> getStatusEvents() {
        return statusEvents;
    }

    public final SingleLiveEvent<File> getFileEvents() {
        return fileEvents;
    }

    public final void renameVideo(Context context, File file, String newName, File newFile) {
        LocalVideo item;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(file, "file");
        Intrinsics.checkNotNullParameter(newName, "newName");
        Intrinsics.checkNotNullParameter(newFile, "newFile");
        // An empty name posts 2, and nothing is renamed.
        if (newName.length() > 0) {
            if (newFile.exists()) {
                // An existing target posts 1 and leaves both files as they are.
                statusEvents.setValue(1);
                return;
            } else if (file.renameTo(newFile)) {
                // After a successful rename, the old path is dropped from the media store and the
                // new one is scanned.
                fileUtil.deleteFromMediaStore(context, file);
                fileUtil.scanFile(context, newFile);
                Iterator<LocalVideo> it = videos.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        item = null;
                        break;
                    }
                    item = it.next();
                    if (Intrinsics.areEqual(item.getFile().getPath(), file.getPath())) {
                        break;
                    }
                }
                LocalVideo localVideo = item;
                if (localVideo != null) {
                    // The entry is changed in place; setting it back at its own index makes the
                    // observable list notify observers of the change.
                    localVideo.setFile(newFile);
                    videos.set(videos.indexOf(localVideo), localVideo);
                }
            } else {
                // A failed renameTo returns without posting any status.
                return;
            }
        } else {
            statusEvents.setValue(2);
        }
    }

    public final void setDisposableLoop(Disposable disposable) {
        Intrinsics.checkNotNullParameter(disposable, "<set-?>");
        disposableLoop = disposable;
    }

    public void startPeriodicRefresh() {
        // interval emits every second, and observeOn moves each tick, with its whole scan and list
        // replacement, onto the ui scheduler.
        Disposable loop = Observable.interval(1L, TimeUnit.SECONDS).subscribeOn(baseSchedulers.io()).observeOn(baseSchedulers.ui()).subscribe(new Consumer() {
            public final void onTick(long tick) {
                List<LocalVideo> currentVideos = VideoLoader.loadVideos(VideoLoader.this);
                // Clearing and then adding all fires two list notifications, and the first of them
                // sees an empty list.
                VideoLoader.this.getVideos().clear();
                VideoLoader.this.getVideos().addAll(currentVideos);
            }

            @Override
            public void accept(Object tick) {
                onTick(((Number) tick).longValue());
            }
        });
        Intrinsics.checkNotNullExpressionValue(loop, "subscribe(...)");
        // Calling this again replaces the stored handle, and stopRefresh then disposes only the
        // newest loop.
        setDisposableLoop(loop);
    }

    @Override
    public void start() {
        startPeriodicRefresh();
    }

    @Override
    public void stop() {
        stopRefresh();
    }

    public void stopRefresh() {
        // Throws if startPeriodicRefresh never ran, because getDisposableLoop does.
        getDisposableLoop().dispose();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
