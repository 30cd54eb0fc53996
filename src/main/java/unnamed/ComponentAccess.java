/*
 * Static helpers over DependencyProvider: the Class overloads wrap the type with Key.of, and each
 * call then delegates to one provider lookup.
 */
package unnamed;

import java.util.Set;

public abstract class ComponentAccess {
	/**
	 * Returns null when the key has no deferred supplier, and otherwise whatever that supplier
	 * yields.
	 */
	public static Object getOrNull(DependencyProvider provider, Key key) {
		Supplier fireAnalytics = provider.getDeferredForKey(key);
		if (fireAnalytics == null) {
			return null;
		}
		return fireAnalytics.get();
	}

	public static Object getInstance(DependencyProvider provider, Class type) {
		return provider.getValueForKey(Key.of(type));
	}

	public static Provider getLazyProvider(DependencyProvider provider, Class type) {
		return provider.getFactoryForKey(Key.of(type));
	}

	public static Supplier getProvider(DependencyProvider provider, Class type) {
		return provider.getDeferredForKey(Key.of(type));
	}

	public static Set getSetValue(DependencyProvider provider, Key key) {
		// The provider's value is cast to Set, so a value of any other type throws
		// ClassCastException.
		return (Set) provider.getProviderForKey(key).get();
	}

	public static Set getSet(DependencyProvider provider, Class type) {
		return provider.getSetForKey(Key.of(type));
	}
}
