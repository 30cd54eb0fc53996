/*
 * Passes a layer save with alpha straight to Canvas.saveLayerAlpha and returns its save count.
 */
package unnamed;

import android.graphics.Canvas;

public abstract class CanvasLayers {
    public static int saveLayerWithAlpha(Canvas canvas, float f, float f2, float f3, float f4, int i) {
        return canvas.saveLayerAlpha(f, f2, f3, f4, i);
    }
}
