// Small stand-in for dotsindicator (com.tbuonomo.viewpagerdotsindicator), which is not served
// here: the library's R, pointing at the app's copies of the resources that SimpleDotIndicator
// uses (res/values/attrs_uistubs.xml, res/layout/simple_dot_layout.xml,
// res/drawable/worm_dot_*.xml).
package com.tbuonomo.viewpagerdotsindicator;

public final class R {
    private R() {
    }

    public static final class id {
        public static final int dot = com.dordario.ev.R.id.dot;
    }

    public static final class layout {
        public static final int simple_dot_layout = com.dordario.ev.R.layout.simple_dot_layout;
    }

    public static final class drawable {
        public static final int worm_dot_background = com.dordario.ev.R.drawable.worm_dot_background;
        public static final int worm_dot_stroke_background = com.dordario.ev.R.drawable.worm_dot_stroke_background;
    }

    public static final class styleable {
        public static final int[] SimpleDotIndicator = com.dordario.ev.R.styleable.SimpleDotIndicator;
        public static final int SimpleDotIndicator_dotsBackgroundColor =
                com.dordario.ev.R.styleable.SimpleDotIndicator_dotsBackgroundColor;
        public static final int SimpleDotIndicator_dotsColor = com.dordario.ev.R.styleable.SimpleDotIndicator_dotsColor;
        public static final int SimpleDotIndicator_dotsStrokeColor =
                com.dordario.ev.R.styleable.SimpleDotIndicator_dotsStrokeColor;
        public static final int SimpleDotIndicator_dotsStrokeWidth =
                com.dordario.ev.R.styleable.SimpleDotIndicator_dotsStrokeWidth;
    }
}
