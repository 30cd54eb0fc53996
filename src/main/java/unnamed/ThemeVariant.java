/*
 * Closed set of five theme levels, each a nested subclass holding one style resource id and one
 * color resource id. Factory.forLevel maps an int to the matching subclass and creates a new
 * instance on every call. resolveColor turns the variant's color resource into a color value for
 * the given context. The constructors that take DefaultConstructorMarker only forward to the
 * private no-argument ones.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import android.content.Context;

public abstract class ThemeVariant {
    /**
     * Shared factory instance. The null marker argument is ignored by the forwarding constructor.
     */
    public static final Factory factory = new Factory(null);

    public static final class Factory {
        private Factory() {
        }

        // Unknown levels fall back to level 1.
        public final ThemeVariant forLevel(int i) {
            // For example, forLevel(5) reaches the last return, while forLevel(0) or forLevel(6)
            // stop at the i != 5 check.
            if (i == 2) {
                return new ThemeLevel2();
            }
            if (i == 3) {
                return new ThemeLevel3();
            }
            if (i == 4) {
                return new ThemeLevel4();
            }
            if (i != 5) {
                return new ThemeLevel1();
            }
            return new ThemeLevel5();
        }

        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public static final class ThemeLevel1 extends ThemeVariant {
        private final int level = 1;
        /**
         * Each level pairs one style id with one color id. The getters return them exactly as
         * stored, so a change to one level must update both fields in that class.
         */
        private final int styleRes = 2131952672;
        private final int colorRes = 2131100055;

        @Override
        public int getColorRes() {
            return this.colorRes;
        }

        @Override
        public int getStyleRes() {
            return this.styleRes;
        }
    }

    public static final class ThemeLevel2 extends ThemeVariant {
        private final int level = 2;
        private final int styleRes = 2131952669;
        private final int colorRes = 2131100052;

        @Override
        public int getColorRes() {
            return this.colorRes;
        }

        @Override
        public int getStyleRes() {
            return this.styleRes;
        }
    }

    public static final class ThemeLevel3 extends ThemeVariant {
        private final int level = 3;
        private final int styleRes = 2131952668;
        private final int colorRes = 2131100051;

        @Override
        public int getColorRes() {
            return this.colorRes;
        }

        @Override
        public int getStyleRes() {
            return this.styleRes;
        }
    }

    public static final class ThemeLevel4 extends ThemeVariant {
        private final int level = 4;
        private final int styleRes = 2131952670;
        private final int colorRes = 2131100053;

        @Override
        public int getColorRes() {
            return this.colorRes;
        }

        @Override
        public int getStyleRes() {
            return this.styleRes;
        }
    }

    public static final class ThemeLevel5 extends ThemeVariant {
        private final int level = 5;
        private final int styleRes = 2131952671;
        private final int colorRes = 2131100054;

        @Override
        public int getColorRes() {
            return this.colorRes;
        }

        @Override
        public int getStyleRes() {
            return this.styleRes;
        }
    }

    private ThemeVariant() {
    }

    /**
     * Subclasses return a color resource id, not a color; resolveColor turns it into a value.
     */
    public abstract int getColorRes();

    public abstract int getStyleRes();

    /**
     * Throws if context is null, before any resource lookup.
     */
    public final int resolveColor(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        return ContextExtensionsKt.getColorValue(context, getColorRes());
    }

    public ThemeVariant(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
