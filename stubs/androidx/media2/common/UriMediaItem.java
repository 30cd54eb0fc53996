// Small stand-in for androidx.media2 (media2-common), which is not served here: a media item read
// from a Uri (a local file here).
package androidx.media2.common;

import android.net.Uri;

public class UriMediaItem extends MediaItem {
    private final Uri uri;

    UriMediaItem(Uri uri, MediaMetadata metadata, long startPosition, long endPosition) {
        super(metadata, startPosition, endPosition);
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }

    public static final class Builder {
        private final Uri uri;
        private MediaMetadata metadata;
        private long startPosition;
        private long endPosition = POSITION_UNKNOWN;

        public Builder(Uri uri) {
            this.uri = uri;
        }

        /** Where playback starts, in milliseconds. */
        public Builder setStartPosition(long position) {
            this.startPosition = Math.max(0, position);
            return this;
        }

        /** Where playback stops, in milliseconds; POSITION_UNKNOWN plays to the end. */
        public Builder setEndPosition(long position) {
            this.endPosition = position < 0 ? POSITION_UNKNOWN : position;
            return this;
        }

        public Builder setMetadata(MediaMetadata metadata) {
            this.metadata = metadata;
            return this;
        }

        public UriMediaItem build() {
            return new UriMediaItem(uri, metadata, startPosition, endPosition);
        }
    }
}
