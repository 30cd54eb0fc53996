package unnamed;

/**
 * A row of the bookmarks: the bookmark and its word's text. Its id is the word's unique id.
 */
public final class BookmarkItem implements ListItem {
    private final Bookmark bookmark;
    private final String word;

    public BookmarkItem(Bookmark bookmark, String word) {
        this.bookmark = bookmark;
        this.word = word;
    }

    public final Bookmark getBookmark() {
        return bookmark;
    }

    public final String getWord() {
        return word;
    }

    @Override
    public long getId() {
        return TimeFormatter.combineIds(bookmark.getWordId(), bookmark.getBookId(), bookmark.getUnitId());
    }
}
