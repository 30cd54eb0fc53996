/*
 * A RelativeLayout showing a title, summary, image and call-to-action button, set first from XML
 * attributes and later through setters. Each child is found once, on first use, through a Kotlin
 * Lazy created in the constructor. Attribute binding fills in only non-empty texts and positive
 * image IDs, and hides the button and summary when their attributes are absent. The setters for
 * button text, image and summary text also make that part visible; setTitle does not.
 */
package com.dordario.ev.view.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dordario.ev.R;

import unnamed.ContextExtensionsKt;
import unnamed.ViewExtensionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class EmptyView extends RelativeLayout {

    /**
     * Root returned by inflation; it stays null until bindAttributes runs.
     */
    private View inflatedView;

    /**
     * Each Lazy computes its view on the first getValue and returns the same instance after that.
     */
    private final Lazy titleTextViewLazy;

    private final Lazy summaryTextViewLazy;

    private final Lazy imageViewLazy;

    private final Lazy ctaButtonLazy;

    public EmptyView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        // The lazies must exist before bindAttributes, because it reads them through the getters;
        // each loader is given this view.
        this.titleTextViewLazy = LazyKt.lazy(new EmptyViewActionLoader(this));
        this.summaryTextViewLazy = LazyKt.lazy(new EmptyViewSubtitleLoader(this));
        this.imageViewLazy = LazyKt.lazy(new EmptyViewImageLoader(this));
        this.ctaButtonLazy = LazyKt.lazy(new EmptyViewTitleLoader(this));

        bindAttributes(context, attrs);
    }

    // Gives the lazy view loaders access to the inflated layout.
    public static final View getInflatedView(final EmptyView view) {
        return view.inflatedView;
    }

    private final void bindAttributes(final Context context, final AttributeSet attrs) {
        // Inflation runs before any getter is used, since getInflatedView returns null until this
        // assignment.
        this.inflatedView = ContextExtensionsKt.inflateView(context, 2131558482, this, true);

        // With null attrs nothing below runs, so every child keeps its layout defaults and stays
        // visible.
        if (attrs != null) {
            final TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.EmptyView);
            Intrinsics.checkNotNullExpressionValue(attributes, "obtainStyledAttributes(...)");
            final String title = attributes.getString(3);
            final String summary = attributes.getString(2);
            final String ctaButtonText = attributes.getString(0);

            // -1 marks a missing image; applyImageResource skips any ID that is not above zero, so
            // the layout's own image stays.
            final int imageResource = attributes.getResourceId(1, -1);

            applyText(getTitleTextView(), title);
            applyText(getSummaryTextView(), summary);
            applyText(getCtaButton(), ctaButtonText);

            applyImageResource(getImageView(), imageResource);

            // A missing text attribute hides the button. An empty string leaves it visible with
            // its layout text, because applyText skips empty values. The title is never hidden
            // here.
            if (ctaButtonText == null) {
                ViewExtensionsKt.setGone(getCtaButton());
            }

            if (summary == null) {
                ViewExtensionsKt.setGone(getSummaryTextView());
            }

            // Returns the TypedArray to the system pool; it must not be read after this.
            attributes.recycle();
        }
    }

    public final void setOnCtaButtonClickListener(final Function1 listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        // Replaces any earlier listener, and the clicked view is passed on to the Kotlin function.
        getCtaButton().setOnClickListener(view -> invokeClickListener(listener, view));
    }

    public final void setButtonBackground(final int resId) {
        getCtaButton().setBackgroundResource(resId);
    }

    private static final void invokeClickListener(final Function1 tmp0, final View view) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(view);
    }

    private final void applyImageResource(final ImageView imageView, final int resId) {
        if (resId > 0) {
            imageView.setImageResource(resId);
        }
    }

    /**
     * Null or empty text leaves the view's current text in place rather than clearing it.
     */
    private final void applyText(final TextView view, final String text) {
        if (text != null && text.length() > 0) {
            view.setText(text);
        }
    }

    private final TextView getCtaButton() {
        // The first call runs the loader and caches its view; a null result fails this check with
        // an exception.
        Object value = this.ctaButtonLazy.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (TextView) value;
    }

    private final ImageView getImageView() {
        Object value = this.imageViewLazy.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (ImageView) value;
    }

    private final TextView getSummaryTextView() {
        Object value = this.summaryTextViewLazy.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (TextView) value;
    }

    private final TextView getTitleTextView() {
        Object value = this.titleTextViewLazy.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (TextView) value;
    }

    public final void setCtaButtonText(final int resId) {
        // Setting the text also shows the button, which undoes a hide from attribute binding.
        getCtaButton().setText(resId);

        setCtaButtonVisible(true);
    }

    public final void setCtaButtonVisible(final boolean visible) {
        ViewExtensionsKt.setVisibleOrGone(getCtaButton(), visible);
    }

    public final void setImage(final int resId) {
        // The image is made visible even when resId is not positive; in that case the previous
        // image stays.
        applyImageResource(getImageView(), resId);

        setImageVisible(true);
    }

    public final void setImageVisible(final boolean visible) {
        ViewExtensionsKt.setVisibleOrGone(getImageView(), visible);
    }

    public final void setSummaryText(final String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        getSummaryTextView().setText(text);

        setSummaryVisible(true);
    }

    public final void setSummaryText(final int resId) {
        getSummaryTextView().setText(resId);

        setSummaryVisible(true);
    }

    public final void setSummaryTextColor(final int colorResId) {
        // Takes a color resource ID and resolves it against the current context, not a raw ARGB
        // value.
        getSummaryTextView().setTextColor(ContextCompat.getColor(getContext(), colorResId));
    }

    public final void setSummaryVisible(final boolean visible) {
        ViewExtensionsKt.setVisibleOrGone(getSummaryTextView(), visible);
    }

    public final void setTitle(final int titleResource) {
        getTitleTextView().setText(titleResource);
    }
}
