package history;

import ff.s_2;

import app.data.entity.ProgressInfo;

import java.util.List;

public final class ProgressRepository implements ProgressDataSource {

    private final ProgressDataSource dataSource;

    private ProgressInfo lastReportedInfo;

    private ProgressInfo lastCompletedInfo;

    public ProgressRepository(ProgressDataSource localDataSource) {
        s_2.f(localDataSource, "localDataSource");
        this.dataSource = localDataSource;
    }

    @Override // history.ProgressDataSource
    public vd.d_2<List<ProgressInfo>> observeProgress() {
        return this.dataSource.observeProgress();
    }

    @Override // history.ProgressDataSource
    public void saveReport(ProgressInfo progressInfo) {
        s_2.f(progressInfo, "progressInfo");
        ProgressInfo lastReported = lastReportedInfo;
        // An item whose hashCode equals the last saved one is skipped. Before any save, the
        // comparison is against 0.
        if (progressInfo.hashCode() != (lastReported != null ? lastReported.hashCode() : 0)) {
            vd.k_2.h(emitter -> {
                // This is recorded before saving, so an item counts as reported even if saveReport
                // throws.
                lastReportedInfo = progressInfo;
                this.dataSource.saveReport(progressInfo);
            }).J(oe.a_2.d()).E();
        }
    }

    @Override // history.ProgressDataSource
    public void saveCompletion(ProgressInfo progressInfo) {
        s_2.f(progressInfo, "progressInfo");
        ProgressInfo lastCompleted = lastCompletedInfo;
        if (progressInfo.hashCode() != (lastCompleted != null ? lastCompleted.hashCode() : 0)) {
            vd.k_2.h(emitter -> {
                // Same rule as saveReport, but tracked separately from reported items.
                lastCompletedInfo = progressInfo;
                this.dataSource.saveCompletion(progressInfo);
            }).J(oe.a_2.d()).E();
        }
    }
}
