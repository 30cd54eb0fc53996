/*
 * Maps animation progress through a table of output values spaced evenly from 0 to 1,
 * interpolating linearly between neighbouring values.
 */
package unnamed;

import android.view.animation.Interpolator;

abstract class PiecewiseInterpolator implements Interpolator
{
    private final float[] samples;
    private final float step;
    
    protected PiecewiseInterpolator(final float[] samples) {
        this.samples = samples;
        this.step = 1.0f / (samples.length - 1);
    }
    
    @Override
    public float getInterpolation(final float n) {
        // Inputs at or past either end return exactly 1 or 0, not the last or first sample.
        if (n >= 1.0f) {
            return 1.0f;
        }
        if (n <= 0.0f) {
            return 0.0f;
        }
        final float[] samples = this.samples;
        // The index is clamped to length minus two so that min + 1 stays in range. With samples
        // {0, 0.5, 1}, step is 0.5; n = 0.75 gives index 1, and the result is 0.5 + 0.5 * 0.5 =
        // 0.75.
        final int min = Math.min((int)((samples.length - 1) * n), samples.length - 2);
        final float step = this.step;
        final float[] samples2 = this.samples;
        final float n2 = samples2[min];
        return n2 + (n - min * step) / step * (samples2[min + 1] - n2);
    }
}
