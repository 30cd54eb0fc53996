/*
 * Maps one untyped value to another through apply, with no constraints on either.
 */
package unnamed;

public interface ValueMapper {
    Object apply(Object value);
}
