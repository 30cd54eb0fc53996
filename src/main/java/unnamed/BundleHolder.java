/*
 * Wraps a Bundle so that equality and hashing go through EqualityUtils over the wrapped bundle,
 * and the bundle is only handed out as a copy; EMPTY wraps a new empty Bundle.
 */
package unnamed;

import android.os.Bundle;

public final class BundleHolder implements com.google.android.gms.common.api.a.d {
  public static final BundleHolder EMPTY = new BundleHolder(new Bundle());
  private final Bundle bundle;

  private BundleHolder(Bundle bundle) {
    this.bundle = bundle;
  }

  /**
   * Returns a new Bundle copied from the held one, so adding or removing keys on the result leaves
   * the held bundle unchanged.
   */
  public final Bundle getBundle() {
    return new Bundle(this.bundle);
  }

  public final boolean equals(Object other) {
    if (other == this)
      return true;
    if (!(other instanceof BundleHolder))
      return false;
    other = (BundleHolder)other;
    return EqualityUtils.equal(this.bundle, ((BundleHolder)other).bundle);
  }

  public final int hashCode() {
    return EqualityUtils.hash(new Object[] { this.bundle });
  }
}
