/*
 * Wraps a list in a private final field that has no accessor.
 */
package unnamed;

import java.util.List;

public final class ListHolder<T> {
  private final List<T> listData;

  public ListHolder(List<T> listData) {
    this.listData = listData;
  }
}
