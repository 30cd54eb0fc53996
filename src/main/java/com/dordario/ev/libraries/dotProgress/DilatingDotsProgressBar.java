package com.dordario.ev.libraries.dotProgress;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Indeterminate progress made of a row of dots that grow and shrink one after another. ProgressView
 * shows it while loading (show) and stops it when done (hide).
 */
public class DilatingDotsProgressBar extends View {
    private static final int DOT_COUNT = 3;
    private static final long CYCLE_MILLIS = 1200L;
    // How much a dot grows at the top of its pulse.
    private static final float GROWTH = 0.6f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float spacing;
    private ValueAnimator animator;
    // Position in the cycle, 0..1.
    private float phase;

    public DilatingDotsProgressBar(Context context) {
        this(context, null);
    }

    public DilatingDotsProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        this.radius = 4f * density;
        this.spacing = 6f * density;
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setColor(0xFF1565C0);
        setVisibility(GONE);
    }

    public void setDotColor(int color) {
        this.paint.setColor(color);
        invalidate();
    }

    /** Makes the dots visible and starts their animation. */
    public void show() {
        setVisibility(VISIBLE);
        if (this.animator == null) {
            ValueAnimator pulse = ValueAnimator.ofFloat(0f, 1f);
            pulse.setDuration(CYCLE_MILLIS);
            pulse.setRepeatCount(ValueAnimator.INFINITE);
            pulse.setInterpolator(new LinearInterpolator());
            pulse.addUpdateListener(animation -> {
                this.phase = (Float) animation.getAnimatedValue();
                invalidate();
            });
            this.animator = pulse;
        }
        if (!this.animator.isStarted()) {
            this.animator.start();
        }
    }

    /** Stops the animation and hides the dots. */
    public void hide() {
        if (this.animator != null) {
            this.animator.cancel();
        }
        this.phase = 0f;
        setVisibility(GONE);
    }

    public boolean isAnimating() {
        return this.animator != null && this.animator.isRunning();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (this.animator != null) {
            this.animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float maxRadius = this.radius * (1f + GROWTH);
        int width = (int) Math.ceil(DOT_COUNT * 2 * maxRadius + (DOT_COUNT - 1) * this.spacing) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(2 * maxRadius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float maxRadius = this.radius * (1f + GROWTH);
        float step = 2 * maxRadius + this.spacing;
        float total = DOT_COUNT * 2 * maxRadius + (DOT_COUNT - 1) * this.spacing;
        float startX = (getWidth() - total) / 2f + maxRadius;
        float centerY = getHeight() / 2f;
        for (int i = 0; i < DOT_COUNT; i++) {
            // Each dot pulses in its own slice of the cycle, so the growth runs along the row.
            float local = this.phase * DOT_COUNT - i;
            float pulse = (local > 0f && local < 1f) ? (float) Math.sin(Math.PI * local) : 0f;
            canvas.drawCircle(startX + i * step, centerY, this.radius * (1f + GROWTH * pulse), this.paint);
        }
    }
}
