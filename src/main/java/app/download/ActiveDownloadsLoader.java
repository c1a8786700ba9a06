/*
 * Splits one snapshot of progress entries by status. Entries whose status is not 5 become the
 * single emission of a one-item Flowable. Entries with status 5 are removed from the repository
 * through the view model's static bridge. DownloadViewModel's poll applies this once per tick to
 * the first repository emission.
 */
package app.download;

import app.data.entity.ProgressInfo;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

import org.reactivestreams.Publisher;

final class ActiveDownloadsLoader implements Function {
    final DownloadViewModel viewModel;

    ActiveDownloadsLoader(DownloadViewModel downloadViewModel) {
        this.viewModel = downloadViewModel;
    }

    /**
     * Uses two separate passes over the same input, so active entries keep the order they arrived
     * in. An empty input still yields one empty list.
     */
    public final Publisher<? extends List<ProgressInfo>> loadActiveDownloads(List<ProgressInfo> it) {
        Intrinsics.checkNotNullParameter(it, "it");
        ArrayList<ProgressInfo> active = new ArrayList<>();
        for (ProgressInfo download : it) {
            if (download.getDownloadStatus() != 5) {
                active.add(download);
            }
        }
        // entries with status 5 are handed back to the view model instead of being shown
        ArrayList<ProgressInfo> finished = new ArrayList<>();
        for (ProgressInfo download : it) {
            if (download.getDownloadStatus() == 5) {
                finished.add(download);
            }
        }
        for (ProgressInfo download : finished) {
            DownloadViewModel.forwardProgress(this.viewModel, download);
        }
        // The removals above run right away when this method is called, before anything subscribes
        // to the returned publisher; take(1) caps the result at that single list.
        return Observable.just(active).toFlowable(BackpressureStrategy.LATEST).take(1L);
    }

    @Override
    public Object apply(Object obj) {
        return loadActiveDownloads((List) obj);
    }
}
