/*
 * Holds a mutable int count; it is built with an AdComponent owner.
 */
package unnamed;

final class CountHolder
{
    int count;
    
    CountHolder(final AdComponent owner) {
    }
}
