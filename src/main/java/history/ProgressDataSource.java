package history;

import app.data.entity.ProgressInfo;

import io.reactivex.Flowable;

import java.util.List;

/**
 * ProgressRepository wraps one of these and drops a save or removal whose hashCode repeats the last.
 */
public interface ProgressDataSource {

    void removeProgress(ProgressInfo progressInfo);

    void saveProgress(ProgressInfo progressInfo);

    Flowable<List<ProgressInfo>> observeProgress();
}
