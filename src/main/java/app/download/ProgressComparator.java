package app.download;

import app.data.entity.ProgressInfo;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

/**
 * Orders entries by id, ascending. compareValues sorts null ids first.
 */
public final class ProgressComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues(((ProgressInfo) obj).getId(), ((ProgressInfo) obj2).getId());
    }
}
