package unnamed;

/**
 * The order of the flashcard list, stored as an int (AppPreferences.flashcardsSortType, 0 by
 * default): 0 oldest first (by id), 1 newest first, 2 by title, 3 by learning state. Any other
 * value has no sort type.
 */
public abstract class SortType {
    public static final Companion Companion = new Companion();

    private final int value;

    private SortType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    public static final class ById extends SortType {
        public static final ById INSTANCE = new ById();

        private ById() {
            super(0);
        }
    }

    public static final class ByIdDescending extends SortType {
        public static final ByIdDescending INSTANCE = new ByIdDescending();

        private ByIdDescending() {
            super(1);
        }
    }

    public static final class ByTitle extends SortType {
        public static final ByTitle INSTANCE = new ByTitle();

        private ByTitle() {
            super(2);
        }
    }

    public static final class ByState extends SortType {
        public static final ByState INSTANCE = new ByState();

        private ByState() {
            super(3);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        /** The sort type stored as value, or null for an unknown value. */
        public final SortType fromValue(int value) {
            switch (value) {
                case 0:
                    return ById.INSTANCE;
                case 1:
                    return ByIdDescending.INSTANCE;
                case 2:
                    return ByTitle.INSTANCE;
                case 3:
                    return ByState.INSTANCE;
                default:
                    return null;
            }
        }
    }
}
