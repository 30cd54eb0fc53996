/*
 * Keeps a table of chunks as parallel arrays of sizes, byte offsets, start times and durations in
 * microseconds, and answers seek queries against it. g finds a chunk index with indexForTimeUs and
 * returns a p43 point built from that chunk's time and offset, adding the next chunk's point when
 * one is needed. h returns the total duration, which is fixed at construction.
 */
package unnamed;

import java.util.Arrays;

public final class ChunkIndex implements n43 {
    public final int length;
    public final int[] sizes;
    public final long[] offsets;
    public final long[] timesUs;
    public final long[] durationsUs;

    /**
     * End time of the last chunk, which is its start plus its duration. With times {0, 1000} and
     * durations {1000, 500} this is 1000 + 500 = 1500. An empty table gives 0.
     */
    private final long totalDurationUs;

    /**
     * length is taken from sizes alone, so the other three arrays are read at indices up to
     * sizes.length - 1.
     */
    public ChunkIndex(int[] sizes, long[] offsets, long[] durationsUs, long[] timesUs) {
        this.sizes = sizes;
        this.offsets = offsets;
        this.durationsUs = durationsUs;
        this.timesUs = timesUs;
        this.length = sizes.length;
        if (this.length > 0) {
            this.totalDurationUs = this.durationsUs[this.length - 1] + this.timesUs[this.length - 1];
        } else {
            this.totalDurationUs = 0L;
        }
    }

    public int indexForTimeUs(long targetTimeUs) {
        return SortedArrays.floorIndex(this.timesUs, targetTimeUs, true, true);
    }

    @Override
    public boolean c() {
        return true;
    }

    @Override
    public n43.a g(long timeUs) {
        int index = this.indexForTimeUs(timeUs);
        p43 start = new p43(this.timesUs[index], this.offsets[index]);
        // One point is returned when start.a has reached timeUs or when this is the last chunk,
        // because no index + 1 entry exists in that case.
        if (start.a >= timeUs || index == this.length - 1) {
            return new n43.a(start);
        } else {
            p43 end = new p43(this.timesUs[index + 1], this.offsets[index + 1]);
            return new n43.a(start, end);
        }
    }

    @Override
    public long h() {
        return this.totalDurationUs;
    }

    @Override
    public String toString() {
        int length = this.length;
        String sizes = Arrays.toString(this.sizes);
        String offsets = Arrays.toString(this.offsets);
        String time = Arrays.toString(this.timesUs);
        String duration = Arrays.toString(this.durationsUs);
        return (new StringBuilder(71 + String.valueOf(sizes).length() + String.valueOf(offsets).length() + String.valueOf(time).length() + String.valueOf(duration).length())).append("ChunkIndex(length=").append(length).append(", sizes=").append(sizes).append(", offsets=").append(offsets).append(", timeUs=").append(time).append(", durationsUs=").append(duration).append(")").toString();
    }
}
