package app.videolist;

import java.io.File;
import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * A missing file reports 0 and compares equal to other missing files.
 */
public final class LastModifiedComparator implements Comparator<File> {
    @Override
    public final int compare(File first, File second) {
        return ComparisonsKt.compareValues(first.lastModified(), second.lastModified());
    }
}
