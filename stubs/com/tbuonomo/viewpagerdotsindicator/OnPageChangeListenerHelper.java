// Small stand-in for dotsindicator (com.tbuonomo.viewpagerdotsindicator), which is not served
// here: what an indicator does as its pager scrolls. The member names are the ones that the
// given SimpleDotIndicator overrides.
package com.tbuonomo.viewpagerdotsindicator;

public interface OnPageChangeListenerHelper {
    /** The pager scrolled: position is the page at the left, offset how far the next one is in. */
    void b(int position, float positionOffset);

    /** Number of pages. */
    int a();

    /** Scrolling between two pages. */
    void c(int selectedPosition, int nextPosition, float positionOffset);

    /** Puts the indicator back on a page with no scroll in progress. */
    void d(int position);
}
