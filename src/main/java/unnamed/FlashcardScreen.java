/*
 * Marker type joining ToolbarHost and BaseView, with no members of its own.
 */
package unnamed;

public interface FlashcardScreen extends ToolbarHost, BaseView {
}
