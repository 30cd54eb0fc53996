/*
 * Keeps the chain of media period holders the player works through, linked by getNext:
 * playingPeriod at the head, readingPeriod at or after it, and loadingPeriod at the tail.
 * enqueueNextPeriod appends info obtained from getUpdatedPeriodInfo, the advance methods move the
 * front pointers, and removeAfter and clear cut the chain. Each info is derived from the current
 * timeline, repeat mode and shuffle flag. advancePlayback and the mode setters re-check queued
 * infos against them, drop periods that no longer follow, and return false when the reading period
 * was lost or has read past its new end.
 */
package unnamed;

import android.util.Pair;

import androidx.media2.exoplayer.external.source.MediaPeriod;
import androidx.media2.exoplayer.external.source.MediaSource;

final class MediaPeriodQueue {
    /**
     * Scratch objects the timeline fills on each lookup. A value read from them must be used or
     * copied into a local before the next lookup overwrites it, as resolveWindowSequenceNumber
     * does with windowIndex.
     */
    private final Timeline.Period tempPeriod;
    private final Timeline.Window tempWindow;
    /**
     * Head of the chain, the period being played; null when the queue is empty.
     */
    private MediaPeriodHolder playingPeriod;
    /**
     * Period the renderers read from. It lies at or after playingPeriod and falls back to
     * playingPeriod when removeAfter drops it.
     */
    private MediaPeriodHolder readingPeriod;
    /**
     * Tail of the chain, the holder the next period is appended to.
     */
    private MediaPeriodHolder loadingPeriod;
    /**
     * Number of holders in the chain, kept in step by enqueueNextPeriod, advancePlayingPeriod and
     * removeAfter; shouldLoadNextPeriod caps it at 100.
     */
    private int length;
    /**
     * Uid and window sequence number of the front period, remembered after the queue empties or is
     * cleared, so resolveWindowSequenceNumber can give the same window the same number;
     * enqueueNextPeriod resets the uid to null.
     */
    private Object oldFrontPeriodUid;
    private long oldFrontPeriodSequence;
    /**
     * Source of new window sequence numbers; each use post-increments it.
     */
    private long nextPeriodId;
    private int repeatMode;
    private boolean shuffleModeEnabled;
    /**
     * Starts as Timeline.EMPTY until setTimeline replaces it.
     */
    private Timeline timeline;

    public MediaPeriodQueue() {
        tempPeriod = new Timeline.Period();
        tempWindow = new Timeline.Window();
        timeline = Timeline.EMPTY;
    }

    /**
     * Walks from the head and keeps holders while each next holder belongs to the period the
     * timeline says comes next under the current repeat and shuffle settings, then drops the rest
     * with removeAfter. Example: in a queue A, B where a new repeat mode makes C follow A, A is
     * kept and B is released. Returns true for an empty queue or when the reading period survives.
     */
    private boolean updateQueuedPeriods() {
        MediaPeriodHolder front = playingPeriod;
        if (front == null) {
            // Queue is already empty.
            return true;
        }
        int frontPeriodIndex = timeline.getIndexOfPeriod(front.uid);
        while (true) {
            frontPeriodIndex =
                    timeline.getNextPeriodIndex(frontPeriodIndex, tempPeriod, tempWindow, repeatMode, shuffleModeEnabled);
            // Skips over holders inside the same timeline period, such as ads and content pieces,
            // to the one marked last in that period.
            while (front.getNext() != null && !front.info.isLastInTimelinePeriod) {
                front = front.getNext();
            }
            MediaPeriodHolder next = front.getNext();
            // Stops at the first break: no next period in the timeline, no next holder, or a next
            // holder from a different period.
            if (frontPeriodIndex == -1 || next == null || timeline.getIndexOfPeriod(next.uid) != frontPeriodIndex) {
                break;
            }
            front = next;
        }
        // Drop the periods that no longer follow and refresh the info of the last kept period.
        boolean readingAndInfoRemoved = removeAfter(front);
        front.info = updatePeriodInfo(front.info);
        // False tells the caller the reading period was removed and reset to the playing period.
        return !readingAndInfoRemoved;
    }

    /**
     * Returns whether {@code time1} is unset or equal to {@code time2}.
     */
    private boolean isTimeUnsetOrEqual(long time1, long time2) {
        return time1 == -9223372036854775807L || time1 == time2;
    }

    /** Returns whether two {@link MediaPeriodInfo}s have the same start position and id. */
    private boolean isSameMediaPeriod(MediaPeriodInfo info1, MediaPeriodInfo info2) {
        return info1.startPositionUs == info2.startPositionUs && info1.id.equals(info2.id);
    }

    /**
     * Info for the first period of an empty queue, built from the playback info's period id and
     * positions.
     */
    private MediaPeriodInfo getStartPeriodInfo(
            PlaybackInfo playbackInfo) {
        return getMediaPeriodInfo(
                playbackInfo.periodId, playbackInfo.contentPositionUs, playbackInfo.startPositionUs);
    }

    /**
     * Works out the info of what follows this holder, or null when it cannot be known yet. If the
     * holder ends its timeline period, that is the next period. If the holder is an ad, it is the
     * next ad or the content after the group. If the holder is content, it is the ad group at its
     * end.
     */
    private MediaPeriodInfo getFollowingPeriodInfo(
            MediaPeriodHolder mediaPeriodHolder, long rendererPositionUs) {
        MediaPeriodInfo info = mediaPeriodHolder.info;
        // How far loading is ahead of playback, in renderer time. For example, offset 0, duration
        // 10_000_000 and renderer position 4_000_000 give 6_000_000 us, which is passed as the
        // projection when a default position is resolved.
        long bufferedDurationUs = mediaPeriodHolder.getRendererOffset() + info.durationUs - rendererPositionUs;
        if (info.isLastInTimelinePeriod) {
            int currentPeriodIndex = timeline.getIndexOfPeriod(info.id.periodUid);
            int nextPeriodIndex =
                    timeline.getNextPeriodIndex(currentPeriodIndex, tempPeriod, tempWindow, repeatMode, shuffleModeEnabled);
            if (nextPeriodIndex == -1) {
                // We can't create a next period yet.
                return null;
            }
            // setIds true makes the timeline fill tempPeriod.uid, which the next line reads.
            int nextWindowIndex = timeline.getPeriodWithIds(nextPeriodIndex, tempPeriod, true).windowIndex;
            Object nextPeriodUid = tempPeriod.uid;
            // Within the same window the next period starts at 0 and keeps the current window
            // sequence number.
            long startPositionUs = 0;
            long contentPositionUs = 0;
            long windowSequenceNumber = info.id.windowSequenceNumber;
            // The next period starts a new window: resolve the window's default position.
            if (timeline.getWindow(nextWindowIndex, tempWindow).firstPeriodIndex == nextPeriodIndex) {
                Pair<Object, Long> defaultPositionUs =
                        timeline.getPeriodPosition(
                                tempWindow, tempPeriod, nextWindowIndex, -9223372036854775807L,
                                Math.max(0, bufferedDurationUs));
                if (defaultPositionUs == null) {
                    return null;
                }
                nextPeriodUid = defaultPositionUs.first;
                startPositionUs = defaultPositionUs.second;
                MediaPeriodHolder nextMediaPeriodHolder = mediaPeriodHolder.getNext();
                // Reuses the sequence number of a holder already queued for this period so its id
                // still matches; otherwise a new one is issued.
                if (nextMediaPeriodHolder != null && nextMediaPeriodHolder.uid.equals(nextPeriodUid)) {
                    windowSequenceNumber = nextMediaPeriodHolder.info.id.windowSequenceNumber;
                } else {
                    windowSequenceNumber = nextPeriodId++;
                }
                // A new window has no content position yet.
                contentPositionUs = -9223372036854775807L;
            }
            return getMediaPeriodInfo(
                    resolveMediaPeriodIdForPosition(nextPeriodUid, startPositionUs, windowSequenceNumber),
                    contentPositionUs,
                    startPositionUs);
        } else {
            MediaSource.MediaPeriodId currentPeriodId = info.id;
            // Loads the current period into tempPeriod for the ad queries below.
            timeline.getPeriodByUid(currentPeriodId.periodUid, tempPeriod);
            if (currentPeriodId.isAd()) {
                int adGroupIndex = currentPeriodId.adGroupIndex;
                int adCountInCurrentAdGroup = tempPeriod.getAdCountInAdGroup(adGroupIndex);
                // -1 means this group's ad count is not known yet, so nothing can follow yet.
                if (adCountInCurrentAdGroup == -1) {
                    return null;
                }
                int nextAdIndexInAdGroup =
                        tempPeriod.getNextAdIndexToPlay(adGroupIndex, currentPeriodId.adIndexInAdGroup);
                // Ads remain in the group: the next one is played if available; otherwise null is
                // returned until it is.
                if (nextAdIndexInAdGroup < adCountInCurrentAdGroup) {
                    return tempPeriod.isAdAvailable(adGroupIndex, nextAdIndexInAdGroup)
                            ? getPeriodInfoForAd(
                            currentPeriodId.periodUid, adGroupIndex, nextAdIndexInAdGroup,
                            info.contentPositionUs, currentPeriodId.windowSequenceNumber)
                            : null;
                } else {
                    // The ad group is finished, so content resumes at the content position the ad
                    // carried.
                    long startPositionUs = info.contentPositionUs;
                    if (startPositionUs == -9223372036854775807L) {
                        // No content position is known: use the default position of the current window.
                        Pair<Object, Long> defaultPositionUs =
                                timeline.getPeriodPosition(
                                        tempWindow, tempPeriod, tempPeriod.windowIndex, -9223372036854775807L,
                                        Math.max(0, bufferedDurationUs));
                        if (defaultPositionUs == null) {
                            return null;
                        }
                        startPositionUs = defaultPositionUs.second;
                    }
                    return getPeriodInfoForContent(
                            currentPeriodId.periodUid, startPositionUs, currentPeriodId.windowSequenceNumber);
                }
            } else {
                // Content that is not last in its period ends at an ad group, and the group found
                // at the end position plays next; if none is found, content continues from
                // durationUs.
                int nextAdGroupIndex = tempPeriod.getAdGroupIndexForPositionUs(info.endPositionUs);
                if (nextAdGroupIndex == -1) {
                    return getPeriodInfoForContent(
                            currentPeriodId.periodUid, info.durationUs, currentPeriodId.windowSequenceNumber);
                } else {
                    // The group starts from its first ad to play, and content resumes at
                    // durationUs after it.
                    int nextAdIndexInAdGroup = tempPeriod.getFirstAdIndexToPlay(nextAdGroupIndex);
                    return tempPeriod.isAdAvailable(nextAdGroupIndex, nextAdIndexInAdGroup)
                            ? getPeriodInfoForAd(
                            currentPeriodId.periodUid, nextAdGroupIndex, nextAdIndexInAdGroup,
                            info.durationUs, currentPeriodId.windowSequenceNumber)
                            : null;
                }
            }
        }
    }

    /**
     * Returns null for an ad the period does not have available yet. The getPeriodByUid call also
     * loads tempPeriod, which getPeriodInfoForContent relies on.
     */
    private MediaPeriodInfo getMediaPeriodInfo(MediaSource.MediaPeriodId id, long contentPositionUs,
                                                    long startPositionUs) {
        timeline.getPeriodByUid(id.periodUid, tempPeriod);
        if (id.isAd()) {
            if (!tempPeriod.isAdAvailable(id.adGroupIndex, id.adIndexInAdGroup)) {
                return null;
            }
            return getPeriodInfoForAd(
                    id.periodUid, id.adGroupIndex, id.adIndexInAdGroup, contentPositionUs, id.windowSequenceNumber);
        } else {
            return getPeriodInfoForContent(id.periodUid, startPositionUs, id.windowSequenceNumber);
        }
    }

    /**
     * An ad is never marked last in its period or window, since content follows it. Its end
     * position is unset and its duration comes from the period's ad data.
     */
    private MediaPeriodInfo getPeriodInfoForAd(
            Object periodUid, int adGroupIndex, int adIndexInAdGroup, long contentPositionUs,
            long windowSequenceNumber) {
        MediaSource.MediaPeriodId id = new MediaSource.MediaPeriodId(periodUid, adGroupIndex, adIndexInAdGroup,
                windowSequenceNumber);
        long durationUs = timeline.getPeriodByUid(id.periodUid, tempPeriod)
                .getAdDurationUs(id.adGroupIndex, id.adIndexInAdGroup);
        // Only the first ad to play in a group starts at the stored ad resume position; any other
        // ad starts at 0.
        long startPositionUs = adIndexInAdGroup == tempPeriod.getFirstAdIndexToPlay(adGroupIndex)
                ? tempPeriod.getAdResumePositionUs() : 0;
        return new MediaPeriodInfo(
                id,
                startPositionUs,
                contentPositionUs,
                -9223372036854775807L,
                durationUs,
                /* isLastInPeriod= */ false,
                /* isLastInWindow= */ false);
    }

    /**
     * Reads ad groups from tempPeriod without loading it, so the caller must already have the
     * period for periodUid in tempPeriod. isLastInWindow reloads that same period by index before
     * getAdGroupTimeUs reads it.
     */
    private MediaPeriodInfo getPeriodInfoForContent(
            Object periodUid, long startPositionUs,
            long windowSequenceNumber) {
        int nextAdGroupIndex = tempPeriod.getAdGroupIndexAfterPositionUs(startPositionUs);
        MediaSource.MediaPeriodId id = new MediaSource.MediaPeriodId(periodUid, windowSequenceNumber, nextAdGroupIndex);
        boolean isLastInPeriod = isLastInPeriod(id);
        boolean isLastInWindow = isLastInWindow(id, isLastInPeriod);
        // The piece ends at the next ad group's time, and durationUs is that end position within
        // the period, not end minus start. Start 10_000_000 with a group at 30_000_000 gives
        // 30_000_000. With no group, or an end that is unset or Long.MIN_VALUE, the period
        // duration is used.
        long endPositionUs =
                nextAdGroupIndex != -1
                        ? tempPeriod.getAdGroupTimeUs(nextAdGroupIndex)
                        : -9223372036854775807L;
        long durationUs =
                endPositionUs == -9223372036854775807L || endPositionUs == Long.MIN_VALUE
                        ? tempPeriod.durationUs
                        : endPositionUs;
        return new MediaPeriodInfo(
                id, startPositionUs, -9223372036854775807L, endPositionUs, durationUs, isLastInPeriod, isLastInWindow);
    }

    /**
     * Content with no later ad group is the last media period in its period; an ad never is.
     */
    private boolean isLastInPeriod(MediaSource.MediaPeriodId id) {
        return !id.isAd() && id.nextAdGroupIndex == -1;
    }

    /**
     * True only for a non-dynamic window, a period the timeline treats as last under the current
     * repeat and shuffle settings, and a media period that is last in its period.
     */
    private boolean isLastInWindow(MediaSource.MediaPeriodId id, boolean isLastMediaPeriodInPeriod) {
        int periodIndex = timeline.getIndexOfPeriod(id.periodUid);
        int windowIndex =
                timeline.getPeriod(periodIndex, tempPeriod).windowIndex;
        return !timeline.getWindow(windowIndex, tempWindow).isDynamic
                && timeline.isLastPeriod(
                periodIndex, tempPeriod, tempWindow, repeatMode, shuffleModeEnabled)
                && isLastMediaPeriodInPeriod;
    }

    /**
     * If the period has an ad group for positionUs, the id points to that group's first ad to
     * play. Otherwise it is a content id carrying the next ad group after the position, or -1 when
     * there is none.
     */
    private MediaSource.MediaPeriodId resolveMediaPeriodIdForPosition(
            Object periodUid, long positionUs, long windowSequenceNumber) {
        timeline.getPeriodByUid(periodUid, tempPeriod);
        int adGroupIndex = tempPeriod.getAdGroupIndexForPositionUs(positionUs);
        if (adGroupIndex == -1) {
            int nextAdGroupIndex = tempPeriod.getAdGroupIndexAfterPositionUs(positionUs);

            return new MediaSource.MediaPeriodId(periodUid, windowSequenceNumber, nextAdGroupIndex);
        } else {
            int adIndexInAdGroup = tempPeriod.getFirstAdIndexToPlay(adGroupIndex);
            return new MediaSource.MediaPeriodId(periodUid, adGroupIndex, adIndexInAdGroup, windowSequenceNumber);
        }
    }

    /**
     * Chooses the sequence number so periods of one window share it. It tries, in order, the
     * remembered old front if it is in the same window, a queued holder with the same uid, and any
     * queued holder in the same window; only then does it issue a new number.
     */
    private long resolveWindowSequenceNumber(Object periodUid) {
        // Kept in a local because the calls below overwrite tempPeriod.
        int windowIndex = timeline.getPeriodByUid(periodUid, tempPeriod).windowIndex;
        if (oldFrontPeriodUid != null) {
            int oldFrontPeriodIndex = timeline.getIndexOfPeriod(oldFrontPeriodUid);
            if (oldFrontPeriodIndex != -1) {
                int oldFrontWindowIndex = timeline.getPeriod(oldFrontPeriodIndex, tempPeriod).windowIndex;
                if (oldFrontWindowIndex == windowIndex) {
                    return oldFrontPeriodSequence;
                }
            }
        }
        // Try to match a predefined sequence number within the existing queue.
        MediaPeriodHolder mediaPeriodHolder = playingPeriod;
        while (mediaPeriodHolder != null) {
            if (mediaPeriodHolder.uid.equals(periodUid)) {
                return mediaPeriodHolder.info.id.windowSequenceNumber;
            }
            mediaPeriodHolder = mediaPeriodHolder.getNext();
        }
        mediaPeriodHolder = playingPeriod;
        while (mediaPeriodHolder != null) {
            int indexOfHolderInTimeline = timeline.getIndexOfPeriod(mediaPeriodHolder.uid);
            if (indexOfHolderInTimeline != -1) {
                int holderWindowIndex = timeline.getPeriod(indexOfHolderInTimeline, tempPeriod).windowIndex;
                if (holderWindowIndex == windowIndex) {
                    return mediaPeriodHolder.info.id.windowSequenceNumber;
                }
            }
            mediaPeriodHolder = mediaPeriodHolder.getNext();
        }
        // Predefined sequence number not available. We need to create a new one.
        return nextPeriodId++;
    }

    /**
     * Refreshes every queued info against the current timeline. Returns false when the reading
     * period was dropped, or when it was shortened and readingPositionUs is Long.MIN_VALUE or at
     * or past its new end in renderer time; returns true otherwise.
     */
    public boolean advancePlayback(long rendererPositionUs, long readingPositionUs) {
        // Refresh the info of every queued period, stopping at the first one that no longer fits.
        MediaPeriodHolder prev = null;
        MediaPeriodHolder front = playingPeriod;
        while (front != null) {
            MediaPeriodInfo frontPeriodInfo = front.info;
            MediaPeriodInfo newFrontPeriodInfo;
            if (prev == null) {
                // The playing period keeps its id; only its timeline-dependent fields are refreshed.
                newFrontPeriodInfo = updatePeriodInfo(frontPeriodInfo);
            } else {
                newFrontPeriodInfo = getFollowingPeriodInfo(prev, rendererPositionUs);
                // A following period stays only if the timeline still yields an info with the same
                // id and start position.
                if (newFrontPeriodInfo == null || !isSameMediaPeriod(frontPeriodInfo, newFrontPeriodInfo)) {
                    // The period can no longer be played: drop it and all following periods.
                    return !removeAfter(prev);
                }
            }

            // Keep the content position of the existing info.
            front.info =
                    newFrontPeriodInfo.copyWithContentPositionUs(frontPeriodInfo.contentPositionUs);
            // A duration that was unset before, or is unchanged, does not count as a change.
            if (!isTimeUnsetOrEqual(frontPeriodInfo.durationUs, newFrontPeriodInfo.durationUs)) {
                // An unset new duration maps to Long.MAX_VALUE, so no reading position can be past
                // it.
                long newEndPositionUs =
                        newFrontPeriodInfo.durationUs == -9223372036854775807L
                                ? Long.MAX_VALUE
                                : front.toRendererTime(newFrontPeriodInfo.durationUs);
                boolean isReadingPeriod = front == readingPeriod;
                // The duration changed: drop the following periods.
                return !removeAfter(front)
                        && !(isReadingPeriod
                        && (readingPositionUs == Long.MIN_VALUE || readingPositionUs >= newEndPositionUs));
            }

            prev = front;
            front = front.getNext();
        }
        // No more periods to play.
        return true;
    }

    /**
     * Applies the mode and re-checks the queue; the return value is that of updateQueuedPeriods.
     */
    public boolean setRepeatMode(int repeatMode) {
        this.repeatMode = repeatMode;
        return updateQueuedPeriods();
    }

    public boolean setShuffleModeEnabled(boolean shuffleModeEnabled) {
        this.shuffleModeEnabled = shuffleModeEnabled;
        return updateQueuedPeriods();
    }

    /**
     * Releases the head and returns its successor as the new head, or null once the queue empties.
     * If the head was also the reading period, reading moves on with it.
     */
    public MediaPeriodHolder advancePlayingPeriod() {
        if (playingPeriod == null) {
            return null;
        }
        if (playingPeriod == readingPeriod) {
            readingPeriod = playingPeriod.getNext();
        }
        playingPeriod.release();
        length--;
        // The queue is now empty, so the released head's uid and sequence number are remembered
        // for resolveWindowSequenceNumber; this must read playingPeriod before it is replaced
        // below.
        if (length == 0) {
            loadingPeriod = null;
            oldFrontPeriodUid = playingPeriod.uid;
            oldFrontPeriodSequence = playingPeriod.info.id.windowSequenceNumber;
        }
        playingPeriod = playingPeriod.getNext();
        return playingPeriod;
    }

    public MediaPeriodHolder advanceReadingPeriod() {
        // Fails unless the reading period has a successor to move to.
        Assertions.checkState(readingPeriod != null && readingPeriod.getNext() != null);
        readingPeriod = readingPeriod.getNext();
        return readingPeriod;
    }

    /**
     * Releases every holder and empties the queue. The front's sequence number is always kept, but
     * its uid only when keepFrontPeriodUid is true, and resolveWindowSequenceNumber only uses the
     * pair when the uid is set.
     */
    public void clear(boolean keepFrontPeriodUid) {
        MediaPeriodHolder front = playingPeriod;
        if (front != null) {
            oldFrontPeriodUid = keepFrontPeriodUid ? front.uid : null;
            oldFrontPeriodSequence = front.info.id.windowSequenceNumber;
            removeAfter(front);
            front.release();
        } else if (!keepFrontPeriodUid) {
            oldFrontPeriodUid = null;
        }
        playingPeriod = null;
        loadingPeriod = null;
        readingPeriod = null;
        length = 0;
    }

    /**
     * Appends a holder for info at the tail; the first holder becomes the playing, reading and
     * loading period at once.
     */
    public MediaPeriodHolder enqueueNextPeriod(
            RendererCapabilities[] rendererCapabilities,
            TrackSelector trackSelector,
            Allocator allocator,
            MediaSource mediaSource,
            MediaPeriodInfo info,
            TrackSelectionState trackSelectorResult) {
        long rendererPositionOffsetUs;
        if (loadingPeriod == null) {
            // For the first period the offset is 0, or the content position for an ad that has
            // one.
            rendererPositionOffsetUs =
                    info.id.isAd() && info.contentPositionUs != -9223372036854775807L ? info.contentPositionUs : 0;
        } else {
            // Lines up the new period's start with the previous period's end in renderer time.
            // Offset 1_000_000, duration 5_000_000 and new start 2_000_000 give 4_000_000, so
            // renderer time 6_000_000 is position 2_000_000 of the new period.
            rendererPositionOffsetUs = loadingPeriod.getRendererOffset() + loadingPeriod.info.durationUs
                    - info.startPositionUs;
        }
        MediaPeriodHolder newPeriod =
                new MediaPeriodHolder(
                        rendererCapabilities,
                        rendererPositionOffsetUs,
                        trackSelector,
                        allocator,
                        mediaSource,
                        info,
                        trackSelectorResult);
        if (loadingPeriod != null) {
            loadingPeriod.setNext(newPeriod);
        } else {
            playingPeriod = newPeriod;
            readingPeriod = newPeriod;
        }
        // With a real front queued, the remembered old front is no longer consulted.
        oldFrontPeriodUid = null;
        loadingPeriod = newPeriod;
        length++;
        return newPeriod;
    }

    public MediaPeriodHolder getLoadingPeriod() {
        return loadingPeriod;
    }


    /**
     * Info for the next period to enqueue: the starting period when the queue is empty, otherwise
     * what follows the loading period, which may be null.
     */
    public MediaPeriodInfo getUpdatedPeriodInfo(long rendererPositionUs, PlaybackInfo playbackInfo) {
        return loadingPeriod == null
                ? getStartPeriodInfo(playbackInfo)
                : getFollowingPeriodInfo(loadingPeriod, rendererPositionUs);
    }

    public MediaPeriodHolder getPlayingPeriod() {
        return playingPeriod;
    }

    public MediaPeriodHolder getReadingPeriod() {
        return readingPeriod;
    }


    /**
     * Recomputes the duration and both last flags from the current timeline, keeping the id and
     * positions. An ad takes its ad duration; content takes its end position, or the period
     * duration when the end is unset or Long.MIN_VALUE.
     */
    public MediaPeriodInfo updatePeriodInfo(MediaPeriodInfo info) {
        MediaSource.MediaPeriodId mediaPeriodId = info.id;
        boolean isLastInPeriod = isLastInPeriod(mediaPeriodId);
        boolean isLastInWindow = isLastInWindow(mediaPeriodId, isLastInPeriod);
        timeline.getPeriodByUid(info.id.periodUid, tempPeriod);
        long durationUs =
                mediaPeriodId.isAd()
                        ? tempPeriod.getAdDurationUs(mediaPeriodId.adGroupIndex, mediaPeriodId.adIndexInAdGroup)
                        : (info.endPositionUs == -9223372036854775807L || info.endPositionUs == Long.MIN_VALUE
                        ? tempPeriod.getDurationUs()
                        : info.endPositionUs);
        return new MediaPeriodInfo(
                mediaPeriodId,
                info.startPositionUs,
                info.contentPositionUs,
                info.endPositionUs,
                durationUs,
                isLastInPeriod,
                isLastInWindow);
    }

    public boolean isLoadingMediaPeriod(MediaPeriod mediaPeriod) {
        return loadingPeriod != null && loadingPeriod.mediaPeriod == mediaPeriod;
    }

    public void reevaluateBuffer(long rendererPositionUs) {
        if (loadingPeriod != null) {
            loadingPeriod.reevaluateBuffer(rendererPositionUs);
        }
    }

    /**
     * True for an empty queue. Otherwise the loading period must not be final, must be fully
     * buffered and must have a known duration, and the queue must hold fewer than 100 periods.
     */
    public boolean shouldLoadNextPeriod() {
        return loadingPeriod == null
                || (!loadingPeriod.info.isFinal
                && loadingPeriod.isFullyBuffered()
                && loadingPeriod.info.durationUs != -9223372036854775807L
                && length < 100);
    }


    /**
     * Makes the given holder the tail and releases every holder after it. If the reading period
     * was among them, reading falls back to the playing period and true is returned. The holder
     * must be non-null and part of this queue.
     */
    public boolean removeAfter(MediaPeriodHolder mediaPeriodHolder) {
        Assertions.checkState(mediaPeriodHolder != null);
        boolean removedReading = false;
        loadingPeriod = mediaPeriodHolder;
        while (mediaPeriodHolder.getNext() != null) {
            mediaPeriodHolder = mediaPeriodHolder.getNext();
            if (mediaPeriodHolder == readingPeriod) {
                readingPeriod = playingPeriod;
                removedReading = true;
            }
            mediaPeriodHolder.release();
            length--;
        }
        loadingPeriod.setNext(null);
        return removedReading;
    }

    public MediaSource.MediaPeriodId resolveMediaPeriodId(
            Object periodUid, long positionUs) {
        // The sequence number is resolved first so the id matches queued holders of the same
        // window.
        long windowSequenceNumber = resolveWindowSequenceNumber(periodUid);
        return resolveMediaPeriodIdForPosition(periodUid, positionUs, windowSequenceNumber);
    }

    /**
     * Only swaps the timeline; queued infos stay unchanged until advancePlayback or a mode setter
     * re-checks them.
     */
    public void setTimeline(Timeline timeline) {
        this.timeline = timeline;
    }
}
