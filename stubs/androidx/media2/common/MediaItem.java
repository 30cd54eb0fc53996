// Small stand-in for androidx.media2 (media2-common), which is not served here: something to
// play, optionally cut to a start and end position (in milliseconds), with its metadata.
package androidx.media2.common;

public class MediaItem {
    /** End position meaning "to the end of the media". */
    public static final long POSITION_UNKNOWN = Long.MAX_VALUE;

    private MediaMetadata metadata;
    private final long startPosition;
    private final long endPosition;

    MediaItem(MediaMetadata metadata, long startPosition, long endPosition) {
        this.metadata = metadata;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
    }

    public MediaMetadata getMetadata() {
        return metadata;
    }

    public void setMetadata(MediaMetadata metadata) {
        this.metadata = metadata;
    }

    public long getStartPosition() {
        return startPosition;
    }

    public long getEndPosition() {
        return endPosition;
    }

    /** The id in the metadata, or null. */
    public String getMediaId() {
        return metadata != null ? metadata.getMediaId() : null;
    }
}
