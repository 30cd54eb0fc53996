/*
 * An error filter obtainable only through create(); both test methods defer to BaseErrorFilter, so
 * it behaves exactly as its base.
 */
package unnamed;

public final class DefaultErrorFilter extends BaseErrorFilter {
  private DefaultErrorFilter() {
  }

  public static DefaultErrorFilter create() {
    return new DefaultErrorFilter();
  }

  @Override
  public boolean test(Object obj) {
    return super.test(obj);
  }

  @Override
  public boolean testError(Throwable th) {
    return super.testError(th);
  }
}
