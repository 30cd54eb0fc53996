// Small stand-in for dotsindicator (com.tbuonomo.viewpagerdotsindicator), which is not served
// here: the base of a dots indicator tied to a ViewPager2. It keeps one dot per page (adding and
// removing them through the subclass) and tells the subclass which page is shown. The minified
// member names (a, b, c, ...) are the ones that the given SimpleDotIndicator calls and overrides.
package com.tbuonomo.viewpagerdotsindicator;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;

public abstract class BaseDotsIndicator extends FrameLayout {

    /** Kinds of indicator. */
    public enum Type {
        SIMPLE, DEFAULT, SPRING, WORM
    }

    /** The pager the dots follow, whatever its kind. */
    public interface Pager {
        /** Number of pages. */
        int getCount();

        /** Shows a page (a = setCurrentItem). */
        void a(int item, boolean smoothScroll);

        boolean isEmpty();

        int getCurrentItem();

        void setOnPageChangeListener(OnPageChangeListenerHelper listener);

        void removeOnPageChangeListener();
    }

    /** The dots, one per page, in page order. */
    protected final ArrayList<ImageView> a = new ArrayList<>();

    private Pager pager;
    private boolean dotsClickable = true;
    private int dotsColor;
    private float dotsSize;
    private float dotsCornerRadius;
    private float dotsSpacing;
    private float dotsSpacingVertical;

    public BaseDotsIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        dotsColor = g(context);
        dotsSize = e(16);
        dotsCornerRadius = dotsSize / 2f;
        dotsSpacing = e(4);
        dotsSpacingVertical = 0f;
        if (attrs != null) {
            readAttrs(context, attrs);
        }
    }

    /** app:dotsColor, dotsSize, dotsCornerRadius, dotsSpacing, dotsClickable from a layout. */
    private void readAttrs(Context context, AttributeSet attrs) {
        String pkg = context.getPackageName();
        String[] names = {"dotsColor", "dotsSize", "dotsCornerRadius", "dotsSpacing", "dotsClickable"};
        for (String name : names) {
            int id = context.getResources().getIdentifier(name, "attr", pkg);
            if (id == 0) {
                continue;
            }
            TypedArray t = context.obtainStyledAttributes(attrs, new int[] {id});
            try {
                if (!t.hasValue(0)) {
                    continue;
                }
                switch (name) {
                    case "dotsColor":
                        dotsColor = t.getColor(0, dotsColor);
                        break;
                    case "dotsSize":
                        dotsSize = t.getDimension(0, dotsSize);
                        break;
                    case "dotsCornerRadius":
                        dotsCornerRadius = t.getDimension(0, dotsCornerRadius);
                        break;
                    case "dotsSpacing":
                        dotsSpacing = t.getDimension(0, dotsSpacing);
                        break;
                    default:
                        dotsClickable = t.getBoolean(0, dotsClickable);
                        break;
                }
            } finally {
                t.recycle();
            }
        }
    }

    // --- What the subclass supplies ---

    /** Adds the dot for page index. */
    public abstract void b(int index);

    /** Removes the last dot. */
    public abstract void s(int oldItemCount);

    /** Paints the dot of a page in its resting colour. */
    public abstract void l(int position);

    /** The listener that moves the selection as the pager scrolls. */
    public abstract OnPageChangeListenerHelper d();

    public abstract Type getType();

    // --- Helpers for the subclass ---

    /** dp to pixels. */
    protected int e(int dp) {
        return (int) (getContext().getResources().getDisplayMetrics().density * dp);
    }

    /** The theme's primary colour (colorPrimary), or a plain blue when the theme has none. */
    protected int g(Context context) {
        TypedValue value = new TypedValue();
        int attr = context.getResources().getIdentifier("colorPrimary", "attr", context.getPackageName());
        if (attr != 0 && context.getTheme().resolveAttribute(attr, value, true)) {
            return value.data;
        }
        return 0xFF3F51B5;
    }

    /** Adds count dots after the existing ones. */
    protected void c(int count) {
        int start = a.size();
        for (int i = 0; i < count; i++) {
            b(start + i);
        }
    }

    /** Repaints every dot in its resting colour. */
    public void o() {
        for (int i = 0; i < a.size(); i++) {
            // Dots made from one drawable resource share its state until mutated, so a colour
            // given to one dot would show on all of them.
            android.graphics.drawable.Drawable background = a.get(i).getBackground();
            if (background != null) {
                background.mutate();
            }
            l(i);
        }
    }

    /** Makes the dots match the pager again: their number, colours and the selected one. */
    public void m() {
        if (pager == null) {
            return;
        }
        post(() -> {
            refreshDotsCount();
            o();
            refreshOnPageChangedListener();
        });
    }

    private void refreshDotsCount() {
        int count = pager != null ? pager.getCount() : 0;
        if (a.size() < count) {
            c(count - a.size());
        } else {
            while (a.size() > count) {
                s(a.size());
            }
        }
    }

    private void refreshOnPageChangedListener() {
        if (pager == null) {
            return;
        }
        OnPageChangeListenerHelper listener = d();
        pager.setOnPageChangeListener(listener);
        int current = pager.getCurrentItem();
        if (current >= 0 && current < a.size()) {
            listener.b(current, 0f);
        }
    }

    // --- Public API ---

    public Pager getPager() {
        return pager;
    }

    public boolean getDotsClickable() {
        return dotsClickable;
    }

    public void setDotsClickable(boolean clickable) {
        this.dotsClickable = clickable;
    }

    public int getDotsColor() {
        return dotsColor;
    }

    public void setDotsColor(int color) {
        this.dotsColor = color;
        o();
    }

    public float getDotsSize() {
        return dotsSize;
    }

    public float getDotsCornerRadius() {
        return dotsCornerRadius;
    }

    public float getDotsSpacing() {
        return dotsSpacing;
    }

    public float getDotsSpacingVertical() {
        return dotsSpacingVertical;
    }

    /** Ties the dots to a ViewPager2: one dot per page, following its adapter and its scroll. */
    public void setViewPager2(final ViewPager2 viewPager2) {
        if (viewPager2.getAdapter() == null) {
            throw new IllegalStateException(
                    "Please set an adapter to the view pager (1 or 2) or the recycler before initializing the dots indicator");
        }
        if (pager != null) {
            pager.removeOnPageChangeListener();
        }
        viewPager2.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                m();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                m();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                m();
            }
        });
        pager = new Pager() {
            private ViewPager2.OnPageChangeCallback callback;

            @Override
            public int getCount() {
                RecyclerView.Adapter<?> adapter = viewPager2.getAdapter();
                return adapter != null ? adapter.getItemCount() : 0;
            }

            @Override
            public void a(int item, boolean smoothScroll) {
                viewPager2.setCurrentItem(item, smoothScroll);
            }

            @Override
            public boolean isEmpty() {
                return getCount() == 0;
            }

            @Override
            public int getCurrentItem() {
                return viewPager2.getCurrentItem();
            }

            @Override
            public void setOnPageChangeListener(final OnPageChangeListenerHelper listener) {
                removeOnPageChangeListener();
                callback = new ViewPager2.OnPageChangeCallback() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        if (position >= 0 && position < a.size()) {
                            listener.b(position, positionOffset);
                        }
                    }
                };
                viewPager2.registerOnPageChangeCallback(callback);
            }

            @Override
            public void removeOnPageChangeListener() {
                if (callback != null) {
                    viewPager2.unregisterOnPageChangeCallback(callback);
                    callback = null;
                }
            }
        };
        m();
    }
}
