package unnamed;

public abstract class CharMatcher {

    private static final class RangeMatcher extends FastMatcher {

        private final char low;

        private final char high;

        RangeMatcher(char c, char c2) {
            // Equal bounds are accepted and make a one-char range; a high bound below the low one
            // is refused by checkArgument.
            Preconditions2.checkArgument(c2 >= c);
            this.low = c;
            this.high = c2;
        }

        @Override
        public boolean matches(char c) {
            return this.low <= c && c <= this.high;
        }

        @Override
        public String toString() {
            return "CharMatcher.inRange('" + CharMatcher.showCharacter(this.low) + "', '" + CharMatcher.showCharacter(this.high) + "')";
        }
    }

    private static final class SingleCharMatcher extends FastMatcher {
        private final char match;

        SingleCharMatcher(char c) {
            this.match = c;
        }

        @Override
        public boolean matches(char c) {
            return c == this.match;
        }

        @Override
        public String toString() {
            return "CharMatcher.is('" + CharMatcher.showCharacter(this.match) + "')";
        }
    }

    protected CharMatcher() {
    }

    public static CharMatcher inRange(char c, char c2) {
        return new RangeMatcher(c, c2);
    }

    public static CharMatcher is(char c) {
        return new SingleCharMatcher(c);
    }

    // Formats the char as a \\uXXXX escape.
    private static String showCharacter(char c) {
        char[] cArr = new char[6];
        cArr[0] = '\\';
        cArr[1] = 'u';
        cArr[2] = 0;
        cArr[3] = 0;
        cArr[4] = 0;
        cArr[5] = 0;
        for (int i = 0; i < 4; i++) {
            cArr[5 - i] = "0123456789ABCDEF".charAt(c & 15);
            c = (char) (c >> 4);
        }
        return String.copyValueOf(cArr);
    }

    public abstract boolean matches(char c);

    public int indexIn(CharSequence charSequence, int i) {
        int length = charSequence.length();
        Preconditions2.checkPositionIndex(i, length);
        // Returns the first matching index at or after i, or -1; for "abc" with is('b'), start 0
        // gives 1 and start 2 gives -1.
        for (int index = i; index < length; index++) {
            if (matches(charSequence.charAt(index))) {
                return index;
            }
        }
        return -1;
    }

    abstract static class FastMatcher extends CharMatcher {
    }
}
