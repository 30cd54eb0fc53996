// Small stand-in for androidx.media2 (media2-common), which is not served here: the metadata of a
// media item, as string values under keys such as METADATA_KEY_MEDIA_ID.
package androidx.media2.common;

import android.os.Bundle;

public final class MediaMetadata {
    public static final String METADATA_KEY_MEDIA_ID = "android.media.metadata.MEDIA_ID";
    public static final String METADATA_KEY_TITLE = "android.media.metadata.TITLE";

    private final Bundle bundle;

    MediaMetadata(Bundle bundle) {
        this.bundle = bundle;
    }

    public boolean containsKey(String key) {
        return bundle.containsKey(key);
    }

    public String getString(String key) {
        CharSequence value = bundle.getCharSequence(key);
        return value != null ? value.toString() : null;
    }

    /** The item's id (METADATA_KEY_MEDIA_ID), or null. */
    public String getMediaId() {
        return getString(METADATA_KEY_MEDIA_ID);
    }

    public static final class Builder {
        private final Bundle bundle = new Bundle();

        public Builder putString(String key, String value) {
            bundle.putCharSequence(key, value);
            return this;
        }

        public MediaMetadata build() {
            return new MediaMetadata(new Bundle(bundle));
        }
    }
}
