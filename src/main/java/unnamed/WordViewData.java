package unnamed;

import java.io.File;

/**
 * One section of a word card, as WordPresenter gives it to the card: its texts (the word's, with
 * the user's edit over them) and whether it shows. Sections without text stay hidden.
 */
public abstract class WordViewData {
    private boolean answerVisible;
    private boolean animated;
    private boolean selected;
    private boolean visible;

    /** Takes the word's own texts. */
    public void bindData(WordDataModel word) {
    }

    /** Puts the user's edit (or none) over the word's texts. */
    public void bindEditedData(WordData edited) {
    }

    /** Works out whether the section shows. */
    public void updateFrom(WordDataModel word) {
        visible = answerVisible && hasContent();
    }

    protected abstract boolean hasContent();

    public boolean isVisible() {
        return visible;
    }

    public boolean isAnimated() {
        return animated;
    }

    public boolean isSelected() {
        return selected;
    }

    public void select() {
        selected = true;
    }

    public void setAnswerVisible(boolean answerVisible) {
        this.answerVisible = answerVisible;
    }

    public void setAnimate(boolean animate) {
        this.animated = animate;
    }

    static String edited(String edit, String own) {
        return edit != null && !edit.trim().isEmpty() ? edit : (own != null ? own : "");
    }

    /** A section the user can edit (its texts are rebound after an edit). */
    public interface Editable {
    }

    /** The user's note on the word. */
    public static class Note extends WordViewData implements Editable {
        private String note = "";

        @Override
        public void bindEditedData(WordData edited) {
            note = edited != null && edited.getNote() != null ? edited.getNote() : "";
        }

        @Override
        protected boolean hasContent() {
            return !note.isEmpty();
        }

        public String getNote() {
            return note;
        }
    }

    /**
     * The word (always shown) with its part of speech, the second line (the next review) and the
     * mark colour of the grade given; as a Note, the user's note (shown with the answer).
     */
    public static final class Header extends Note {
        private String word = "";
        private String type = "";
        private String text = "";
        private String noteText;
        private int flexibleWidth;
        private boolean translationVisible = true;

        @Override
        public void bindData(WordDataModel data) {
            word = data.getWord() != null ? data.getWord() : "";
            type = data.getType() != null ? data.getType() : "";
        }

        @Override
        public void bindEditedData(WordData edited) {
            super.bindEditedData(edited);
            if (edited != null) {
                type = edited(edited.getType(), type);
            }
        }

        public String getWord() {
            return word;
        }

        public String getType() {
            return type;
        }

        /** The word's own translation (none in the books: translations are the meaning's). */
        public String getText() {
            return text;
        }

        public String getNoteText() {
            return noteText;
        }

        public void setNoteText(String noteText) {
            this.noteText = noteText;
        }

        public int getFlexibleWidth() {
            return flexibleWidth;
        }

        public void setFlexibleWidth(int flexibleWidth) {
            this.flexibleWidth = flexibleWidth;
        }

        public boolean isTranslationVisible() {
            return translationVisible;
        }

        public void setTranslationVisible(boolean translationVisible) {
            this.translationVisible = translationVisible;
        }
    }

    /** The word's pronunciation. */
    public static final class Pronunciation extends WordViewData implements Editable {
        private String text = "";

        @Override
        public void bindData(WordDataModel data) {
            text = data.getPronounce() != null ? data.getPronounce() : "";
        }

        @Override
        public void bindEditedData(WordData edited) {
            if (edited != null) {
                text = edited(edited.getPronounce(), text);
            }
        }

        @Override
        protected boolean hasContent() {
            return !text.isEmpty();
        }

        public String getText() {
            return text;
        }
    }

    /** The word's definition. */
    public static final class Definition extends WordViewData {
        private String text = "";

        @Override
        public void bindData(WordDataModel data) {
            text = data.getPhonetic() != null ? data.getPhonetic() : "";
        }

        @Override
        protected boolean hasContent() {
            return !text.isEmpty();
        }

        public String getText() {
            return text;
        }
    }

    /** The example sentence and its translation (shown while translations are on). */
    public static final class Example extends WordViewData implements Editable {
        private String example = "";
        private String text = "";
        private boolean translationVisible = true;

        @Override
        public void bindData(WordDataModel data) {
            example = data.getTranslation() != null ? data.getTranslation() : "";
            text = data.getPersianExample() != null ? data.getPersianExample() : "";
        }

        @Override
        public void bindEditedData(WordData edited) {
            if (edited != null) {
                text = edited(edited.getPersianExample(), text);
            }
        }

        @Override
        protected boolean hasContent() {
            return !example.isEmpty();
        }

        public String getExample() {
            return example;
        }

        /** The example's translation. */
        public String getText() {
            return text;
        }

        public boolean isTranslationVisible() {
            return translationVisible;
        }

        public void setTranslationVisible(boolean translationVisible) {
            this.translationVisible = translationVisible;
        }
    }

    /** The word's meaning in the user's language (shown while translations are on). */
    public static final class Translation extends WordViewData implements Editable {
        private String text = "";
        private boolean translationVisible = true;

        @Override
        public void bindData(WordDataModel data) {
            text = data.getMeaning() != null ? data.getMeaning() : "";
        }

        @Override
        public void bindEditedData(WordData edited) {
            if (edited != null) {
                text = edited(edited.getMeaning(), text);
            }
        }

        @Override
        protected boolean hasContent() {
            return !text.isEmpty();
        }

        public String getText() {
            return text;
        }

        public boolean isTranslationVisible() {
            return translationVisible;
        }

        public void setTranslationVisible(boolean translationVisible) {
            this.translationVisible = translationVisible;
        }
    }

    /** The word's picture, when the picture pack is downloaded. */
    public static final class Picture extends WordViewData {
        private String fileName = "";
        private String image = "";

        @Override
        public void bindData(WordDataModel data) {
            fileName = String.valueOf(data.getImageFileName().hashCode());
            image = BackupUris.INSTANCE.getImageFilePath(fileName);
        }

        @Override
        protected boolean hasContent() {
            return hasImage();
        }

        public boolean hasImage() {
            return !image.isEmpty() && new File(image).exists();
        }

        public String getImage() {
            return image;
        }

        /** The picture's file name (the key of its size). */
        public String getImageSize() {
            return fileName;
        }
    }
}
