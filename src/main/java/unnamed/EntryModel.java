/*
 * Serializable holder of a unit's reading: book and unit ids, which start at 0, and four texts,
 * which start empty. Each text setter turns null into an empty string.
 */
package unnamed;

import java.io.Serializable;

/**
 * The reading (story) of a unit: title and text, with their translations, from the Readings table;
 * a user's edited reading (edited_reading) has the same form.
 */
public final class EntryModel implements Serializable {
    private int bookId;
    private int unitId;
    private String title = "";
    private String titleTranslate = "";
    private String reading = "";
    private String readingTranslate = "";

    public final int getBookId() {
        return bookId;
    }

    public final void setBookId(int bookId) {
        this.bookId = bookId;
    }

    public final int getUnitId() {
        return unitId;
    }

    public final void setUnitId(int unitId) {
        this.unitId = unitId;
    }

    public final String getTitle() {
        return title;
    }

    public final void setTitle(String title) {
        // Example: setTitle(null) stores "", so getTitle returns "" rather than null; the other
        // three text setters do the same.
        this.title = title != null ? title : "";
    }

    public final String getTitleTranslate() {
        return titleTranslate;
    }

    public final void setTitleTranslate(String titleTranslate) {
        this.titleTranslate = titleTranslate != null ? titleTranslate : "";
    }

    public final String getReading() {
        return reading;
    }

    public final void setReading(String reading) {
        this.reading = reading != null ? reading : "";
    }

    public final String getReadingTranslate() {
        return readingTranslate;
    }

    public final void setReadingTranslate(String readingTranslate) {
        this.readingTranslate = readingTranslate != null ? readingTranslate : "";
    }
}
