/*
 * Static holder exposing default typography, shape and color scheme values, with the typography
 * and shape values read once from TypographyValues and ShapeValues when the class is loaded.
 */
package unnamed;

public final class Defaults {
   public static final Defaults INSTANCE = new Defaults();
   private static final ThemeValue typography;
   private static final ThemeValue motion;
   private static final ThemeValue shapes;

   private Defaults() {
   }

   public static final ThemeValue getTypography() {
      return typography;
   }

   public static final ThemeValue getShapes() {
      return shapes;
   }

   public static final ColorSchemeValue getColorScheme() {
      return ColorSchemeValues.DEFAULT;
   }

   static {
      typography = TypographyValues.DEFAULT;
      motion = MotionValues.DEFAULT;
      shapes = ShapeValues.DEFAULT;
   }
}
