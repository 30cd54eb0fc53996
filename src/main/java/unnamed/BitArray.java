/*
 * A growable sequence of bits packed into ints, 32 per element, with bit i at position i mod 32 of
 * element i/32. Bits are appended singly, from another array, or as the low bits of an int taken
 * most significant first. They can be read back, XORed with an array of equal size, packed into
 * bytes high bit first, or rendered as text.
 */
package unnamed;

import java.util.Arrays;

public final class BitArray implements Cloneable {

    private int[] bits;
    private int size;

    public BitArray() {
        this.size = 0;
        this.bits = new int[1];
    }

    BitArray(int[] bits, int size) {
        this.bits = bits;
        this.size = size;
    }

    private void ensureCapacity(int size) {
        // Grows only when size exceeds capacity, and the new array holds exactly enough ints, e.g.
        // 33 bits gives 2 ints; old words are copied across.
        if (size > bits.length * 32) {
            int[] newBits = arrayForBits(size);
            System.arraycopy(bits, 0, newBits, 0, bits.length);
            bits = newBits;
        }
    }

    private static int[] arrayForBits(int size) {
        return new int[(size + 31) / 32];
    }

    /**
     * @param value {@code true} for 1, {@code false} for 0
     */
    public void append(boolean value) {
        ensureCapacity(size + 1);
        if (value) {
            // size & 0x1F is size mod 32, e.g. size 35 sets bit 3 of element 1; a false bit writes
            // nothing and only advances size.
            bits[size / 32] |= 1 << (size & 0x1F);
        }
        size++;
    }

    public void appendAll(BitArray other) {
        int otherSize = other.size;
        // Capacity is reserved once for the whole other array, so the per-bit appends below never
        // reallocate.
        ensureCapacity(size + otherSize);
        for (int i = 0; i < otherSize; i++) {
            append(other.getBit(i));
        }
    }

    public void appendBits(int value, int numBits) {
        if (numBits < 0 || numBits > 32) {
            throw new IllegalArgumentException("Num bits must be between 0 and 32");
        }
        ensureCapacity(size + numBits);
        for (int numBitsLeft = numBits; numBitsLeft > 0; numBitsLeft--) {
            // Takes bits of value from bit numBits-1 down to bit 0, e.g. value 5 with numBits 3
            // appends 1, 0, 1.
            append(((value >> (numBitsLeft - 1)) & 0x01) == 1);
        }
    }

    @Override
    public BitArray clone() {
        return new BitArray(bits.clone(), size);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof BitArray)) {
            return false;
        }
        BitArray other = (BitArray) o;
        // Whole backing arrays are compared, so equal bits held in arrays of different lengths
        // count as unequal.
        return size == other.size && Arrays.equals(bits, other.bits);
    }

    /**
     * @param i bit to get
     * @return {@code true} iff bit {@code i} is set
     */
    public boolean getBit(int i) {
        // i is checked only against the array bound, not against size.
        return (bits[i / 32] & (1 << (i & 0x1F))) != 0;
    }

    public int size() {
        return size;
    }

    @Override
    public int hashCode() {
        return 31 * size + Arrays.hashCode(bits);
    }

    public int sizeInBytes() {
        // Rounds up to whole bytes, e.g. 9 bits need 2 bytes.
        return (size + 7) / 8;
    }

    public void toBytes(int bitOffset, byte[] array, int offset, int numBytes) {
        for (int i = 0; i < numBytes; i++) {
            int theByte = 0;
            for (int j = 0; j < 8; j++) {
                if (getBit(bitOffset)) {
                    // Bit bitOffset+8i+j lands in bit 7-j of byte i, so the first bit read becomes
                    // the byte's high bit.
                    theByte |= 1 << (7 - j);
                }
                bitOffset++;
            }
            array[offset + i] = (byte) theByte;
        }
    }

    /**
     * XOR bit array with that of specified size.
     * @param other bit array to XOR with - must be same size!
     */
    public void xorWith(BitArray other) {
        if (size != other.size) {
            throw new IllegalArgumentException("Sizes don't match");
        }
        for (int i = 0; i < bits.length; i++) {
            // The last int could be incomplete (i.e. not have 32 bits in
            // it) but there is no problem since 0 XOR 0 == 0.
            bits[i] ^= other.bits[i];
        }
    }

    @Override
    public String toString() {
        // Capacity allows one char per bit plus a space before each group of eight.
        StringBuilder result = new StringBuilder(size + size / 8 + 1);
        for (int i = 0; i < size; i++) {
            // A space precedes bits 0, 8, 16 and so on, so a non-empty result starts with a space.
            if ((i & 0x07) == 0) {
                result.append(' ');
            }
            result.append(getBit(i) ? 'X' : '.');
        }
        return result.toString();
    }

}
