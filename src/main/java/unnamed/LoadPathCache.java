/*
 * Maps a (data, resource, transcode) class triple to a LoadPath in an ArrayMap guarded by
 * synchronizing on the map itself. Lookups borrow one reusable MultiClassKey from keyHolder and
 * return it afterwards, while put always stores a new key. A null path is stored as EMPTY_PATH so
 * a known absence differs from a missing entry.
 */
package unnamed;

import com.bumptech.glide.load.resource.transcode.UnitTranscoder;
import androidx.collection.ArrayMap;
import com.bumptech.glide.util.MultiClassKey;

import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Caches load paths keyed by data, resource and transcode class.
 */
public class LoadPathCache {

  private final ArrayMap
      cache = new ArrayMap();
  private final AtomicReference<MultiClassKey> keyHolder =
      new AtomicReference<>();

  @SuppressWarnings({"unchecked", "rawtypes"})
  public LoadPath get(
      Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass) {
    MultiClassKey key = obtainKey(dataClass, resourceClass, transcodeClass);
    LoadPath result;
    synchronized (cache) {
      result = (LoadPath) cache.get(key);
    }
    // Returning the key after the lookup lets the next get reuse it without allocating.
    keyHolder.set(key);
    return result;
  }

  private MultiClassKey obtainKey(
      Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass) {
    // getAndSet(null) gives the held key to one caller only; a concurrent caller finds null and
    // allocates its own, so no two lookups mutate the same key.
    MultiClassKey key = keyHolder.getAndSet(null);
    if (key == null) {
      key = new MultiClassKey();
    }
    key.set(dataClass, resourceClass, transcodeClass);
    return key;
  }

  public boolean isEmptyPath(LoadPath result) {
    // Lets a caller tell a cached "no path" entry, stored by put(null), apart from the null that
    // get returns for a triple never stored.
    return EMPTY_PATH.equals(result);
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  public void put(
      Class<?> dataClass,
      Class<?> resourceClass,
      Class<?> transcodeClass,
      LoadPath path) {
    synchronized (cache) {
      // A new key is required because the map keeps it, while the shared lookup key is changed by
      // later gets.
      cache.put(
          new MultiClassKey(dataClass, resourceClass, transcodeClass),
          path != null ? path : EMPTY_PATH);
    }
  }

  private static final LoadPath EMPTY_PATH =
      new LoadPath(
          Object.class,
          Object.class,
          Object.class,
          Collections.singletonList(
              new DecodePath(
                  Object.class,
                  Object.class,
                  Object.class,
                  Collections.emptyList(),
                  new UnitTranscoder(),
                  null)),
          null);
}
