package unnamed;

import android.graphics.Typeface;

/**
 * The app-wide default typeface. Application.initFont sets it once at start-up from the bundled
 * font resource: FontConfig.Companion.getBuilder().setDefaultTypeface(font).apply(). Until then,
 * and when the font can't be loaded, getDefaultTypeface returns null and callers keep their own.
 */
public final class FontConfig {
    public static final Companion Companion = new Companion();

    private static volatile Typeface defaultTypeface;

    private FontConfig() {
    }

    public static Typeface getDefaultTypeface() {
        return defaultTypeface;
    }

    public static final class Companion {
        private Companion() {
        }

        /** A builder holding the current settings; apply() makes its settings current. */
        public final Builder getBuilder() {
            return new Builder(defaultTypeface);
        }
    }

    public static final class Builder {
        private Typeface typeface;

        Builder(Typeface typeface) {
            this.typeface = typeface;
        }

        public final Builder setDefaultTypeface(Typeface typeface) {
            this.typeface = typeface;
            return this;
        }

        public final void apply() {
            defaultTypeface = this.typeface;
        }
    }
}
