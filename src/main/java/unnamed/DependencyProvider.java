/*
 * Lookup contract for dependencies, resolving either by DependencyKey or by Class into an
 * instance, a set, or a Supplier or Provider handle.
 */
package unnamed;

import java.util.Set;

public interface DependencyProvider {

    Supplier getDeferredForKey(DependencyKey key);

    Supplier getProviderFor(Class type);

    Provider getFactoryForKey(DependencyKey key);

    Object getValueForKey(DependencyKey key);

    Set getSetForKey(DependencyKey key);

    Object getInstance(Class type);

    Set getSetOfType(Class type);

    Supplier getProviderForKey(DependencyKey key);

    Provider getFactoryFor(Class type);
}
