/*
 * Immutable pair of byte arrays; the getters return the stored arrays themselves, not copies, so a
 * caller that changes their contents changes them for every holder.
 */
package unnamed;

final class BytePair {
    private final byte[] first;
    private final byte[] second;

    BytePair(byte[] first, byte[] second) {
        this.first = first;
        this.second = second;
    }

    public byte[] getFirst() {
        return this.first;
    }

    public byte[] getSecond() {
        return this.second;
    }
}
