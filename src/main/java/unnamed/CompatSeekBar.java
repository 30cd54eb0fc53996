/*
 * SeekBar subclass that hands extra drawable work to a SeekBarHelper: the helper loads attributes
 * at construction, then follows drawable-state changes, state jumps and every draw pass of the
 * bar.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.appcompat.R;

/**
 * A {@link SeekBar} that forwards drawable state changes and drawing to a helper.
 */
public class CompatSeekBar extends SeekBar {

    private final SeekBarHelper helper;

    public CompatSeekBar(Context context, AttributeSet attrs) {
        // Uses R.attr.seekBarStyle as the default style attribute when none is given.
        this(context, attrs, R.attr.seekBarStyle);
    }

    public CompatSeekBar(
            Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        androidx.appcompat.widget.c0.a(this, getContext());
        this.helper = new SeekBarHelper(this);
        this.helper.loadFromAttributes(attrs, defStyleAttr);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        helper.onDrawableStateChanged();
    }

    @Override
    public void jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState();
        helper.jumpToCurrentState();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        // The helper draws after the standard bar, so its output lands on top of it.
        super.onDraw(canvas);

        helper.draw(canvas);
    }

}
