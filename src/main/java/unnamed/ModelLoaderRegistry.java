/*
 * Maps model classes to loader factories and, for a given model object, returns the loaders that
 * can handle it. register appends a factory under the instance lock and then clears the per-class
 * cache so later lookups rebuild. getModelLoaders builds or reuses an unmodifiable loader list for
 * the model's runtime class and keeps only the loaders whose handles accepts that model. It throws
 * when the class has no loaders or when none of them applies.
 */
package unnamed;

import com.bumptech.glide.Registry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ModelLoaderRegistry {
  private final LoaderCache cache = new LoaderCache();
  private final MultiModelLoaderFactory factory;

  public ModelLoaderRegistry(RegistryContext registryContext) {
    this(new MultiModelLoaderFactory(registryContext));
  }

  private ModelLoaderRegistry(MultiModelLoaderFactory factory) {
    this.factory = factory;
  }

  public <Model, Data> void register(
      Class<Model> modelClass, Class<Data> dataClass, ModelLoaderFactory<Model, Data> factory) {
    synchronized (this) {
      this.factory.append(modelClass, dataClass, factory);
      // Without this clear, a class looked up before the registration would keep its cached list
      // and never see the new factory.
      cache.clear();
    }
  }

  public <A> List getFactories(Class<A> modelClass) {
    synchronized (this) {
      return factory.getFactoriesFor(modelClass);
    }
  }

  // Returns the cached loaders for the model's class that can handle the given model.
  public <A> List<ModelLoader<A, ?>> getModelLoaders(A model) {
    // The model's runtime class is the cache key.
    List<ModelLoader<A, ?>> loaders = getCachedLoaders(getModelClass(model));
    if (loaders.isEmpty()) {
      throw new Registry.NoModelLoaderAvailableException(model);
    }

    int size = loaders.size();
    List<ModelLoader<A, ?>> filteredLoaders = Collections.emptyList();
    // The result list is created only at the first match, with capacity size - i, the most that
    // can still match. For example, with 5 loaders and the first match at i = 2, it is sized for
    // 3.
    boolean isEmpty = true;
    for (int i = 0; i < size; i++) {
      ModelLoader<A, ?> loader = loaders.get(i);
      if (loader.handles(model)) {
        if (isEmpty) {
          filteredLoaders = new ArrayList<>(size - i);
          isEmpty = false;
        }
        filteredLoaders.add(loader);
      }
    }
    if (filteredLoaders.isEmpty()) {
      // Passing the full list separates "loaders exist but none handles this model" from the
      // earlier case where no loaders exist at all.
      throw new Registry.NoModelLoaderAvailableException(model, loaders);
    }
    return  filteredLoaders;

  }

  private static <A> Class<A> getModelClass(A model) {
    return (Class<A>) model.getClass();
  }

  /**
   * Synchronized on the same lock as register, so a lookup cannot interleave with append and
   * clear. The list is made unmodifiable before caching because the same instance goes to every
   * caller.
   */
  private synchronized <A> List<ModelLoader<A, ?>> getCachedLoaders(Class<A> modelClass) {
    List<ModelLoader<A, ?>> loaders = cache.get(modelClass);
    if (loaders == null) {
      loaders = Collections.unmodifiableList(factory.getLoaders(modelClass));
      cache.put(modelClass, loaders);
    }

      return loaders;
  }

  private static class LoaderCache {
      private final Map<Class<?>, CachedLoaders<?>> entries = new HashMap<>();

      public LoaderCache() {
      }

      public void clear() {
          entries.clear();
      }
      
      public <A> List<ModelLoader<A, ?>> get(Class<A> modelClass) {
          CachedLoaders<A> cachedLoaders = (CachedLoaders<A>) entries.get(modelClass);
          return cachedLoaders == null ? null : cachedLoaders.loaders;
      }

      public <A> void put(Class<A> modelClass, List<ModelLoader<A, ?>> loaders) {
          // put throws if the class already had an entry; getCachedLoaders puts only after get
          // returned null under the lock.
          CachedLoaders<?> prev = entries.put(modelClass, new CachedLoaders<>(loaders));
          if (prev != null) {
              throw new IllegalStateException("Already cached loaders for model: " + modelClass);
          }
      }

      private static class CachedLoaders<Model> {
          final List<ModelLoader<Model, ?>> loaders;

          public CachedLoaders(List<ModelLoader<Model, ?>> loaders) {
              this.loaders = loaders;
          }
      }
    

  }

}
