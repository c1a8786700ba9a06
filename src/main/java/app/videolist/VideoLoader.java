package app.videolist;

import android.content.Context;

import androidx.databinding.k_2;
import androidx.databinding.o_2;

import app.ads.BaseViewModel;
import app.scheduler.BaseSchedulers;
import app.util.FileUtils;
import app.util.SingleLiveEvent;
import app.video.LocalVideo;

import ff.s_2;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import nf.m_2;

import se.p_2;

import vd.l_2;

import wd.c_2;

/**
 * Keeps the observable video list in step with the files on disk. Each refresh tick replaces the
 * whole list, so edits from delete or rename last only until the next scan.
 */
public final class VideoLoader extends BaseViewModel {
    public static final Companion Companion = new Companion(null);
    public c_2 disposableLoop;
    private final FileUtils fileUtil;
    private final BaseSchedulers baseSchedulers;
    private final o_2<LocalVideo> videos;
    private final SingleLiveEvent<Integer> statusEvents;
    private final SingleLiveEvent<File> fileEvents;

    public VideoLoader(FileUtils fileUtils, BaseSchedulers schedulerProvider) {
        super();
        s_2.f(fileUtils, "fileUtil");
        s_2.f(schedulerProvider, "baseSchedulers");
        this.fileUtil = fileUtils;
        this.baseSchedulers = schedulerProvider;
        this.videos = new k_2<>();
        this.statusEvents = new SingleLiveEvent<>();
        this.fileEvents = new SingleLiveEvent<>();
    }

    /**
     * Static bridge so the refresh callback can reach the private scan.
     */
    public static final List loadVideos(VideoLoader videoLoader) {
        return videoLoader.scanVideos();
    }

    // Emits the first video whose file name contains the requested file name, then completes.
    private static final void emitMatchingVideo(VideoLoader videoLoader, String str, l_2 emitter) {
        s_2.f(videoLoader, "this$0");
        s_2.f(emitter, "emitter");
        // Scans disk on every subscription instead of reading the cached list, so a file written
        // since the last tick is still found.
        Iterator<LocalVideo> iterator = videoLoader.scanVideos().iterator();
        LocalVideo localVideo = null;
        while (iterator.hasNext()) {
            LocalVideo next = iterator.next();
            String name = next.getFile().getName();
            s_2.e(name, "getName(...)");
            // Only the last path segment of the request is compared. String.valueOf turns a null
            // request into the text "null".
            String name2 = new File(String.valueOf(str)).getName();
            s_2.e(name2, "getName(...)");
            if (m_2.M(name, name2, false, 2, null)) {
                localVideo = next;
                break;
            }
        }
        // With no match the emitter neither emits nor completes, so a subscriber keeps waiting
        // until it disposes.
        if (localVideo != null) {
            emitter.b(localVideo);
            emitter.a();
        }
    }

    private final List<LocalVideo> scanVideos() {
        List arrayList = new ArrayList();
        // Files are ordered with LastModifiedComparator before being wrapped, so list order
        // follows modification times.
        Iterable<File> files = (Iterable<File>) p_2.Z((Iterable) p_2.e0((Iterable) fileUtil.listDownloadedFiles(), new LastModifiedComparator<>()));
        Collection results = new ArrayList(p_2.t(files, 10));
        for (File file : files) {
            results.add(arrayList.add(new LocalVideo(file)));
        }
        return p_2.k0(arrayList);
    }

    public final void deleteVideo(File file) {
        Object obj;
        s_2.f(file, "file");
        // A file that no longer exists is left in the list, and a file not in the list is never
        // deleted.
        if (file.exists()) {
            Iterator<LocalVideo> it2 = videos.iterator();
            while (true) {
                if (!it2.hasNext()) {
                    obj = null;
                    break;
                }
                obj = it2.next();
                // Matches by path string, not by File equality.
                if (s_2.a(((LocalVideo) obj).getFile().getPath(), file.getPath())) {
                    break;
                }
            }
            LocalVideo video = (LocalVideo) obj;
            if (video != null) {
                videos.remove(video);
                // The entry is removed before deletion. If the delete fails, the next scan brings
                // the entry back.
                file.delete();
            }
        }
    }

    public final vd.k_2<LocalVideo> findVideo(String name) {
        vd.k_2 observable = vd.k_2.h(emitter -> emitMatchingVideo(this, name, emitter));
        s_2.e(observable, "create(...)");
        return observable;
    }

    public final c_2 getDisposableLoop() {
        c_2 disposable = disposableLoop;
        if (disposable != null) {
            return disposable;
        }
        // This branch is reached only when the handle is read before startPeriodicRefresh has
        // stored one.
        s_2.s("disposobleLoop");
        return null;
    }

    public final o_2<LocalVideo> getVideos() {
        return videos;
    }

    public final SingleLiveEvent<Integer> getStatusEvents() {
        return statusEvents;
    }

    public final SingleLiveEvent<File> getFileEvents() {
        return fileEvents;
    }

    public final void renameVideo(Context context, File file, String newName, File newFile) {
        Object obj;
        s_2.f(context, "context");
        s_2.f(file, "file");
        s_2.f(newName, "newName");
        s_2.f(newFile, "newFile");
        // An empty name emits status 2 and an existing target emits 1. A failed renameTo emits
        // nothing and changes nothing.
        if (newName.length() > 0) {
            if (newFile.exists()) {
                statusEvents.m(1);
                return;
            } else if (file.renameTo(newFile)) {
                // Runs only after a successful rename. The old path is dropped from the media
                // store before the new one is scanned.
                fileUtil.deleteFromMediaStore(context, file);
                fileUtil.scanFile(context, newFile);
                Iterator<LocalVideo> it = videos.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        obj = null;
                        break;
                    }
                    obj = it.next();
                    if (s_2.a(((LocalVideo) obj).getFile().getPath(), file.getPath())) {
                        break;
                    }
                }
                LocalVideo localVideo = (LocalVideo) obj;
                if (localVideo != null) {
                    // The entry is changed in place, then written back at its own index so the
                    // list records a replacement at that slot.
                    localVideo.setFile(newFile);
                    List<LocalVideo> list = videos;
                    list.set(list.indexOf(localVideo), localVideo);
                }
            } else {
                return;
            }
        } else {
            statusEvents.m(2);
        }
    }

    public final void setDisposableLoop(c_2 disposable) {
        s_2.f(disposable, "<set-?>");
        disposableLoop = disposable;
    }

    public void startPeriodicRefresh() {
        // Each tick rescans and replaces the whole list. A second start overwrites the stored
        // handle, so only the last loop can be stopped.
        c_2 subscribe = vd.k_2.w(1L, TimeUnit.SECONDS).J(baseSchedulers.io()).y(baseSchedulers.ui()).F(new yd.d_2() {
            public final void onTick(long tick) {
                List currentFiles = VideoLoader.loadVideos(VideoLoader.this);
                // Clear and refill happen in one callback, so the list is empty only between these
                // two calls.
                VideoLoader.this.getVideos().clear();
                VideoLoader.this.getVideos().addAll((Collection) currentFiles);
            }

            @Override
            public void accept(Object tick) {
                onTick(((Number) tick).longValue());
            }
        });
        s_2.e(subscribe, "subscribe(...)");
        setDisposableLoop(subscribe);
    }

    public void stopRefresh() {
        // Requires a prior startPeriodicRefresh; otherwise the handle is unset.
        getDisposableLoop().e();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(ff.j_2 marker) {
            this();
        }
    }
}
