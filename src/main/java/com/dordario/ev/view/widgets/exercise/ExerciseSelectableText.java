/*
 * A LinearLayout showing one line of text with an optional icon; tapping it toggles between a
 * selected and an unselected look, and it can later be marked correct or wrong. The constructor
 * inflates the layout, reads XML attributes for text, size, colour and type, and wires the click
 * handler. The text and icon views are found lazily in the inflated root, so inflation must happen
 * before any state method runs. One boolean holds the selection, and each click reports the new
 * value to an optional callback.
 */
package com.dordario.ev.view.widgets.exercise;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dordario.ev.R;
import com.mikepenz.iconics.typeface.library.googlematerial.GoogleMaterial;
import com.mikepenz.iconics.view.IconicsImageView;

import unnamed.ContextExtensionsKt;
import kotlin.jvm.functions.Function1;
import com.mikepenz.iconics.typeface.IIcon;
import unnamed.ImageUtilsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import unnamed.StringUtilsKt;
import unnamed.ViewExtensionsKt;

@SuppressWarnings({"MemberVisibilityCanBePrivate", "unused"})
public final class ExerciseSelectableText extends LinearLayout {
    // Inflated layout root. It is set once in readAttributes and read by the lazy view providers
    // through getRootViewOf.
    private View rootView;
    private boolean selected;
    // Both views are looked up in rootView on first use, and the providers throw if that happens
    // before inflation.
    private final Lazy textViewLazy = kotlin.LazyKt.lazy(new SelectableTextProvider(this));
    private final Lazy iconViewLazy = kotlin.LazyKt.lazy(new SelectableIconProvider(this));

    private boolean clickable = true;
    private String text = "";
    // -1 is the no-colour marker, and applyTintColor then falls back to a resource colour for the
    // current state.
    private int textColor;
    // 0 means ICONIC; any other value means BORDER (see getSelectableType).
    private int selectableTypeIndex;
    // May be null. When set, it is called after each click with the state after the toggle.
    private Function1 onTextSelectedCallback;

    public ExerciseSelectableText(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        readAttributes(context, attrs);
    }

    // Gives the lazy providers access to the private root; it returns null until readAttributes
    // has inflated the layout.
    public static final View getRootViewOf(ExerciseSelectableText text) {
        return text.rootView;
    }

    private final int resolveColor(int colorId) {
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        return ContextExtensionsKt.getColorValue(context, colorId);
    }

    // Inflates first so the lazy views can resolve. It then reads the styleable attributes by
    // index (0 clickable, 1 text, 2 text colour, 3 text size, 4 selectable type), and finally
    // applies the unselected look and the click listener.
    private final void readAttributes(Context context, AttributeSet attrs) {
        // Starts from the no-colour marker; without attrs it stays -1, so state colours come from
        // resources.
        this.textColor = -1;
        this.rootView = ContextExtensionsKt.inflateView(context, 2131558719, this, true);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ExerciseSelectableText);
            Intrinsics.checkNotNullExpressionValue(a, "obtainStyledAttributes(...)");
            // -1 means no size was given. Otherwise the size is applied with unit 0,
            // TypedValue.COMPLEX_UNIT_PX, as raw pixels.
            int textSize = a.getDimensionPixelOffset(3, -1);
            this.clickable = a.getBoolean(0, true);
            this.selectableTypeIndex = a.getInt(4, 0);
            // A missing string attribute yields null, which is replaced by the empty string so the
            // later blank and Arabic checks never see null.
            this.text = a.getString(1);
            if (this.text == null) {
                this.text = "";
            } else {
                Intrinsics.checkNotNull(this.text);
            }
            this.textColor = a.getColor(2, -1);
            if (textSize != -1) {
                getTextView().setTextSize(0, (float) textSize);
            }
            getTextView().setText(this.text);
            // Blank text skips the Arabic check; text containing Arabic characters gets a
            // dedicated typeface.
            if (!kotlin.text.StringsKt.isBlank(this.text) && StringUtilsKt.containsArabic(this.text)) {
                getTextView().setTypeface(ContextExtensionsKt.loadTypeface(context, 2131296264));
            }
            if (this.textColor != -1) {
                getTextView().setTextColor(this.textColor);
            }
            // Returns the TypedArray to the system, so it must not be read after this.
            a.recycle();
        }
        // Every instance starts unselected, which in ICONIC mode also shows the empty checkbox
        // icon.
        setUnselected();
        // A non-clickable view gets no listener and changes state only through the public methods.
        if (this.clickable) {
            View view = this.rootView;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("view");
                view = null;
            }
            view.setOnClickListener(v -> onRootClicked(this, v));
        }
    }

    // Toggles, then reports the new state: tapping an unselected view selects it and passes true
    // to the callback, and tapping it again passes false.
    private static final void onRootClicked(ExerciseSelectableText exerciseSelectableText, View view) {
        Intrinsics.checkNotNullParameter(exerciseSelectableText, "this$0");
        if (!exerciseSelectableText.selected) {
            exerciseSelectableText.select();
        } else {
            exerciseSelectableText.setUnselected();
        }
        Function1 function1 = exerciseSelectableText.onTextSelectedCallback;
        if (function1 != null) {
            function1.invoke(exerciseSelectableText.selected);
        }
    }

    public final Function1 getOnTextSelectedCallback() {
        return this.onTextSelectedCallback;
    }

    private final boolean isIconic() {
        return getSelectableType() == SelectableType.ICONIC;
    }

    public final boolean isTextSelected() {
        return this.selected;
    }

    private final IconicsImageView getIconView() {
        Object value = this.iconViewLazy.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (IconicsImageView) value;
    }

    // Only index 0 gives ICONIC; 1, 2 or any other value gives BORDER.
    private final SelectableType getSelectableType() {
        return this.selectableTypeIndex == 0 ? SelectableType.ICONIC : SelectableType.BORDER;
    }

    private final TextView getTextView() {
        Object value = this.textViewLazy.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (TextView) value;
    }

    private final void showCheckIcon() {
        applyIcon(GoogleMaterial.Icon.gmd_check, resolveColor(2131099840));
    }

    // Makes the icon visible and sets a drawable built from the given icon. IconSizeStyler gives
    // it a fixed size and the given tint colour.
    private final void applyIcon(IIcon iconSource, int tint) {
        ViewExtensionsKt.setVisible(getIconView());
        IconicsImageView iconView = getIconView();
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        iconView.setIcon(ImageUtilsKt.newIconBuilder(context, iconSource).apply(new IconSizeStyler(tint)));
    }

    // Shows the icon only in ICONIC mode. It then colours the text with the attribute colour if
    // one was set, otherwise with the given resource colour, and returns that colour so the icon
    // can use the same tint.
    private final int applyTintColor(int defaultColorRes) {
        ViewExtensionsKt.setVisibleOrGone(getIconView(), isIconic());
        int color = this.textColor;
        if (color == -1) {
            Context context = getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            color = ContextExtensionsKt.getColorValue(context, defaultColorRes);
        }
        getTextView().setTextColor(color);
        return color;
    }

    private final void showCloseIcon() {
        applyIcon(GoogleMaterial.Icon.gmd_close, resolveColor(2131099842));
    }

    // Recolours the text and shows a check icon in the same colour resource. The icon is made
    // visible in both selectable types, and the selected flag is left unchanged.
    public final void setCorrectState() {
        getTextView().setBackgroundResource(android.R.color.transparent);
        TextView textView = getTextView();
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        textView.setTextColor(ContextExtensionsKt.getColorValue(context, 2131099840));
        showCheckIcon();
    }

    // In BORDER mode, applyTintColor hides the icon and no icon is set. In ICONIC mode, the empty
    // checkbox takes the same tint as the text.
    public final void setUnselected() {
        this.selected = false;
        int tint = applyTintColor(2131100069);
        getTextView().setBackgroundResource(android.R.color.transparent);
        if (isIconic()) {
            applyIcon(GoogleMaterial.Icon.gmd_check_box_outline_blank, tint);
        }
    }

    // ICONIC shows a filled checkbox on a transparent background, while BORDER marks the selection
    // with a background drawable on the text instead.
    public final void select() {
        this.selected = true;
        int tint = applyTintColor(2131099841);
        if (isIconic()) {
            getTextView().setBackgroundResource(android.R.color.transparent);
            applyIcon(GoogleMaterial.Icon.gmd_check_box, tint);
        } else {
            getTextView().setBackgroundResource(2131230900);
        }
    }

    // Mirrors setCorrectState, using the wrong-answer colour resource and a close icon.
    public final void setIncorrectState() {
        getTextView().setBackgroundResource(android.R.color.transparent);
        TextView textView = getTextView();
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        textView.setTextColor(ContextExtensionsKt.getColorValue(context, 2131099842));
        showCloseIcon();
    }

    public final void setOnTextSelectedCallback(Function1 function1) {
        this.onTextSelectedCallback = function1;
    }

    // The typeface is only ever set, never reset, so once Arabic text has been shown, later text
    // keeps the Arabic typeface.
    public final void setText(String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        this.text = text;
        getTextView().setText(text);
        if (StringUtilsKt.containsArabic(text)) {
            TextView textView = getTextView();
            Context context = getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            textView.setTypeface(ContextExtensionsKt.loadTypeface(context, 2131296264));
        }
    }

    // Resolves the string resource and then applies it the same way as setText(String).
    public final void setText(int i) {
        String string = getContext().getString(i);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        this.text = string;
        getTextView().setText(string);
        if (StringUtilsKt.containsArabic(string)) {
            TextView textView = getTextView();
            Context context = getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            textView.setTypeface(ContextExtensionsKt.loadTypeface(context, 2131296264));
        }
    }

    /* The same under the names the exercise items use. */
    public final boolean isChecked() {
        return isTextSelected();
    }

    public final void check() {
        select();
    }

    public final void uncheck() {
        setUnselected();
    }

    public final void markCorrect() {
        setCorrectState();
    }

    public final void markWrong() {
        setIncorrectState();
    }

    // ICONIC signals selection with checkbox icons; BORDER signals it with a background highlight
    // on the text.
    public enum SelectableType {
        ICONIC,
        BORDER,
    }
}
