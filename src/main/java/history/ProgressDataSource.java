package history;

import app.data.entity.ProgressInfo;

import java.util.List;

/**
 * ProgressRepository wraps one of these and drops saves whose hashCode repeats the last.
 */
public interface ProgressDataSource {

    void saveReport(ProgressInfo progressInfo);

    void saveCompletion(ProgressInfo progressInfo);

    vd.d_2<List<ProgressInfo>> observeProgress();
}
