/*
 * Opens a connected Fetcher for the given FetchChain, or throws IOException.
 */
package unnamed;

import java.io.IOException;

public interface HttpCallFactory {
  Fetcher.Connected newCall(FetchChain dataSpec) throws IOException;
}
