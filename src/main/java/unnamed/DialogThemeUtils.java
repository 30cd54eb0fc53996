package unnamed;

import android.content.Context;

/**
 * Small helpers for picking a dialog theme from the context's theme.
 *
 * <p>
 * Theme resolution itself is delegated to {@link DialogBehavior}.
 * </p>
 */
public abstract class DialogThemeUtils
{
    //------------------------------------------------------------------------------------
    /**
     * Resolves the dialog theme id based on the current app theme.
     *
     * @param context used to check the app theme; must not be {@code null}
     * @param dialogBehavior behavior that resolves per-component theme ids; must not be {@code null}
     *
     * @return theme resource id
     */
    public static final int resolveTheme(final Context context, final DialogBehavior dialogBehavior)
    {
        NullChecks.checkNotNullParameter(context, "context");
        NullChecks.checkNotNullParameter(dialogBehavior, "dialogBehavior");

        // getThemeRes receives the inverse of isDarkTheme: true when the resolved primary text
        // color does not test as dark.
        return dialogBehavior.getThemeRes(!isDarkTheme(context));
    }

    //------------------------------------------------------------------------------------
    /**
     * Resolves {@code android.R.attr.textColorPrimary} from the context's theme and tests that color.
     *
     * @param context used to resolve the color; must not be {@code null}
     *
     * @return result of the color test
     */
    public static final boolean isDarkTheme(final Context context)
    {
        NullChecks.checkNotNullParameter(context, "context");
        ThemeResolver themeResolver = ThemeResolver.INSTANCE;
        // Resolves textColorPrimary against this context's theme and passes that color to the
        // isColorDark test, so the result follows the theme in effect for this context.
        return ThemeResolver.isColorDark$default(themeResolver, ThemeResolver.resolveColor$default(themeResolver, context, null, android.R.attr.textColorPrimary, null, 10, null), 0.0D, 1, null);
    }
}
