package unnamed;

/** Represents an aspect ratio. */
public final class AspectRatio {

  /** The default aspect ratio of 1. */
  public static final AspectRatio DEFAULT = new AspectRatio(1.0f);


  /** The width. */
  public final float width;

  /** The height. */
  public final float height;

  /** Whether the ratio is flipped. */
  public final boolean flipped;


  /** The width multiplied by 1000 and rounded. */
  private final int scaledWidth;


  /**
   * Creates an aspect ratio with {@code width} divided by {@code height}.
   *
   * @param width The width.
   * @param height The height.
   */
  public AspectRatio(float width, float height) {
    this(width, height, false);
  }

  /**
   * Creates an instance.
   *
   * @param width The width.
   * @param height The height.
   * @param flipped Whether the ratio is flipped.
   */
  public AspectRatio(float width, float height, boolean flipped) {
    ac.a(width > 0);
    ac.a(height > 0);
    this.width = width;
    this.height = height;
    this.flipped = flipped;
    // Rounded to thousandths, so a width of 1.5 gives 1500 and 0.25 gives 250.
    this.scaledWidth = Math.round(1000f * width);
  }

  /** Creates an aspect ratio with the given width and a height of 1. */
  public AspectRatio(float value) {
    this(value, 1.0f);
  }

  /** Scales {@code value} using the aspect ratio. */
  public long scale(long value) {
    // The result is in thousandths and uses only the width, never the height: with a width of 1.5,
    // scale(4) returns 6000.
    return value * scaledWidth;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || AspectRatio.class != o.getClass()) {
      return false;
    }
    AspectRatio that = (AspectRatio) o;
    // flipped takes part in equality, so ratios with equal sizes but different flipped values are
    // unequal.
    return width == that.width && height == that.height && flipped == that.flipped;
  }

  @Override
  public int hashCode() {
    int result = 17;
    result = 31 * result + Float.floatToRawIntBits(width);
    result = 31 * result + Float.floatToRawIntBits(height);
    result = 31 * result + (flipped ? 1 : 0);
    return result;
  }
}
