package unnamed;

public final class CodabarWriter extends LinearBarcodeWriter {
    private static final char[] startChars = {'A', 'B', 'C', 'D'};
    private static final char[] altStartChars = {'T', 'N', '*', 'E'};
    private static final char[] extraChars = {'/', ':', '+', '.'};
    private static final char defaultGuard = startChars[0];

    @Override
    public boolean[] encodeContents(String contents) {
        // Inputs shorter than two characters are always wrapped. For example, "" becomes "AA" and
        // "7" becomes "A7A".
        if (contents.length() < 2) {
            char guard = defaultGuard;
            contents = guard + contents + guard;
        } else {
            char firstChar = Character.toUpperCase(contents.charAt(0));
            char lastChar = Character.toUpperCase(contents.charAt(contents.length() - 1));
            char[] starts = startChars;
            boolean firstIsStart = CodabarSymbols.contains(starts, firstChar);
            boolean lastIsStart = CodabarSymbols.contains(starts, lastChar);
            char[] altStarts = altStartChars;
            boolean firstIsAltStart = CodabarSymbols.contains(altStarts, firstChar);
            boolean lastIsAltStart = CodabarSymbols.contains(altStarts, lastChar);
            // Both ends must come from the same guard set, but may differ within it ("A12C"
            // passes). If neither end is a guard, "123" becomes "A123A". If only the last
            // character is a guard, as in "12B", the input is rejected.
            if (firstIsStart) {
                if (!lastIsStart) {
                    throw new IllegalArgumentException("Invalid start/end guards: " + contents);
                }
            } else if (firstIsAltStart) {
                if (!lastIsAltStart) {
                    throw new IllegalArgumentException("Invalid start/end guards: " + contents);
                }
            } else if (!lastIsStart && !lastIsAltStart) {
                char guard = defaultGuard;
                contents = guard + contents + guard;
            } else {
                throw new IllegalArgumentException("Invalid start/end guards: " + contents);
            }
        }
        // Starts at 20 for the two guard characters, which the loop below skips. Each inner digit,
        // '-' or '$' adds 9 modules, and each of / : + . adds 10; any other inner character is
        // rejected here before anything is written.
        int resultLength = 20;
        for (int i = 1; i < contents.length() - 1; i++) {
            if (Character.isDigit(contents.charAt(i)) || contents.charAt(i) == '-' || contents.charAt(i) == '$') {
                resultLength += 9;
            } else if (CodabarSymbols.contains(extraChars, contents.charAt(i))) {
                resultLength += 10;
            } else {
                throw new IllegalArgumentException("Cannot encode : '" + contents.charAt(i) + "'");
            }
        }
        // Adds one slot per gap between characters. For "A1B" that is 20 + 9 + 2 = 31.
        boolean[] result = new boolean[resultLength + (contents.length() - 1)];
        int position = 0;
        for (int index = 0; index < contents.length(); index++) {
            char symbol = Character.toUpperCase(contents.charAt(index));
            // Alternative guard characters map to A-D
            if (index == 0 || index == contents.length() - 1) {
                // Only the first and last characters are remapped: T to A, N to B, * to C, E to D.
                // Other guard letters pass through unchanged.
                if (symbol != '*') {
                    if (symbol != 'E') {
                        if (symbol != 'N') {
                            if (symbol == 'T') {
                                symbol = 'A';
                            }
                        } else {
                            symbol = 'B';
                        }
                    } else {
                        symbol = 'D';
                    }
                } else {
                    symbol = 'C';
                }
            }
            int lookup = 0;
            int encoding;
            // Linear search of SYMBOLS. A symbol not found gets encoding 0, which writes seven
            // single-module elements.
            while (true) {
                char[] symbols = CodabarSymbols.SYMBOLS;
                if (lookup >= symbols.length) {
                    encoding = 0;
                    break;
                } else if (symbol == symbols[lookup]) {
                    encoding = CodabarSymbols.PATTERNS[lookup];
                    break;
                } else {
                    lookup++;
                }
            }
            boolean color = true;
            int bit = 0;
            int wideCount = 0;
            // A set bit marks a wide element, written as two modules
            while (bit < 7) {
                result[position] = color;
                position++;
                // Pattern bits are read from bit 6 down to bit 0. When a bit is set, the same
                // color is written a second time before toggling, and wideCount is reset so each
                // element is at most two modules wide.
                if (((encoding >> (6 - bit)) & 1) == 0 || wideCount == 1) {
                    color = !color;
                    bit++;
                    wideCount = 0;
                } else {
                    wideCount++;
                }
            }
            // The separator space is written after every character except the last, matching the
            // extra slots counted in the array size.
            if (index < contents.length() - 1) {
                result[position] = false;
                position++;
            }
        }
        return result;
    }
}
