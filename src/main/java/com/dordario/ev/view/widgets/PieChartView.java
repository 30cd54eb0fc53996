/*
 * Draws a ring chart. Each data point becomes a filled wedge whose angle is its share of the sum
 * times 360 degrees, laid out clockwise from the top. A circle painted over the middle then leaves
 * a band sliceRadius pixels wide. Slice colors are resource IDs resolved at draw time and matched
 * to data points by index. The setters for data, colors and center color replace the value and
 * call refresh to redraw; the ring width can also come from an XML dimension attribute.
 */
package com.dordario.ev.view.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.dordario.ev.R;

import unnamed.ContextExtensionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.ArraysKt;

public final class PieChartView extends View {

    private Paint slicePaint;

    private Paint centerPaint;

    /**
     * Color resource IDs, not color values; there must be at least as many entries as dataPoints,
     * or onDraw indexes past the end.
     */
    private int[] sliceColors;

    private float[] dataPoints;

    /**
     * Ring thickness in pixels: the center circle's radius is the half-size minus this value.
     */
    private int sliceRadius = 70;

    public PieChartView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        this.slicePaint = new Paint();
        this.centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.sliceColors = new int[]{
                2131099854,
                2131099849,
                2131099850
        };
        this.dataPoints = new float[]{10.0F, 20.0F, 30.0F};

        initialize(context, attrs);
    }

    private final void initialize(final Context context, final AttributeSet attrs) {
        this.slicePaint.setAntiAlias(true);
        this.slicePaint.setDither(true);
        this.slicePaint.setStyle(Paint.Style.FILL);
        this.centerPaint.setColor(Color.WHITE);
        this.centerPaint.setStyle(Paint.Style.FILL);

        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.PieChartView);
            Intrinsics.checkNotNullExpressionValue(array, "obtainStyledAttributes(...)");
            // The dimension is converted to whole pixels; a missing attribute keeps 70.
            this.sliceRadius = array.getDimensionPixelOffset(0, 70);
            array.recycle();
        }
    }

    private final void refresh() {
        // invalidate schedules onDraw, and requestLayout also re-measures, which the center circle
        // depends on through the measured size.
        invalidate();
        requestLayout();
    }

    // Converts each data point into its sweep angle in degrees.
    private final float[] computeSliceAngles() {
        float[] angles = new float[this.dataPoints.length];
        int index = 0;

        // Each pass fills from index to the end and later passes overwrite the tail, so every
        // entry ends with its own share. With the defaults 10, 20, 30 the total is 60 and the
        // angles are 60, 120 and 180. A zero total gives NaN or infinite angles.
        for (int count = angles.length; index < count; index++) {
            ArraysKt.fill(angles, this.dataPoints[index] / getTotal() * 360, index, this.dataPoints.length);
        }

        return angles;
    }

    public final float getTotal() {
        return ArraysKt.sum(this.dataPoints);
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);

        final float size = Math.min(getWidth(), getHeight());
        // The arc bounds are a square sized by the smaller side and centered in the view.
        final float left = (getWidth() - size) / 2;
        final float top = (getHeight() - size) / 2;
        // A 400x300 view gives size 300 and arc bounds from 50,0 to 350,300.
        RectF rectF = new RectF(left, top, left + size, top + size);
        float[] sliceAngles = computeSliceAngles();
        // Canvas angles start at three o'clock and grow clockwise, so 270 puts the first slice at
        // twelve o'clock.
        float startAngle = 270.0F;

        final int count = sliceAngles.length;

        for (int index = 0; index < count; ++index) {
            float sweep = sliceAngles[index];
            Paint paint = this.slicePaint;
            Context context = this.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            paint.setColor(
                    ContextExtensionsKt.getColorValue(context, this.sliceColors[index])
            );

            if (canvas != null) {
                canvas.drawArc(rectF, startAngle, sweep, true, this.slicePaint);
            }
            // Each wedge starts where the previous one ended, so the wedges close the circle when
            // the angles add up to 360.
            startAngle += sweep;
        }

        // Integer division of the measured size finds the center. In the 400x300 example the
        // center is 200,150 with radius 150, and an inner circle of radius 80 leaves a ring 70
        // pixels wide.
        final float xCor = (float) (this.getMeasuredWidth() / 2);
        final float yCor = (float) (this.getMeasuredHeight() / 2);
        final float radius = Math.min(xCor, yCor);
        if (canvas != null) {
            canvas.drawCircle(xCor, yCor, radius - this.sliceRadius, centerPaint);
        }

    }

    public final void setCenterColor(final int colorResource) {
        this.centerPaint.setColor(ContextExtensionsKt.getColorValue(getContext(), colorResource));
        this.refresh();
    }

    public final void setDataPoints(final float[] data) {
        Intrinsics.checkNotNullParameter(data, "data");

        // The caller's array is kept, not copied, so later edits to it show up on the next draw.
        this.dataPoints = data;
        this.refresh();
    }

    public final void setSliceColor(final int[] colors) {
        Intrinsics.checkNotNullParameter(colors, "colors");

        this.sliceColors = colors;
        this.refresh();
    }

    public final void setSliceRadiusInPx(final int radius) {
        // Takes effect the next time the view draws.
        this.sliceRadius = radius;
    }

}
