/*
 * Maps a rectangle from a descendant view's coordinates into the coordinates of an ancestor view.
 * getDescendantRect seeds the rectangle with the descendant's own bounds. offsetDescendantRect
 * builds a transform matrix through the recursive offsetMatrixToParent walk, maps the rectangle as
 * floats, and rounds the result back into the same Rect.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public abstract class DescendantOffsetUtils {
    /**
     * One Matrix and one RectF are kept per thread and reused across calls; the matrix is reset
     * before each use because offsetMatrixToParent only adds to it.
     */
    private static final ThreadLocal matrixCache = new ThreadLocal<>();
    private static final ThreadLocal rectFCache = new ThreadLocal<>();

    public static void getDescendantRect(ViewGroup parent, View descendant, Rect out) {
        out.set(0, 0, descendant.getWidth(), descendant.getHeight());
        offsetDescendantRect(parent, descendant, out);
    }

    /**
     * Recurses to the topmost ancestor below viewParent before adding its own steps, so a point is
     * moved by the view's own matrix, then its left/top, then each ancestor's negative scroll and
     * position. Example: a view at (10, 20) inside a child at (5, 5) that is scrolled by (0, 30)
     * maps point (0, 0) to (15, -5). viewParent's own scroll is not applied, and if viewParent is
     * not an ancestor the walk stops at the first parent that is not a View.
     */
    private static void offsetMatrixToParent(ViewParent viewParent, View view, Matrix matrix) {
        ViewParent viewParentStoreParent = view.getParent();
        if ((viewParentStoreParent instanceof View) && viewParentStoreParent != viewParent) {
            View vp = (View) viewParentStoreParent;
            offsetMatrixToParent(viewParent, vp, matrix);
            matrix.preTranslate(-vp.getScrollX(), -vp.getScrollY());
        }
        matrix.preTranslate(view.getLeft(), view.getTop());
        if (!view.getMatrix().isIdentity()) {
            matrix.preConcat(view.getMatrix());
        }
    }

    static void offsetDescendantRect(ViewGroup parent, View descendant, Rect rect) {
        ThreadLocal threadLocal = matrixCache;
        Matrix m = (Matrix) threadLocal.get();
        if (m == null) {
            m = new Matrix();
            threadLocal.set(m);
        } else {
            m.reset();
        }
        offsetMatrixToParent(parent, descendant, m);
        ThreadLocal threadLocal2 = rectFCache;
        RectF rectF = (RectF) threadLocal2.get();
        if (rectF == null) {
            rectF = new RectF();
            threadLocal2.set(rectF);
        }
        // RectF.set overwrites every edge, so the cached RectF needs no reset.
        rectF.set(rect);
        m.mapRect(rectF);
        // Adding 0.5 before truncating rounds positive edges to the nearest pixel, e.g. 14.5
        // becomes 15 and 14.4 becomes 14.
        rect.set((int) (rectF.left + 0.5f), (int) (rectF.top + 0.5f), (int) (rectF.right + 0.5f), (int) (rectF.bottom + 0.5f));
    }
}
