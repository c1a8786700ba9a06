/*
 * Holds four per-segment lists (times, indexes, sizes and offsets) in a Serializable object. Each
 * setter clears its existing list and copies the argument in, so a list obtained from a getter
 * stays the same object and sees later updates. Passing that same list back to its setter empties
 * it, because clear runs before addAll.
 */
package app.media;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SegmentTable implements Serializable {

    private List<Long> segmentTimes = new ArrayList<>();
    private List<Integer> segmentIndexes = new ArrayList<>();
    private List<Long> segmentSizes = new ArrayList<>();
    private List<Long> segmentOffsets = new ArrayList<>();


    public List<Long> getSegmentTimes() {
        return segmentTimes;
    }

    public List<Integer> getSegmentIndexes() {
        return segmentIndexes;
    }


    public List<Long> getSegmentSizes() {
        return segmentSizes;
    }

    public void setSegmentTimes(List<Long> segmentTimes) {
        this.segmentTimes.clear();
        this.segmentTimes.addAll(segmentTimes);
    }

    public void setSegmentIndexes(List<Integer> segmentIndexes) {
        this.segmentIndexes.clear();
        this.segmentIndexes.addAll(segmentIndexes);
    }

    public void setSegmentSizes(List<Long> segmentSizes) {
        this.segmentSizes.clear();
        this.segmentSizes.addAll(segmentSizes);
    }

    public void setSegmentOffsets(List<Long> segmentOffsets) {
        this.segmentOffsets.clear();
        this.segmentOffsets.addAll(segmentOffsets);
    }
}
