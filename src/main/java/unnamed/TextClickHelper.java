package unnamed;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Makes each word of a text tappable: a tap on a word hands the word to onWordClick, a tap on the
 * text outside the words runs onParentClick.
 */
public final class TextClickHelper {
    private static final Pattern WORD = Pattern.compile("[\\p{L}'’-]+");

    private final Function1 onWordClick;
    private final Function0 onParentClick;

    public TextClickHelper(Function1 onWordClick, Function0 onParentClick) {
        this.onWordClick = onWordClick;
        this.onParentClick = onParentClick;
    }

    /** Adds a click span to every word of text (its other spans stay). */
    public Spannable makeClickable(Spannable text) {
        Matcher matcher = WORD.matcher(text);
        while (matcher.find()) {
            String word = matcher.group();
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    onWordClick.invoke(word);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                }
            }, matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return text;
    }

    /** Shows text with its words tappable. */
    public void setClickableText(TextView textView, Spannable text) {
        textView.setText(makeClickable(text));
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setOnClickListener(v -> {
            if (textView.getSelectionStart() == -1 && textView.getSelectionEnd() == -1) {
                onParentClick.invoke();
            }
        });
    }

    public void bind(TextView textView, String text) {
        setClickableText(textView, new SpannableString(text));
    }
}
