package unnamed;

/**
 * Clock backed by the system wall time.
 */
public class SystemClock implements k50 {
  @Override  public long a() {
    // Milliseconds since the epoch. The value can jump when the device clock is changed.
    return  System.currentTimeMillis();
  }

}
