/*
 * A ScrollView that ignores requests from its descendants to scroll a rectangle into view, such as
 * when a focused child asks to be shown.
 */
package com.dordario.ev.view.widgets;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import kotlin.jvm.internal.Intrinsics;

public final class CustomScrollView extends ScrollView {

    public CustomScrollView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returns false without calling the superclass, so the scroll position never changes in
     * response to such a request.
     */
    @Override
    public boolean requestChildRectangleOnScreen(final View child, final Rect rectangle, final boolean immediate) {
        Intrinsics.checkNotNullParameter(child, "child");
        Intrinsics.checkNotNullParameter(rectangle, "rectangle");
        return false;
    }
}
