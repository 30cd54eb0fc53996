// Small stand-in for Android-Iconics (com.mikepenz.iconics), which is not served here:
// a Drawable that draws one glyph of an icon font, with a size, a colour and a padding.
package com.mikepenz.iconics;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import com.mikepenz.iconics.typeface.IIcon;
import com.mikepenz.iconics.typeface.ITypeface;

import kotlin.jvm.functions.Function1;

public class IconicsDrawable extends Drawable {
    /** Size of an icon whose size was never set, in dp. */
    private static final int DEFAULT_SIZE_DP = 24;

    private final Resources res;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private IIcon icon;
    private String plainText;
    private int colorInt = Color.BLACK;
    private int sizeXPx;
    private int sizeYPx;
    private int paddingPx;
    private int alpha = 255;
    private boolean invalidationEnabled = true;

    public IconicsDrawable(Context context) {
        if (Iconics.getApplicationContext() == null) {
            Iconics.init(context);
        }
        this.res = context.getResources();
        this.sizeXPx = Math.round(DEFAULT_SIZE_DP * res.getDisplayMetrics().density);
        this.sizeYPx = sizeXPx;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(colorInt);
        setBounds(0, 0, sizeXPx, sizeYPx);
    }

    public IconicsDrawable(Context context, IIcon icon) {
        this(context);
        this.icon = icon;
    }

    /** An icon given by its key, e.g. "gmd_close"; an unknown key draws nothing. */
    public IconicsDrawable(Context context, String key) {
        this(context);
        this.icon = Iconics.getIcon(key);
    }

    public Resources getRes() {
        return res;
    }

    public IIcon getIcon() {
        return icon;
    }

    public void setIcon(IIcon icon) {
        this.icon = icon;
        this.plainText = null;
        invalidateThis();
    }

    /** Draws plain text in place of a glyph (the default typeface). */
    public void setText(String text) {
        this.plainText = text;
        this.icon = null;
        invalidateThis();
    }

    /**
     * Runs block on this drawable with redrawing paused, then redraws once. Returns this for
     * chaining.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public IconicsDrawable apply(Function1 block) {
        boolean before = invalidationEnabled;
        invalidationEnabled = false;
        try {
            block.invoke(this);
        } finally {
            invalidationEnabled = before;
        }
        invalidateThis();
        return this;
    }

    public int getColorInt() {
        return colorInt;
    }

    public void setColorInt(int color) {
        this.colorInt = color;
        paint.setColor(color);
        invalidateThis();
    }

    public int getSizeXPx() {
        return sizeXPx;
    }

    public int getSizeYPx() {
        return sizeYPx;
    }

    /** Width and height in pixels. */
    public void setSizePx(int px) {
        this.sizeXPx = px;
        this.sizeYPx = px;
        setBounds(0, 0, px, px);
        invalidateThis();
    }

    public void setSizeXPx(int px) {
        this.sizeXPx = px;
        setBounds(0, 0, sizeXPx, sizeYPx);
        invalidateThis();
    }

    public void setSizeYPx(int px) {
        this.sizeYPx = px;
        setBounds(0, 0, sizeXPx, sizeYPx);
        invalidateThis();
    }

    public int getPaddingPx() {
        return paddingPx;
    }

    /** Empty space kept on every side of the glyph, in pixels. */
    public void setPaddingPx(int px) {
        this.paddingPx = px;
        invalidateThis();
    }

    /** Redraws, unless apply() is running (it redraws once at its end). */
    public void invalidateThis() {
        if (invalidationEnabled) {
            invalidateSelf();
        }
    }

    /** The drawable drawn at its own size into a new bitmap. */
    public Bitmap toBitmap() {
        int w = Math.max(1, getIntrinsicWidth());
        int h = Math.max(1, getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Rect old = new Rect(getBounds());
        setBounds(0, 0, w, h);
        draw(new Canvas(bitmap));
        setBounds(old);
        return bitmap;
    }

    @Override
    public void draw(Canvas canvas) {
        String text;
        Typeface typeface;
        if (icon != null) {
            text = String.valueOf(icon.getCharacter());
            ITypeface font = icon.getTypeface();
            typeface = font != null ? font.getRawTypeface() : Typeface.DEFAULT;
        } else if (plainText != null) {
            text = plainText;
            typeface = Typeface.DEFAULT;
        } else {
            return;
        }
        Rect bounds = getBounds();
        int width = bounds.width() - 2 * paddingPx;
        int height = bounds.height() - 2 * paddingPx;
        if (width <= 0 || height <= 0) {
            return;
        }
        paint.setTypeface(typeface);
        paint.setColor(colorInt);
        paint.setAlpha(Color.alpha(colorInt) * alpha / 255);
        // Icon fonts draw a glyph within the em square, so the text size is the box's side.
        float side = Math.min(width, height);
        paint.setTextSize(side);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float x = bounds.exactCenterX();
        float y = bounds.exactCenterY() - (metrics.ascent + metrics.descent) / 2f;
        canvas.drawText(text, x, y, paint);
    }

    @Override
    public int getIntrinsicWidth() {
        return sizeXPx;
    }

    @Override
    public int getIntrinsicHeight() {
        return sizeYPx;
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        invalidateThis();
    }

    @Override
    public int getAlpha() {
        return alpha;
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateThis();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
