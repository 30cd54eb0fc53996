/*
 * Draws a background ring and over it either a progress arc or, in indeterminate mode, a turning
 * quarter arc. Progress is clamped to 0..100 and turned into an angle at draw time. The spinning
 * animator exists only while indeterminate mode is on and the view is attached: it is created on
 * mode change or attach and dropped on mode change or detach. Each animator frame sets the angle
 * and redraws.
 */
package com.dordario.ev.view.widgets;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * A ring that fills clockwise with the progress (0 to 100) over a background ring. In
 * indeterminate mode a quarter arc turns round instead.
 */
public class CircularProgressBar extends View {
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    /**
     * Always within 0..100, as setProgress clamps it.
     */
    private float progress;
    private boolean indeterminateMode;
    private float indeterminateAngle;
    /**
     * Non-null only while spinning; stopSpinning nulls it so startSpinning can build a new one.
     */
    private ValueAnimator spinner;

    public CircularProgressBar(Context context) {
        this(context, null);
    }

    public CircularProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both rings share a stroke of 3 dp in pixels, e.g. 6 px at density 2.
        float width = 3f * getResources().getDisplayMetrics().density;
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(width);
        backgroundPaint.setColor(Color.LTGRAY);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(width);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        TypedValue accent = new TypedValue();
        boolean found = context.getTheme().resolveAttribute(android.R.attr.colorAccent, accent, true);
        // The theme's accent is used only when it resolves to a plain color int; any other type,
        // or no accent, gives dark gray.
        progressPaint.setColor(found && accent.type >= TypedValue.TYPE_FIRST_COLOR_INT
                && accent.type <= TypedValue.TYPE_LAST_COLOR_INT ? accent.data : Color.DKGRAY);
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        // Out-of-range values are clamped: 150 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0f, Math.min(100f, progress));
        invalidate();
    }

    public void setBackgroundProgressBarColor(int color) {
        backgroundPaint.setColor(color);
        invalidate();
    }

    public void setProgressBarColor(int color) {
        progressPaint.setColor(color);
        invalidate();
    }

    public boolean getIndeterminateMode() {
        return indeterminateMode;
    }

    public void setIndeterminateMode(boolean indeterminateMode) {
        // Setting the same mode again returns here, so no second animator starts.
        if (this.indeterminateMode == indeterminateMode) {
            return;
        }
        this.indeterminateMode = indeterminateMode;
        if (indeterminateMode) {
            startSpinning();
        } else {
            stopSpinning();
        }
        invalidate();
    }

    private void startSpinning() {
        // While not attached no animator is made; onAttachedToWindow starts it later if the mode
        // is still on.
        if (spinner != null || !isAttachedToWindow()) {
            return;
        }
        spinner = ValueAnimator.ofFloat(0f, 360f);
        spinner.setDuration(1000L);
        spinner.setRepeatCount(ValueAnimator.INFINITE);
        spinner.setInterpolator(new LinearInterpolator());
        // A full turn takes 1000 ms, linear and endless, so the angle runs 0 to 360 each second.
        spinner.addUpdateListener(animation -> {
            indeterminateAngle = (float) animation.getAnimatedValue();
            invalidate();
        });
        spinner.start();
    }

    private void stopSpinning() {
        if (spinner != null) {
            spinner.cancel();
            spinner = null;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (indeterminateMode) {
            startSpinning();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Only the animator stops; the mode flag stays, so reattaching starts spinning again.
        stopSpinning();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Half the stroke is inset so the ring's outer edge stays inside the padding; a 6 px
        // stroke gives a 3 px inset.
        float inset = progressPaint.getStrokeWidth() / 2f;
        bounds.set(getPaddingLeft() + inset, getPaddingTop() + inset,
                getWidth() - getPaddingRight() - inset, getHeight() - getPaddingBottom() - inset);
        canvas.drawOval(bounds, backgroundPaint);
        if (indeterminateMode) {
            // The quarter arc starts 90 degrees before the current angle, so at angle 0 it begins
            // at the top.
            canvas.drawArc(bounds, indeterminateAngle - 90f, 90f, false, progressPaint);
        } else if (progress > 0f) {
            // Starts at the top and sweeps clockwise: progress 25 gives 360 * 25 / 100 = 90
            // degrees; at 0 no arc is drawn.
            canvas.drawArc(bounds, -90f, 360f * progress / 100f, false, progressPaint);
        }
    }
}
