/*
 * Provides two strategies that shrink a RectF as a fraction advances: verticalFit pulls the bottom
 * edge up, and horizontalFit insets both sides equally. selectFit picks one from a mode code, and
 * mode 0 decides from the container and content aspect ratios.
 */
package unnamed;

import android.graphics.RectF;

abstract class FitModes {
    private static final RoundedRectShaper verticalFit = new RoundedRectShaper() {
        @Override
        public boolean hasCorner(ShapeParams params) {
            return params.startHeight > params.endHeight;
        }

        @Override
        public void applyToBounds(RectF bounds, float fraction, ShapeParams params) {
            // The bottom rises by the height difference times fraction, so heights 100 to 60 at
            // fraction 0.5 move it up by 20.
            float shrink = Math.abs(params.endHeight - params.startHeight);
            bounds.bottom -= shrink * fraction;
        }

        @Override
        public ShapeParams create(float left, float top, float width, float right, float height, float bottom, float scale) {
            // Both scales divide the solved value by a source size, so a zero right or bottom
            // argument yields Infinity or NaN.
            float scaleY = FitMath.solve(right, bottom, top, width, left, true);
            float scaleX = scaleY / right;
            float endScale = scaleY / bottom;
            return new ShapeParams(scaleX, endScale, scaleY, height * scaleX, scaleY, scale * endScale);
        }
    };

    private static final RoundedRectShaper horizontalFit = new RoundedRectShaper() {
        @Override
        public boolean hasCorner(ShapeParams params) {
            return params.startWidth > params.endWidth;
        }

        @Override
        public void applyToBounds(RectF bounds, float fraction, ShapeParams params) {
            float shrink = Math.abs(params.endWidth - params.startWidth);
            // Each side moves by half the width difference, so widths 200 to 120 at fraction 0.5
            // inset each side by 20 and keep the rect centred.
            float x = (shrink / 2.0f) * fraction;
            bounds.left += x;
            bounds.right -= x;
        }

        @Override
        public ShapeParams create(float left, float top, float width, float right, float height, float bottom, float scale) {
            float scaleX = FitMath.solve(height, scale, top, width, left, true);
            float startScale = scaleX / height;
            float endScale = scaleX / scale;
            return new ShapeParams(startScale, endScale, right * startScale, scaleX, bottom * endScale, scaleX);
        }
    };

    static RoundedRectShaper selectFit(int mode, boolean horizontal, RectF container, RectF content) {
        switch (mode) {
            // Mode 0 is automatic, 1 and 2 force a strategy, and any other value throws.
            case 0:
                return isWidthLimited(horizontal, container, content) ? verticalFit : horizontalFit;
            case 1:
                return verticalFit;
            case 2:
                return horizontalFit;
            default:
                throw new IllegalArgumentException("Invalid fit mode: " + mode);
        }
    }

    private static boolean isWidthLimited(boolean isHorizontal, RectF container, RectF content) {
        float boundsWidth = container.width();
        float boundsHeight = container.height();
        float contentWidth = content.width();
        float contentHeight = content.height();
        // In the horizontal case, this tests whether the content, scaled to the container's width,
        // is at least as tall as the container. For example, a 100x50 container and 200x200
        // content give 100 >= 50, which selects verticalFit. A zero content width makes the
        // quotient Infinity, which is true, or NaN when the height is also zero, which is false.
        return isHorizontal
                ? (contentHeight * boundsWidth) / contentWidth >= boundsHeight
                : (contentWidth * boundsHeight) / boundsWidth >= contentHeight;
    }
}
