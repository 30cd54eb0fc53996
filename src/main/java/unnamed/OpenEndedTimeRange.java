/*
 * Time range built from a TimeRangeSource's rate and size that reports no end and converts times
 * through the inherited toTime.
 */
package unnamed;

final class OpenEndedTimeRange extends TimeRange implements TimeRangeListener {

  public OpenEndedTimeRange(long timeCreated, long timeDue, TimeRangeSource root) {
    super(timeCreated, timeDue, root.rate, root.size);
  }

  // open-ended: no end is known
  @Override
  public long getEnd() {
    return -1;
  }

  @Override
  public long getTime(long time) {
    return toTime(time);
  }

}
