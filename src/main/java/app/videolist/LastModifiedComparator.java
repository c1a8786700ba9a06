package app.videolist;

import java.io.File;
import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Elements must be File or the cast throws. A missing file reports 0 and compares equal to other
 * missing files.
 */
public final class LastModifiedComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((File) first).lastModified(), ((File) second).lastModified());
    }
}
