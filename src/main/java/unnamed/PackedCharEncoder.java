/*
 * Encodes message characters at six bits each, packing every four values into three codewords.
 * encode maps each character through appendEncoded, flushes each full group of four, and after
 * every group asks EncodingRules.lookAheadMode whether to stay in this mode. When the loop ends it
 * appends the value 31 and hands the leftover values to writeGroup, which writes them as a short
 * group or rewinds the position so they are read again. writeGroup sets the mode to 0 on every
 * exit.
 */
package unnamed;

final class PackedCharEncoder implements ModeEncoder {

    private static void appendEncoded(char ch, StringBuilder target) {
        // Characters 32 to 63 are kept and 64 to 94 lose 64, so every accepted value fits in six
        // bits: '@' becomes 0 and '^' becomes 30.
        if (ch >= ' ' && ch <= '?') {
            target.append(ch);
            return;
        }

        if (ch >= '@' && ch <= '^') {
            target.append((char) (ch - 64));
            return;
        }

        EncodingRules.illegalCharacter(ch);
    }

    private static String encodeGroup(CharSequence sequence, int start) {
        int remaining = sequence.length() - start;

        if (remaining == 0) {
            throw new IllegalStateException("StringBuilder must not be empty");
        }

        char firstByte = sequence.charAt(start);
        // Missing positions count as 0, so a short group is packed as if padded with zeros.
        char secondByte = remaining >= 2 ? sequence.charAt(start + 1) : '\000';
        char thirdByte = remaining >= 3 ? sequence.charAt(start + 2) : '\000';
        char fourthByte = remaining >= 4 ? sequence.charAt(start + 3) : '\000';

        // 6 bits per byte

        int i = (firstByte << 18) + (secondByte << 12) + (thirdByte << 6) + fourthByte;
        // Example: values 1, 2, 3 and 4 give i = 270532, split into the bytes 4, 32 and 196.
        char outFirstByte = (char) ((i >> 16) & 0xFF);
        char outSecondByte = (char) ((i >> 8) & 0xFF);
        char outThirdByte = (char) (i & 0xFF);
        StringBuilder result = new StringBuilder(3);
        result.append(outFirstByte);

        // One value yields 1 byte, two yield 2, three or four yield 3.
        if (remaining >= 2) {
            result.append(outSecondByte);
        }

        if (remaining >= 3) {
            result.append(outThirdByte);
        }

        return result.toString();
    }

    private static void writeGroup(EncodingState dataBlock, CharSequence sequence) {
        try {
            int count = sequence.length();
            if (count == 0) {
                return;
            }

            // With one value left, capacity grows by a codeword if the remaining characters exceed
            // the free space; the value is then dropped when the rest fits and at most two
            // codewords are free.
            if (count == 1) {
                dataBlock.refreshCapacity();
                int freeSpace = dataBlock.getCapacityInfo().getDataCapacity() - dataBlock.getCodewordCount();
                int remainingChars = dataBlock.getRemainingCharacters();

                if (remainingChars > freeSpace) {
                    dataBlock.ensureCapacity(dataBlock.getCodewordCount() + 1);
                    freeSpace = dataBlock.getCapacityInfo().getDataCapacity() - dataBlock.getCodewordCount();
                }

                if (remainingChars <= freeSpace && freeSpace <= 2) {
                    return;
                }
            }

            if (count > 4) {
                throw new IllegalStateException("Count must not exceed 4");
            }

            // shift counts the values before the last one; the position is rewound by this much
            // when the group is not written.
            int shift = count - 1;
            String encoded = encodeGroup(sequence, 0);
            // when set, the last characters are re-read instead of written as a group
            boolean restUnencoded = !dataBlock.hasMoreCharacters() && shift <= 2;

            if (shift <= 2) {
                dataBlock.ensureCapacity(dataBlock.getCodewordCount() + shift);
                int available = dataBlock.getCapacityInfo().getDataCapacity() - dataBlock.getCodewordCount();

                // At least three free codewords after reserving shift means the group is written,
                // with capacity grown to hold its bytes.
                if (available >= 3) {
                    dataBlock.ensureCapacity(dataBlock.getCodewordCount() + encoded.length());
                    restUnencoded = false;
                }
            }

            if (restUnencoded) {
                dataBlock.resetCapacity();
                dataBlock.position -= shift;
            } else {
                dataBlock.writeCodewords(encoded);
            }
        } finally {
            // Runs on every path, including the early returns, so the mode is set to 0 however the
            // method exits.
            dataBlock.setNewMode(0);
        }
    }

    @Override
    public void encode(EncodingState data) {
        StringBuilder buffer = new StringBuilder();

        while (data.hasMoreCharacters()) {
            char currentChar = data.getCurrentChar();
            appendEncoded(currentChar, buffer);
            data.position++;

            if (buffer.length() >= 4) {
                // A full group of four always becomes exactly three codewords.
                data.writeCodewords(encodeGroup(buffer, 0));
                buffer.delete(0, 4);

                // leave this mode as soon as the look-ahead picks another one
                int nextMode = EncodingRules.lookAheadMode(data.getMessage(), data.position, blockSize());
                if (nextMode != blockSize()) {
                    data.setNewMode(0);
                    break;
                }
            }
        }

        // The buffer holds zero to three leftover values here, so writeGroup receives one to four.
        buffer.append((char) (31));
        writeGroup(data, buffer);
    }

    /**
     * The same value 4 is passed to lookAheadMode and compared with its result, so it also serves
     * as this encoder's mode number.
     */
    public int blockSize() {
        return (4);
    }
}
