/*
 * Toggle widget that inflates its layout into itself, takes its label from a styled attribute and
 * flips an active state each time its inner card is tapped. A tap updates the flag, recolours the
 * card and text through setAsActive, then passes the new state to the listener. Calling
 * setAsActive directly recolours without notifying the listener.
 */
package com.dordario.ev.view.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dordario.ev.R;
import com.google.android.material.card.MaterialCardView;

import unnamed.ContextExtensionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;
import kotlin.Lazy;

public final class BackupToggleBtn extends FrameLayout {
    private boolean active;
    private Function1 clickListener;
    private View rootView;
    /**
     * Resolved on first use, which happens inside initView after the layout is inflated.
     */
    private final Lazy btnTextLazy = LazyKt.lazy(new BackupToggleTextLoader(this));
    private final Lazy cardViewLazy = LazyKt.lazy(new BackupToggleCardLoader(this));

    public BackupToggleBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        // Null attrs are rejected here, so initView always reads the styled label.
        Intrinsics.checkNotNullParameter(attrs, "attrs");
        initView(context, attrs);
    }

    /**
     * Static accessor that hands out the private rootView.
     */
    public static final View getRootView(BackupToggleBtn backupToggleBtn) {
        return backupToggleBtn.rootView;
    }

    private final void initView(Context context, AttributeSet attr) {
        // Inflated with attach set to true, so the layout becomes a child of this FrameLayout.
        this.rootView = ContextExtensionsKt.inflateView(context, 2131558716, this, true);
        if (attr != null) {
            TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attr, R.styleable.BackupToggleBtn);
            Intrinsics.checkNotNullExpressionValue(obtainStyledAttributes, "obtainStyledAttributes(...)");
            // Index 0 of the BackupToggleBtn styleable holds the label; when it is not set the
            // text is set to null.
            String string = obtainStyledAttributes.getString(0);
            getBtnText().setText(string);
            obtainStyledAttributes.recycle();
        }
        getCardView().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                BackupToggleBtn.initView$lambda$0(BackupToggleBtn.this, view);
            }
        });
    }

    private static final void initView$lambda$0(BackupToggleBtn this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Example: tapping an inactive card sets active to true, applies the active colours, then
        // the listener receives true.
        boolean toggled = !this$0.active;
        this$0.active = toggled;
        this$0.setAsActive(toggled);
        Function1 function1 = this$0.clickListener;
        if (function1 != null) {
            function1.invoke(Boolean.valueOf(this$0.active));
        }
    }

    private final TextView getBtnText() {
        Object value = this.btnTextLazy.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (TextView) value;
    }

    private final MaterialCardView getCardView() {
        Object value = this.cardViewLazy.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (MaterialCardView) value;
    }

    /**
     * Stores the flag with the colours, so the next tap toggles from the state set here.
     */
    public final void setAsActive(boolean active) {
        int textColor;
        int cardColor;
        this.active = active;
        if (active) {
            Context context = getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            textColor = ContextExtensionsKt.getColorValue(context, 2131100087);
            Context context2 = getContext();
            Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
            cardColor = ContextExtensionsKt.getColorValue(context2, 2131100086);
        } else {
            Context context3 = getContext();
            Intrinsics.checkNotNullExpressionValue(context3, "getContext(...)");
            textColor = ContextExtensionsKt.getColorValue(context3, 2131100069);
            Context context4 = getContext();
            Intrinsics.checkNotNullExpressionValue(context4, "getContext(...)");
            cardColor = ContextExtensionsKt.getColorValue(context4, 2131099732);
        }
        getCardView().setCardBackgroundColor(cardColor);
        getBtnText().setTextColor(textColor);
    }

    /**
     * Null is rejected, so this setter cannot clear a listener once one is set.
     */
    public final void setClickListener(Function1 listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.clickListener = listener;
    }
}
