// Small stand-in for Android-Iconics' views (com.mikepenz.iconics), which are not served here:
// a TextView whose text may hold icon keys in braces, "{gmd_close} Close" (dashes allowed,
// "{gmd-close}"); each known key is drawn as its glyph at the text's size and colour.
package com.mikepenz.iconics.view;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.mikepenz.iconics.Iconics;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.typeface.IIcon;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class IconicsTextView extends AppCompatTextView {
    private static final Pattern KEY = Pattern.compile("\\{([a-z]{3}[-_][a-z0-9_-]+)\\}");

    public IconicsTextView(Context context) {
        this(context, null);
    }

    public IconicsTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public IconicsTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        // TextView's constructor sets the layout's text through setText, which turns keys into icons.
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(withIcons(text), type);
    }

    private CharSequence withIcons(CharSequence text) {
        if (text == null || text.length() == 0) {
            return text;
        }
        Matcher m = KEY.matcher(text);
        if (!m.find()) {
            return text;
        }
        SpannableStringBuilder out = new SpannableStringBuilder(text);
        int size = Math.round(getTextSize());
        int color = getCurrentTextColor();
        // Replaced from the end, so earlier match offsets stay valid.
        java.util.List<int[]> spans = new java.util.ArrayList<>();
        do {
            spans.add(new int[] {m.start(), m.end()});
        } while (m.find());
        for (int k = spans.size() - 1; k >= 0; k--) {
            int start = spans.get(k)[0];
            int end = spans.get(k)[1];
            IIcon icon = Iconics.getIcon(text.subSequence(start + 1, end - 1).toString());
            if (icon == null) {
                continue;
            }
            IconicsDrawable drawable = new IconicsDrawable(getContext(), icon);
            drawable.setColorInt(color);
            drawable.setSizePx(size);
            out.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM), start, end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return out;
    }
}
