package unnamed;

/**
 * The bookmarks presenter as BookmarksFragment sees it (a swipe list presenter).
 */
public interface BookmarksPresenter extends FlashcardListActions {
}
