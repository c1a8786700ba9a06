package app.videolist;

import java.io.File;
import java.util.Comparator;

import ue.a_2;

/**
 * Elements must be File or the cast throws. A missing file reports 0 and compares equal to other
 * missing files.
 */
public final class LastModifiedComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return a_2.a(((File) first).lastModified(), ((File) second).lastModified());
    }
}
