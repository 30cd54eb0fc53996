/*
 * Marker implementation that declares no members of its own.
 */
package unnamed;

final class EmptyMarker implements Marker {
}
