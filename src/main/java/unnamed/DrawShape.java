/*
 * Base for shape drawers: drawRect draws a circle at (x, y), sized by the provider's radius for
 * the rectangle.
 */
package unnamed;

import android.graphics.RectF;

public abstract class DrawShape {

    public void drawRect(ShapeCanvas canvas, float x, float y, RectF rectF, RadiusProvider radiusProvider) {
        float radius = radiusProvider.getRadius(rectF);
        drawCircle(canvas, x, y, radius);
    }

    public abstract void drawCircle(ShapeCanvas canvas, float x, float y, float r);

}
