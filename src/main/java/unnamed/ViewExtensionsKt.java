/*
 * Extension helpers for views: a text-change callback, input filters appended to an EditText's
 * existing filters, visibility toggles, throttled clicks through RxBinding, and start compound
 * drawables built from Iconics icons or drawable resources. The $default methods take a bitmask of
 * omitted arguments and fill in defaults: a 500 ms throttle and a color of -1, meaning no tint.
 * setOnTextClick uses two click paths together, a throttled click subscription and a touch
 * listener that turns a finger release into performClick unless text is selected.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.Regex;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.jakewharton.rxbinding4.view.RxView;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import com.mikepenz.iconics.typeface.IIcon;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.utils.IconicsDrawableExtensionsKt;

public abstract class ViewExtensionsKt {
    public static final void addAfterTextChangedListener(final EditText editText, final Function1 action) {
        Intrinsics.checkNotNullParameter((Object)editText, (String)"<this>");
        Intrinsics.checkNotNullParameter((Object)action, (String)"afterTextChanged");
        editText.addTextChangedListener((TextWatcher)new TextWatcher(){

            public void afterTextChanged(Editable editable) {
                // String.valueOf turns a null Editable into the text "null", so the callback
                // always receives a non-null string.
                action.invoke((Object)String.valueOf((Object)editable));
            }

            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }
        });
    }

    public static final void limitLength(EditText editText, int maxLength) {
        Intrinsics.checkNotNullParameter((Object)editText, (String)"<this>");
        InputFilter[] filters = editText.getFilters();
        Intrinsics.checkNotNullExpressionValue((Object)filters, (String)"getFilters(...)");
        // Copying the current filters into a list appends the new filter after them instead of
        // replacing them, and Android applies filters in array order.
        List list = CollectionsKt.toMutableList((Collection)ArraysKt.asList(filters));
        // LengthFilter caps the total text length at maxLength characters.
        list.add(new InputFilter.LengthFilter(maxLength));
        editText.setFilters((InputFilter[])((Collection)list).toArray(new InputFilter[0]));
    }

    public static final void filterLettersOnly(EditText editText) {
        Intrinsics.checkNotNullParameter((Object)editText, (String)"<this>");
        InputFilter[] filters = editText.getFilters();
        Intrinsics.checkNotNullExpressionValue((Object)filters, (String)"getFilters(...)");
        List list = CollectionsKt.toMutableList((Collection)ArraysKt.asList(filters));
        list.add((InputFilter)(source, start, end, dest, dstart, dend) -> stripNonLetters(source, start, end, dest, dstart, dend));
        editText.setFilters((InputFilter[])((Collection)list).toArray(new InputFilter[0]));
    }

    /**
     * Returns the inserted text with every character except A–Z, a–z and space removed; for
     * example, inserting "ab1 c!" yields "ab c". A null return tells Android to accept the source
     * unchanged, which happens here only when source is null.
     */
    private static final CharSequence stripNonLetters(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (source != null) {
            CharSequence part = source.subSequence(start, end);
            if (part != null) {
                return new Regex("[^A-Za-z ]").replace(part, "");
            }
        }
        return null;
    }

    public static final void setGone(View view) {
        Intrinsics.checkNotNullParameter((Object)view, (String)"<this>");
        // 8 is View.GONE, which hides the view and frees its layout space.
        view.setVisibility(8);
    }

    public static final void setInvisible(View view) {
        Intrinsics.checkNotNullParameter((Object)view, (String)"<this>");
        // 4 is View.INVISIBLE, which hides the view but keeps its layout space.
        view.setVisibility(4);
    }

    public static final void setVisible(View view) {
        Intrinsics.checkNotNullParameter((Object)view, (String)"<this>");
        // 0 is View.VISIBLE.
        view.setVisibility(0);
    }

    /** Same as setVisible. */
    public static final void show(View view) {
        setVisible(view);
    }

    /** Same as setGone. */
    public static final void hide(View view) {
        setGone(view);
    }

    public static final boolean isVisible(View view) {
        Intrinsics.checkNotNullParameter((Object)view, (String)"<this>");
        // This checks only the view's own flag, so INVISIBLE and GONE both give false, and a
        // parent's visibility is ignored.
        return view.getVisibility() == 0;
    }

    /** Same as setVisibleOrGone: false hides the view with GONE. */
    public static final void setVisible(View view, boolean visible) {
        setVisibleOrGone(view, visible);
    }

    public static final void setVisibleOrGone(View view, boolean visible) {
        Intrinsics.checkNotNullParameter((Object)view, (String)"<this>");
        if (visible) {
            ViewExtensionsKt.setVisible(view);
        } else {
            ViewExtensionsKt.setGone(view);
        }
    }

    /**
     * Unlike setVisibleOrGone, hiding here keeps the view's space in the layout.
     */
    public static final void setVisibleOrInvisible(View view, boolean visible) {
        Intrinsics.checkNotNullParameter((Object)view, (String)"<this>");
        if (visible) {
            ViewExtensionsKt.setVisible(view);
        } else {
            ViewExtensionsKt.setInvisible(view);
        }
    }

    public static final Disposable onClickThrottled(View view, long durationMs, final Function0 onClick) {
        Intrinsics.checkNotNullParameter((Object)view, (String)"<this>");
        Intrinsics.checkNotNullParameter((Object)onClick, (String)"onClick");
        // throttleFirst passes the first click and drops the others for durationMs; with 500 ms,
        // clicks at 0, 200 and 600 ms deliver only those at 0 and 600.
        Observable clicks = RxView.clicks(view).throttleFirst(durationMs, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread());
        Intrinsics.checkNotNullExpressionValue((Object)clicks, (String)"throttleFirst(...)");
        final class ClickLambda extends Lambda implements Function1 {
            ClickLambda() {
                super(1);
            }

            public final void invoke(Unit unit) {
                Intrinsics.checkNotNullParameter((Object)unit, (String)"it");
                onClick.invoke();
            }

            @Override
            public Object invoke(Object object) {
                invoke((Unit)object);
                return Unit.INSTANCE;
            }
        }
        // The returned Disposable is what the caller disposes to stop the click subscription.
        return clicks.subscribe(new ClickLambda()::invoke);
    }

    public static Disposable onClickThrottled$default(View view, long durationMs, Function0 onClick, int mask, Object marker) {
        // Bit 1 of mask marks durationMs as omitted, so 500 ms is used in its place.
        return ViewExtensionsKt.onClickThrottled(view, (mask & 1) != 0 ? 500L : durationMs, onClick);
    }

    public static final void setCompoundDrawable(TextView textView, IIcon iconSource, final int color) {
        Intrinsics.checkNotNullParameter((Object)textView, (String)"<this>");
        IconicsDrawable drawable;
        if (iconSource != null) {
            Context context = textView.getContext();
            Intrinsics.checkNotNullExpressionValue((Object)context, (String)"getContext(...)");
            final class ColorLambda extends Lambda implements Function1 {
                ColorLambda() {
                    super(1);
                }

                public final void invoke(IconicsDrawable $this$apply) {
                    Intrinsics.checkNotNullParameter((Object)$this$apply, (String)"$this$apply");
                    int tint = color;
                    // -1 means no tint; because -1 is also the ARGB value of opaque white, white
                    // cannot be applied through this parameter.
                    if (tint != -1) {
                        IconicsDrawableExtensionsKt.setColorInt($this$apply, tint);
                    }
                }

                @Override
                public Object invoke(Object object) {
                    invoke((IconicsDrawable)object);
                    return Unit.INSTANCE;
                }
            }
            drawable = ImageUtilsKt.newIconBuilder(context, iconSource).apply(new ColorLambda());
            // setCompoundDrawablesRelative uses each drawable's current bounds, so the bounds are
            // set to the intrinsic size first, or the icon would not show.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        } else {
            drawable = null;
        }
        // A null icon clears the start drawable, and this call always clears the top, end and
        // bottom drawables.
        textView.setCompoundDrawablesRelative(drawable, null, null, null);
    }

    public static void setCompoundDrawable$default(TextView textView, IIcon iconSource, int color, int mask, Object marker) {
        // Bit 2 of mask marks color as omitted and sets it to -1, which skips tinting.
        if ((mask & 2) != 0) {
            color = -1;
        }
        ViewExtensionsKt.setCompoundDrawable(textView, iconSource, color);
    }

    public static final void setOnTextClick(final TextView textView, final Function0 onTextClick) {
        Intrinsics.checkNotNullParameter((Object)textView, (String)"<this>");
        Intrinsics.checkNotNullParameter((Object)onTextClick, (String)"onTextClick");
        try {
            final class TextClickLambda extends Lambda implements Function0 {
                TextClickLambda() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    invokeAction();
                    return Unit.INSTANCE;
                }

                public final void invokeAction() {
                    onTextClick.invoke();
                }
            }
            // Mask 1 makes the throttle use the 500 ms default, so the 0L passed here has no
            // effect.
            ViewExtensionsKt.onClickThrottled$default((View)textView, 0L, new TextClickLambda(), 1, null);
            textView.setOnTouchListener((touchedView, event) -> handleTextTouch(touchedView, event));
        }
        catch (Exception exception) {
            // Failures while wiring the listeners are logged through AppUtils and are not
            // rethrown.
            AppUtils.logErrorDefault(exception, true, false, 2, null);
        }
    }

    // Performs a click on touch release unless the text has a selection; never consumes the event.
    private static final boolean handleTextTouch(View view, MotionEvent event) {
        try {
            TextView textView;
            if (view instanceof TextView) {
                textView = (TextView)view;
            } else {
                textView = null;
            }
            boolean hasSelection = textView != null ? textView.hasSelection() : false;
            // Action 1 is MotionEvent.ACTION_UP, so the click fires on release; an active
            // selection suppresses it, so selecting text does not trigger the callback.
            if (event.getAction() == 1 && !hasSelection) {
                view.performClick();
            }
        }
        catch (Exception exception) {
            AppUtils.logErrorDefault(exception, true, false, 2, null);
        }
        return false;
    }

    public static final void setCompoundDrawableRes(TextView textView, int drawableRes) {
        Intrinsics.checkNotNullParameter((Object)textView, (String)"<this>");
        Context context = textView.getContext();
        Intrinsics.checkNotNullExpressionValue((Object)context, (String)"getContext(...)");
        Drawable drawable = ContextExtensionsKt.getDrawableById(context, drawableRes);
        // If no drawable is found for the id, the TextView's existing compound drawables are left
        // unchanged.
        if (drawable != null) {
            Context context1 = textView.getContext();
            Intrinsics.checkNotNullExpressionValue((Object)context1, (String)"getContext(...)");
            // The drawable is resized by ImageUtilsKt.scaleDrawable with a fixed resource id, then
            // given bounds for the same reason as in setCompoundDrawable.
            Drawable scaled = ImageUtilsKt.scaleDrawable(context1, drawable, 2131165316);
            scaled.setBounds(0, 0, scaled.getIntrinsicWidth(), scaled.getIntrinsicHeight());
            textView.setCompoundDrawablesRelative(scaled, null, null, null);
        }
    }

    public static final void setTextAppearanceRes(TextView textView, int styleRes) {
        Intrinsics.checkNotNullParameter((Object)textView, (String)"<this>");
        // The single-argument setTextAppearance needs API level 23 or higher.
        textView.setTextAppearance(styleRes);
    }
}
