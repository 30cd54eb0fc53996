/*
 * Hands out a new, separately built BeginCreateCredentialResponse.Builder on each call to its one
 * static method.
 */
package unnamed;

import android.service.credentials.BeginCreateCredentialResponse;

/**
 * Factory for new [BeginCreateCredentialResponse.Builder] instances.
 */
public abstract class BeginCredentialResponseFactory {
  public static BeginCreateCredentialResponse.Builder newBuilder() {
    return new BeginCreateCredentialResponse.Builder();
  }
}
