/*
 * Estimates a transport stream's duration from PCR values found near its two ends. readDuration is
 * called repeatedly as a small state machine: it handles the end of the input first, then the
 * start, and returns 1 with a target in seekPositionHolder whenever the input must be moved to a
 * different position first. Once both values exist their adjusted difference becomes durationUs. A
 * missing value or a non-positive pcrPid ends the scan with durationUs left at its unset sentinel.
 */
package unnamed;

import java.io.EOFException;

/**
 * Reads the duration from the start and end of transport stream data.
 */
/* package */ final class TsDurationReader {

  private final TimestampAdjuster timestampAdjuster;
  private final ParsableByteArray packetBuffer;

  /**
   * These flags record that an end was searched, even if no PCR turned up there, so each end is
   * searched once.
   */
  private boolean startScanned;
  private boolean endScanned;
  private boolean scanStarted;
  private long firstPts;
  private long lastPts;
  private long durationUs;

  /**
   * Creates a reader for extracting duration from TS stream data.
   */
  public TsDurationReader() {
    timestampAdjuster = new TimestampAdjuster(/* firstSampleTimestampUs= */ 0);
    // This sentinel means "no PCR found" for the timestamps; durationUs keeps it unless both ends
    // yield a value.
    firstPts = -9223372036854775807L;
    lastPts = -9223372036854775807L;
    durationUs = -9223372036854775807L;
    packetBuffer = new ParsableByteArray();
  }

  public boolean isStarted() {
    return scanStarted;
  }

  public long getDurationUs() {
    return durationUs;
  }

  public TimestampAdjuster getTimestampAdjuster() {
    return timestampAdjuster;
  }

  /** Marks reading as finished and clears the packet buffer. */
  private int skipInput(ExtractorInput input) {
    packetBuffer.reset(Util.f);
    scanStarted = true;
    input.resetPeekPosition();
    return 0;
  }

  /** Reads the first PCR timestamp from the start of the stream. */
  private int readFirstTimestamp(
      ExtractorInput input, PositionHolder seekPositionHolder, int pcrPid) throws EOFException {
    // bytesToSearch is capped at 112800.
    int bytesToSearch = (int) Math.min(112800L, input.b());
    // Returning 1 with position 0 asks the caller to move to the start and call readDuration
    // again.
    if (input.getPosition() != 0) {
      seekPositionHolder.a = 0;
      return 1;
    }
    packetBuffer.F(bytesToSearch);
    input.resetPeekPosition();
    input.j(packetBuffer.a, 0, bytesToSearch);
    firstPts = findFirstPcr(packetBuffer, pcrPid);
    startScanned = true;
    return 0;
  }

  private long findFirstPcr(ParsableByteArray packetBuffer, int pcrPid) {
    int startOfPacket = packetBuffer.c();
    int limit = packetBuffer.d();
    // Forward scan, so the first PCR for pcrPid in the buffer wins.
    for (int i = startOfPacket; i < limit; i++) {
      // 71 is the TS sync byte
      if (packetBuffer.a[i] == 71) {
        long pcr = TsUtil.readPcrFromPacket(packetBuffer, i, pcrPid);
        if (pcr != -9223372036854775807L) {
          return pcr;
        }
      }
    }
    return -9223372036854775807L;
  }

  /** Reads the last PCR timestamp from the end of the stream. */
  private int readLastTimestamp(
      ExtractorInput input, PositionHolder seekPositionHolder, int pcrPid) throws EOFException {
    long inputLength = input.b();
    int bytesToSearch = (int) Math.min(112800L, inputLength);
    // Example: with inputLength 1,000,000, bytesToSearch is 112800 and the search starts at
    // 887,200; with inputLength 50,000 it starts at 0.
    long searchStartPosition = inputLength - bytesToSearch;
    if (input.getPosition() != searchStartPosition) {
      seekPositionHolder.a = searchStartPosition;
      return 1;
    }
    packetBuffer.F(bytesToSearch);
    input.resetPeekPosition();
    input.j(packetBuffer.a, 0, bytesToSearch);
    lastPts = findLastPcr(packetBuffer, pcrPid);
    endScanned = true;
    return 0;
  }

  private long findLastPcr(ParsableByteArray packetBuffer, int pcrPid) {
    int startOfPacket = packetBuffer.c();
    int searchStart = packetBuffer.d() - 1;
    // Backward scan, so the PCR closest to the end of the buffer is taken.
    for (int i = searchStart; i >= startOfPacket; i--) {
      // 71 is the TS sync byte
      if (packetBuffer.a[i] == 71) {
        long pcr = TsUtil.readPcrFromPacket(packetBuffer, i, pcrPid);
        if (pcr != -9223372036854775807L) {
          return pcr;
        }
      }
    }
    return -9223372036854775807L;
  }

  public int readDuration(ExtractorInput input, PositionHolder seekPositionHolder, int pcrPid)
      throws EOFException {
    if (pcrPid <= 0) {
      return skipInput(input);
    }
    // The end is handled before the start; each step either asks for a seek or records its result
    // and returns 0.
    if (!endScanned) {
      return readLastTimestamp(input, seekPositionHolder, pcrPid);
    }
    if (lastPts == -9223372036854775807L) {
      return skipInput(input);
    }
    if (!startScanned) {
      return readFirstTimestamp(input, seekPositionHolder, pcrPid);
    }
    if (firstPts == -9223372036854775807L) {
      return skipInput(input);
    }
    // Both PCRs pass through the same timestampAdjuster.b before subtracting, so durationUs is the
    // adjusted last value minus the adjusted first.
    long timeUs = timestampAdjuster.b(firstPts);
    durationUs = timestampAdjuster.b(lastPts) - timeUs;
    return skipInput(input);
  }
}
