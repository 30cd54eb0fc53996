/*
 * Turns multi-line text into a Spannable for display. formatLines passes the body to
 * buildSpannable, which emits each line followed by its matching translation line in a separate
 * colour. When the text-to-speech option covers extra content, each line is also tinted and made
 * tappable, and a tap reports the line's text to onLineClicked. The result then goes through
 * textClickHelper if a translator is configured, while highlightWords separately wraps listed
 * words in <b> tags. Colours come from a weakly held Context set by setContextRef, with fixed
 * fallbacks while none is available.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.dordario.ev.util.preferences.AppPreferences;
import com.dordario.ev.view.unit.fragment.word.viewUpdater.model.WordSections;
import com.dordario.ev.util.preferences.AppSettings;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

public final class ClickableLineFormatter {
    private final TextClickHelper textClickHelper;
    private final Function1 onLineClicked;
    /**
     * Starts as an empty reference, so colours fall back until setContextRef supplies a Context;
     * the weak reference does not keep that Context alive.
     */
    private WeakReference contextRef;

    public ClickableLineFormatter(TextClickHelper textClickHelper, Function1 onLineClicked) {
        Intrinsics.checkNotNullParameter(textClickHelper, "clickableWordsSpanMaker");
        Intrinsics.checkNotNullParameter(onLineClicked, "onLineClicked");
        this.textClickHelper = textClickHelper;
        this.onLineClicked = onLineClicked;
        this.contextRef = new WeakReference((Context) null);
    }

    private final SpannableStringBuilder buildSpannable(String body, String translation) {
        int translationColor;
        try {
            SpannableStringBuilder out = new SpannableStringBuilder();
            // Kotlin's Regex.split with limit 0 keeps empty pieces, so "a\n\nb" yields three
            // lines, one of them blank.
            List<String> lines = new kotlin.text.Regex("\n").split(body, 0);
            Context ctx = (Context) this.contextRef.get();
            if (ctx != null) {
                Intrinsics.checkNotNull(ctx);
                // Resolved once per call from a colour resource; a fixed colour is used when no
                // Context is available.
                translationColor = ContextExtensionsKt.getColorValue(ctx, 2131100021);
            } else {
                translationColor = -65536;
            }
            Iterator it = lines.iterator();
            int index = 0;
            while (it.hasNext()) {
                Object item = it.next();
                int nextIndex = index + 1;
                if (index < 0) {
                    kotlin.collections.CollectionsKt.throwIndexOverflow();
                }
                String rawLine = (String) item;
                // With highlighting enabled the line is run through toSpanned first; otherwise the
                // raw text is used unchanged.
                SpannableString line = new SpannableString(isHighlightEnabled() ? StringUtilsKt.toSpanned(rawLine) : rawLine);
                if (AppSettings.instance.isTtsOptionEnabledFor(WordSections.EXTRA_CONTENT)) {
                    String lineText = line.toString();
                    Intrinsics.checkNotNullExpressionValue(lineText, "toString(...)");
                    // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so the span covers exactly this
                    // line. The click reports the line's plain text, without markup.
                    line.setSpan(createClickableSpan(lineText), 0, line.length(), 33);
                    // A failure while tinting is logged, and the line keeps its clickable span.
                    try {
                        Context ctx2 = (Context) this.contextRef.get();
                        int colorValue = ctx2 != null ? ContextExtensionsKt.getColorValue(ctx2, 2131100069) : -7829368;
                        line.setSpan(new ForegroundColorSpan(colorValue), 0, line.length(), 33);
                    } catch (Exception e) {
                        AppUtils.logErrorDefault$default(e, true, false, 2, (Object) null);
                    }
                }
                out.append(line);
                // Translation lines are matched by position. Body "a\nb\nc" with translation
                // "x\ny" becomes a, x, b, y, c on separate lines. Extra translation lines are
                // dropped, and body lines without a partner get none.
                if (translation != null && !kotlin.text.StringsKt.isBlank(translation)) {
                    List<String> translatedLines = new kotlin.text.Regex("\n").split(translation, 0);
                    if (!translatedLines.isEmpty() && index >= 0 && index < translatedLines.size()) {
                        SpannableString translatedLine = new SpannableString(translatedLines.get(index));
                        translatedLine.setSpan(new ForegroundColorSpan(translationColor), 0, translatedLine.length(), 33);
                        out.append("\n").append(translatedLine);
                    }
                }
                // No newline follows the final body line or its translation.
                if (index != lines.size() - 1) {
                    out.append("\n");
                }
                index = nextIndex;
            }
            return out;
        } catch (Exception e2) {
            AppUtils.logErrorDefault$default(e2, true, false, 2, (Object) null);
            return null;
        }
    }

    private final Spannable applyClickable(String body, Spannable existing) {
        // Without a translator the text is returned untouched, which is null if buildSpannable
        // failed.
        if (!AppSettings.instance.hasTranslator()) {
            return existing;
        }
        if (existing == null) {
            // A null Spannable is rebuilt from the body via toSpanned, so textClickHelper always
            // receives text.
            existing = new SpannableStringBuilder(StringUtilsKt.toSpanned(body));
        }
        return this.textClickHelper.makeClickable(existing);
    }

    private final ClickableSpan createClickableSpan(String word) {
        return new ClickableSpan() {
            @Override
            public void onClick(View v) {
                Intrinsics.checkNotNullParameter(v, "widget");
                ClickableLineFormatter.this.onLineClicked.invoke(word);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                Intrinsics.checkNotNullParameter(ds, "ds");
            }
        };
    }

    private final boolean isHighlightEnabled() {
        // Bold highlighting is skipped while the tutorial is active, even when the setting is on.
        return AppSettings.instance.isReadingContentBold() && !AppPreferences.INSTANCE.isTutorialActive();
    }

    private final String toHtmlLineBreaks(String text) {
        return kotlin.text.StringsKt.replace(text, "\n", "<br>", false);
    }

    public final String highlightWords(String content, List unitWordList) {
        Intrinsics.checkNotNullParameter(unitWordList, "unitWordList");
        String str = content;
        if (str == null) {
            return "";
        }
        if (isHighlightEnabled()) {
            try {
                Iterator it = ((Iterable) unitWordList).iterator();
                String highlighted = str;
                while (it.hasNext()) {
                    String word = (String) it.next();
                    // Pattern.quote makes each word literal, and $0 reinserts the matched text so
                    // its case is kept: the word "cat" turns "Cat sat" into "<b>Cat</b> sat".
                    highlighted = Pattern.compile(Pattern.quote(word), Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE).matcher(highlighted).replaceAll("<b>$0</b>");
                }
                str = highlighted;
            } catch (Exception e) {
                AppUtils.logErrorDefault$default(e, false, false, 2, (Object) null);
            }
        }
        return str;
    }

    public final Spannable formatLines(String body, String translation) {
        if (body == null) {
            return null;
        }
        SpannableStringBuilder spannableStringBuilderBuildSpannable = buildSpannable(body, translation);
        String body2 = body;
        if (spannableStringBuilderBuildSpannable == null) {
            // When building failed, newlines become <br> tags in the fallback text that
            // applyClickable converts with toSpanned.
            body2 = toHtmlLineBreaks(body);
        }
        return applyClickable(body2, spannableStringBuilderBuildSpannable);
    }

    public final void setContextRef(WeakReference weakReference) {
        Intrinsics.checkNotNullParameter(weakReference, "weakReference");
        this.contextRef = weakReference;
    }
}
