// Stand-in for the colour picker of the letter-avatar library that ImageUtilsKt.createLetterDrawable
// uses (not served): ColorGenerator.d is a palette of material colours, and b(key) gives the same
// colour for the same key every time.
package unnamed;

public final class ColorGenerator {
    /** The material palette. */
    public static final ColorGenerator d = new ColorGenerator(new int[]{
            0xFFE57373, 0xFFF06292, 0xFFBA68C8, 0xFF9575CD, 0xFF7986CB, 0xFF64B5F6, 0xFF4FC3F7,
            0xFF4DD0E1, 0xFF4DB6AC, 0xFF81C784, 0xFFAED581, 0xFFFF8A65, 0xFFD4E157, 0xFFFFD54F,
            0xFFFFB74D, 0xFFA1887F, 0xFF90A4AE});

    private final int[] colors;

    private ColorGenerator(int[] colors) {
        this.colors = colors;
    }

    /** The palette colour for key. */
    public int b(Object key) {
        return colors[Math.abs(key.hashCode() % colors.length)];
    }
}
