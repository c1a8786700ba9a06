package history;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;

import app.data.entity.ProgressInfo;

import java.util.List;

public final class ProgressRepository implements ProgressDataSource {

    private final ProgressDataSource dataSource;

    private ProgressInfo lastReportedInfo;

    private ProgressInfo lastCompletedInfo;

    public ProgressRepository(ProgressDataSource localDataSource) {
        Intrinsics.checkNotNullParameter(localDataSource, "localDataSource");
        this.dataSource = localDataSource;
    }

    @Override
    public Flowable<List<ProgressInfo>> observeProgress() {
        return this.dataSource.observeProgress();
    }

    @Override
    public void saveReport(ProgressInfo progressInfo) {
        Intrinsics.checkNotNullParameter(progressInfo, "progressInfo");
        ProgressInfo lastReported = lastReportedInfo;
        // An item whose hashCode equals the last saved one is skipped. Before any save, the
        // comparison is against 0.
        if (progressInfo.hashCode() != (lastReported != null ? lastReported.hashCode() : 0)) {
            // This is recorded before saving, on the caller's thread, so an item counts as
            // reported even if saveReport throws, and a repeat of it is skipped at once.
            lastReportedInfo = progressInfo;
            Observable.create(emitter -> {
                this.dataSource.saveReport(progressInfo);
            }).subscribeOn(Schedulers.io()).subscribe();
        }
    }

    @Override
    public void saveCompletion(ProgressInfo progressInfo) {
        Intrinsics.checkNotNullParameter(progressInfo, "progressInfo");
        ProgressInfo lastCompleted = lastCompletedInfo;
        if (progressInfo.hashCode() != (lastCompleted != null ? lastCompleted.hashCode() : 0)) {
            // Same rule as saveReport, but tracked separately from reported items.
            lastCompletedInfo = progressInfo;
            Observable.create(emitter -> {
                this.dataSource.saveCompletion(progressInfo);
            }).subscribeOn(Schedulers.io()).subscribe();
        }
    }
}
