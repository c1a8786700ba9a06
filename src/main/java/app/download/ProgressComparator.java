/*
 * Orders progress entries by id through compareValues, which puts null ids first and otherwise
 * uses natural ordering.
 */
package app.download;

import app.data.entity.ProgressInfo;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class ProgressComparator implements Comparator<ProgressInfo> {
    @Override
    public final int compare(ProgressInfo first, ProgressInfo second) {
        return ComparisonsKt.compareValues(first.getId(), second.getId());
    }
}
