package unnamed;

/**
 * The bookmarks screen as BookmarksPresenterImpl sees it: a swipe list screen with messages and
 * dialogs.
 */
public interface BookmarksView extends UndoView, DialogHelper2 {
}
