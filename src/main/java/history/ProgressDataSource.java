package history;

import app.data.entity.ProgressInfo;

import io.reactivex.Flowable;

import java.util.List;

/**
 * ProgressRepository wraps one of these and drops saves whose hashCode repeats the last.
 */
public interface ProgressDataSource {

    void saveReport(ProgressInfo progressInfo);

    void saveCompletion(ProgressInfo progressInfo);

    Flowable<List<ProgressInfo>> observeProgress();
}
