/*
 * Immutable set of four inset values, convertible from a platform Rect or Insets and back to
 * Insets. Every factory goes through of, which returns the shared EMPTY instance when all sides
 * are zero, so callers cannot count on a fresh object. union takes the larger value per side.
 * Equality and hashing compare only the four values.
 */
package unnamed;

import android.graphics.Insets;
import android.graphics.Rect;

public final class InsetsCompat {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;
    public static final InsetsCompat EMPTY = new InsetsCompat(0, 0, 0, 0);


    private InsetsCompat(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }


    /**
     * Per-side maximum: union(of(10,0,0,5), of(4,8,0,0)) gives left 10, top 8, right 0, bottom 5.
     * A null argument throws.
     */
    public static InsetsCompat union(InsetsCompat a, InsetsCompat b) {
        return of(Math.max(a.left, b.left), Math.max(a.top, b.top), Math.max(a.right, b.right), Math.max(a.bottom, b.bottom));
    }


    public static InsetsCompat of(int left, int top, int right, int bottom) {
        return left == 0 && top == 0 && right == 0 && bottom == 0 ? EMPTY : new InsetsCompat(left, top, right, bottom);
    }


    public static InsetsCompat fromRect(Rect r) {
        return of(r.left, r.top, r.right, r.bottom);
    }


    public static InsetsCompat fromInsets(Insets insets) {
        return of(insets.left, insets.top, insets.right, insets.bottom);
    }

    /**
     * Goes through InsetsApi29Helper, which calls Insets.of, a platform method available from API
     * 29.
     */
    public Insets toPlatformInsets() {
        return InsetsApi29Helper.create(left, top, right, bottom);
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && InsetsCompat.this.getClass() == o.getClass()) {
            InsetsCompat insets = (InsetsCompat)o;
            if (this.bottom != insets.bottom) {
                return false;
            } else if (this.left != insets.left) {
                return false;
            } else if (this.right != insets.right) {
                return false;
            } else {
                return this.top == insets.top;
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Folds the sides in left, top, right, bottom order with multiplier 31: for 1, 2, 3, 4 it
        // yields ((1*31+2)*31+3)*31+4 = 31810.
        int result = this.left;
        result = 31 * result + this.top;
        result = 31 * result + this.right;
        result = 31 * result + this.bottom;
        return result;
    }


    @Override
    public String toString() {
        return "Insets{left=" + this.left + ", top=" + this.top + ", right=" + this.right + ", bottom=" + this.bottom + "}";
    }

    abstract static class InsetsApi29Helper {
        static Insets create(int left,  int top,  int right, int bottom) {
            return Insets.of(left, top, right, bottom);
        }
    }
}
