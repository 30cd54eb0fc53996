/*
 * Contract for building a shape from seven floats, applying it to a RectF's bounds, and testing
 * the shape for a corner.
 */
package unnamed;

import android.graphics.RectF;

interface RoundedRectShaper {
    ShapeResult create(float first, float second, float third, float fourth, float fifth, float sixth, float seventh);

    void applyToBounds(RectF bounds, float amount, ShapeResult rect);

    boolean hasCorner(ShapeResult rect);
}
