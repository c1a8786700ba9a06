package history;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;

import app.data.entity.ProgressInfo;

import java.util.List;

public final class ProgressRepository implements ProgressDataSource {

    private final ProgressDataSource dataSource;

    private ProgressInfo lastRemovedInfo;

    private ProgressInfo lastSavedInfo;

    public ProgressRepository(ProgressDataSource localDataSource) {
        Intrinsics.checkNotNullParameter(localDataSource, "localDataSource");
        this.dataSource = localDataSource;
    }

    @Override
    public Flowable<List<ProgressInfo>> observeProgress() {
        return this.dataSource.observeProgress();
    }

    @Override
    public void removeProgress(ProgressInfo progressInfo) {
        Intrinsics.checkNotNullParameter(progressInfo, "progressInfo");
        ProgressInfo lastRemoved = lastRemovedInfo;
        // An item whose hashCode equals the last removed one is skipped. Before any removal, the
        // comparison is against 0.
        if (progressInfo.hashCode() != (lastRemoved != null ? lastRemoved.hashCode() : 0)) {
            // This is recorded before removing, on the caller's thread, so an item counts as
            // removed even if removeProgress throws, and a repeat of it is skipped at once.
            lastRemovedInfo = progressInfo;
            Observable.create(emitter -> {
                this.dataSource.removeProgress(progressInfo);
            }).subscribeOn(Schedulers.io()).subscribe();
        }
    }

    @Override
    public void saveProgress(ProgressInfo progressInfo) {
        Intrinsics.checkNotNullParameter(progressInfo, "progressInfo");
        ProgressInfo lastSaved = lastSavedInfo;
        if (progressInfo.hashCode() != (lastSaved != null ? lastSaved.hashCode() : 0)) {
            // Same rule as removeProgress, but tracked separately from removed items.
            lastSavedInfo = progressInfo;
            Observable.create(emitter -> {
                this.dataSource.saveProgress(progressInfo);
            }).subscribeOn(Schedulers.io()).subscribe();
        }
    }
}
