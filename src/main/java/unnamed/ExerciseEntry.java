/*
 * Holds one exercise row as plain serializable fields. The string setters turn null into "", so
 * the title and the questions JSON are never null. getExercises parses the JSON into an untyped
 * list on every call. prepare instead parses it into typed items, chosen by exerciseType, and
 * caches them in a transient field. getItems therefore returns null until prepare runs, after
 * prepare fails, and after the object is deserialized.
 */
package unnamed;

import java.io.Serializable;

/**
 * One exercise of a unit from Exercises_table: its type, title and the questions as JSON.
 */
public final class ExerciseEntry implements Serializable {
    private int id;
    private int bookId;
    private int unitId;
    private int exerciseType;
    private String exerciseTitle = "";
    private String exerciseQuestions = "";

    public final int getId() {
        return id;
    }

    public final void setId(int id) {
        this.id = id;
    }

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

    public final int getExerciseType() {
        return exerciseType;
    }

    public final void setExerciseType(int exerciseType) {
        this.exerciseType = exerciseType;
    }

    public final String getExerciseTitle() {
        return exerciseTitle;
    }

    public final void setExerciseTitle(String exerciseTitle) {
        this.exerciseTitle = exerciseTitle != null ? exerciseTitle : "";
    }

    public final String getExerciseQuestions() {
        return exerciseQuestions;
    }

    public final void setExerciseQuestions(String exerciseQuestions) {
        this.exerciseQuestions = exerciseQuestions != null ? exerciseQuestions : "";
    }

    /** The entry's questions (exercise_questions, a JSON array), or an empty list. */
    public final java.util.List getExercises() {
        try {
            // Gson yields null when the text holds no JSON value, so the null check covers that
            // case. Malformed text throws instead and is caught below; either way the caller gets
            // a fresh, modifiable empty list.
            java.util.List list = new com.google.gson.Gson().fromJson(exerciseQuestions, java.util.List.class);
            return list != null ? list : new java.util.ArrayList();
        } catch (RuntimeException e) {
            return new java.util.ArrayList();
        }
    }

    /**
     * Transient, so the items are not written when the entry is serialized. A copy passed between
     * screens has to call prepare again.
     */
    private transient java.util.List<BaseItem<?>> items;

    /** Reads the questions into items of the entry's type (BaseItem.typeResolver). */
    public final void prepare() {
        try {
            // The type token comes from BaseItem.typeResolver for this entry's exerciseType. Any
            // RuntimeException, from resolving the type or from parsing, leaves items null rather
            // than keeping an earlier result.
            items = new com.google.gson.Gson().fromJson(exerciseQuestions, BaseItem.typeResolver.getTypeToken(exerciseType));
        } catch (RuntimeException e) {
            items = null;
        }
    }

    /** The questions read by prepare(), or null. */
    public final java.util.List<BaseItem<?>> getItems() {
        return items;
    }
}
