/*
 * Map that forwards every operation to the map returned by delegate(), which subclasses supply.
 * keySet, values and entrySet are returned straight from the delegate, so changes made through
 * them act on the delegate's own views.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public abstract class DelegatingMap extends AbstractMapDelegate implements java.util.Map {

  protected DelegatingMap() {}

  /**
   * Called afresh by every forwarding method, so each operation acts on whatever map it returns at
   * that moment.
   */
  protected abstract java.util.Map delegate();

  @Override
  public void clear() {
    delegate().clear();
  }

  @Override
  public boolean containsKey(Object key) {
    return delegate().containsKey(key);
  }

  @Override
  public boolean containsValue(Object value) {
    return delegate().containsValue(value);
  }

  @Override
  public Set entrySet() {
    return delegate().entrySet();
  }

  @Override
  public boolean equals(Object obj) {
    // Identity short-circuits. Otherwise equality, like hashCode, is the delegate's, so this
    // compares equal to any map the delegate equals.
    return obj == this || delegate().equals(obj);
  }

  @Override
  public Object get(Object key) {
    return delegate().get(key);
  }

  @Override
  public int hashCode() {
    return delegate().hashCode();
  }

  @Override
  public boolean isEmpty() {
    return delegate().isEmpty();
  }

  @Override
  public Set keySet() {
    return delegate().keySet();
  }

  @Override
  public Object put(Object key, Object value) {
    return delegate().put(key, value);
  }

  @Override
  public void putAll(Map map) {
    delegate().putAll(map);
  }

  @Override
  public Object remove(Object key) {
    return delegate().remove(key);
  }

  @Override
  public int size() {
    return delegate().size();
  }

  @Override
  public Collection values() {
    return delegate().values();
  }

}
