package unnamed;

import android.content.Context;

/**
 * Text size of the word cards (AppSettings.fontSize), in sp.
 */
public final class FontSizes {
    public static final FontSizes INSTANCE = new FontSizes();

    private FontSizes() {
    }

    /** 18 sp, or 22 sp on tablets (smallest width of 600 dp and more). */
    public final int getDefaultFontSize(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600 ? 22 : 18;
    }
}
