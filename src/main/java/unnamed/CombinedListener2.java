/*
 * Joins Readable and PropertyMeta into one interface type without adding members.
 */
package unnamed;

public interface CombinedListener2 extends Readable, PropertyMeta {}
