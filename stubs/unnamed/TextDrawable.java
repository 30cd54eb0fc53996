// Stand-in for the letter-avatar drawable library that ImageUtilsKt.createLetterDrawable uses (not
// served): a coloured circle with one letter drawn in white in its middle. It keeps the short
// member names the caller uses: TextDrawable.a() makes a builder; builder.d() opens the size
// settings, whose c(px) and e(px) set the height and width and a() closes them; builder.b(text,
// color) makes the round drawable. Without a size the drawable fills the bounds it is given.
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

public final class TextDrawable extends Drawable {
    private final String text;
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int width;
    private final int height;

    private TextDrawable(Builder builder, String text, int color) {
        this.text = text;
        this.width = builder.width;
        this.height = builder.height;
        circlePaint.setColor(color);
        textPaint.setColor(0xFFFFFFFF);
        textPaint.setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** A new builder. */
    public static Builder a() {
        return new Builder();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float radius = Math.min(bounds.width(), bounds.height()) / 2f;
        canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), radius, circlePaint);
        textPaint.setTextSize(radius);
        float baseline = bounds.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(text, bounds.exactCenterX(), baseline, textPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        circlePaint.setAlpha(alpha);
        textPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        circlePaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public int getIntrinsicWidth() {
        return width;
    }

    @Override
    public int getIntrinsicHeight() {
        return height;
    }

    /** Builds TextDrawables; its size settings start at -1 (no intrinsic size). */
    public static final class Builder {
        private int width = -1;
        private int height = -1;

        private Builder() {
        }

        /** Opens the size settings. */
        public Builder d() {
            return this;
        }

        /** Height in pixels. */
        public Builder c(int height) {
            this.height = height;
            return this;
        }

        /** Width in pixels. */
        public Builder e(int width) {
            this.width = width;
            return this;
        }

        /** Closes the size settings. */
        public Builder a() {
            return this;
        }

        /** A round drawable showing text on color. */
        public TextDrawable b(String text, int color) {
            return new TextDrawable(this, text, color);
        }
    }
}
