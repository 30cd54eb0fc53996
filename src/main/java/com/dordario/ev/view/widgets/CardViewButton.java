/*
 * Button widget built on a card: it inflates its layout into itself, applies an optional XML
 * label, card colour, text colour and icon name, and forwards taps on the inner card to a
 * no-argument listener. Runtime setters change the same label, colours and icon later. The colour
 * setters take resource ids resolved through the context, while the XML colours are raw colour
 * values.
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
import com.mikepenz.iconics.typeface.ITypeface;
import com.mikepenz.iconics.typeface.IIcon;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import unnamed.ViewExtensionsKt;
import com.mikepenz.iconics.utils.IconicsExtensionsKt;
import com.mikepenz.iconics.Iconics;

public final class CardViewButton extends FrameLayout {
    private Function0 clickListener;
    private View rootView;
    private final Lazy btnTextLazy = LazyKt.lazy(new CardViewButtonTextLoader(this));
    private final Lazy cardViewLazy = LazyKt.lazy(new CardViewButtonCardLoader(this));

    public CardViewButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        // attrs may be null here; then no styled attributes are read and the inflated layout keeps
        // its own look.
        initView(context, attrs);
    }

    public static final View getRootView(CardViewButton cardViewButton) {
        return cardViewButton.rootView;
    }

    private final void initView(Context context, AttributeSet attr) {
        this.rootView = ContextExtensionsKt.inflateView(context, 2131558717, this, true);
        if (attr != null) {
            TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attr, R.styleable.CardViewButton);
            Intrinsics.checkNotNullExpressionValue(obtainStyledAttributes, "obtainStyledAttributes(...)");
            // Styleable indices used: 1 label, 0 card colour, 2 text colour, 3 icon name.
            String string = obtainStyledAttributes.getString(1);
            // -1 is only a fallback; hasValue decides whether a color was given in XML, so opaque
            // white is applied too.
            int color = obtainStyledAttributes.getColor(0, -1);
            int color2 = obtainStyledAttributes.getColor(2, -1);
            String string2 = obtainStyledAttributes.getString(3);
            getBtnText().setText(string);
            if (obtainStyledAttributes.hasValue(0)) {
                getCardView().setCardBackgroundColor(color);
            }
            if (obtainStyledAttributes.hasValue(2)) {
                getBtnText().setTextColor(color2);
            }
            // Runs after the text colour is applied because the icon is tinted with the current
            // text colour, so an XML text colour also colours the icon.
            if (string2 != null && string2.length() != 0) {
                // The font is looked up from the icon name's prefix; when no font matches, icon
                // stays null and is still passed to setCompoundDrawable.
                ITypeface provider = Iconics.findFont(IconicsExtensionsKt.getIconPrefix(string2), null);
                IIcon icon = provider != null ? provider.getIcon(string2) : null;
                TextView btnText = getBtnText();
                TextView btnText2 = getBtnText();
                ViewExtensionsKt.setCompoundDrawable(btnText, icon, btnText2.getCurrentTextColor());
            }
            obtainStyledAttributes.recycle();
        }
        getCardView().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                CardViewButton.initView$lambda$0(CardViewButton.this, view);
            }
        });
    }

    private static final void initView$lambda$0(CardViewButton this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Reads the field at tap time, so a listener set after construction still fires; with none
        // set the tap does nothing.
        Function0 noArgFunction = this$0.clickListener;
        if (noArgFunction != null) {
            noArgFunction.invoke();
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

    public final Function0 getOnClickListener() {
        return this.clickListener;
    }

    /**
     * The tint is the text colour at call time, so set the text colour first if the icon should
     * match it.
     */
    public final void setButtonIcon(IIcon icon) {
        Intrinsics.checkNotNullParameter(icon, "icon");
        TextView btnText = getBtnText();
        TextView btnText2 = getBtnText();
        ViewExtensionsKt.setCompoundDrawable(btnText, icon, btnText2.getCurrentTextColor());
    }

    public final void setButtonText(String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        getBtnText().setText(text);
    }

    /**
     * colorRes is a colour resource id, not a colour value.
     */
    public final void setButtonTextColor(int colorRes) {
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        getBtnText().setTextColor(ContextExtensionsKt.getColorValue(context, colorRes));
    }

    public final void setCardColor(int colorRes) {
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        getCardView().setCardBackgroundColor(ContextExtensionsKt.getColorValue(context, colorRes));
    }

    /**
     * Overloads View.setOnClickListener by parameter type; taps on the card reach only this
     * listener, and passing null clears it.
     */
    public final void setOnClickListener(Function0 listener) {
        this.clickListener = listener;
    }

    /**
     * Overload taking a string resource id instead of text.
     */
    public final void setButtonText(int buttonText) {
        getBtnText().setText(buttonText);
    }
}
