/*
 * Fixed table of 10 entries whose height is 156 for indices 0 to 8 and 155 for index 9.
 */
package unnamed;

final class LookupTable extends LookupTableBase {
    @Override
    public int getHeightForIndex(int index) {
        return index <= 8 ? 156 : 155;
    }

    @Override
    public int getCount() {
        return 10;
    }

    LookupTable() {
        super(false, 1558, 620, 22, 22, 36, -1, 62);
    }
}
