/*
 * Abstract value type for a learned word with its meaning, example, language and creation time.
 * Instances come from the nested Builder, which builder() supplies as
 * WordLearningEntryImpl.Builder, with setters that return the builder for chaining before build.
 * jsonAdapter is one shared serializer built once from JsonConfig.CONFIG.
 */
package unnamed;

public abstract class WordLearningEntry {
    public static final JsonSerializer jsonAdapter = new JsonEncoderBuilder().configure(JsonConfig.CONFIG).createSerializer();

    public static Builder builder() {
        return new WordLearningEntryImpl.Builder();
    }

    public abstract long getCreatedAt();

    public abstract String getExample();

    public abstract String getLanguage();

    public abstract String getMeaning();

    public abstract String getWord();

    public static abstract class Builder {
        public abstract WordLearningEntry build();

        public abstract Builder setCreatedAt(long newValue);

        public abstract Builder setExample(String example);

        public abstract Builder setLanguage(String language);

        public abstract Builder setMeaning(String meaning);

        public abstract Builder setWord(String word);
    }
}
