/*
 * Text view that starts a drag as soon as it is touched, carrying its text as plain-text ClipData
 * and passing itself as the drag's local state so a drop target can reach the source view.
 */
package com.dordario.ev.view.widgets.exercise;

import android.content.ClipData;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.jvm.internal.Intrinsics;

public final class ExerciseDraggableTextView extends AppCompatTextView implements View.OnTouchListener {
    public ExerciseDraggableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        Intrinsics.checkNotNullParameter(v, "v");
        CharSequence label = getText();
        ClipData.Item item = new ClipData.Item(label);
        String mimeTypes = "text/plain";
        ClipData dragData = new ClipData(label, new String[]{mimeTypes}, item);
        View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(v);
        // startDragAndDrop exists from API 24; older devices use startDrag.
        if (Build.VERSION.SDK_INT >= 24) {
            v.startDragAndDrop(dragData, shadowBuilder, v, 0);
        } else {
            v.startDrag(dragData, shadowBuilder, v, 0);
        }
        return true;
    }
}
