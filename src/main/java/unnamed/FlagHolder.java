package unnamed;

/**
 * Four independent flags, all false until set. No setter touches any flag besides its own.
 */
public final class FlagHolder {
    private boolean flagA;
    private boolean flagB;
    private boolean flagC;
    private boolean flagD;

    public final boolean getFlagB() {
        return this.flagB;
    }

    public final boolean getFlagD() {
        return this.flagD;
    }

    public final boolean getFlagC() {
        return this.flagC;
    }

    public final boolean getFlagA() {
        return this.flagA;
    }

    public final void setFlagA(boolean value) {
        this.flagA = value;
    }

    public final void setFlagB(boolean value) {
        this.flagB = value;
    }

    public final void setFlagD(boolean value) {
        this.flagD = value;
    }

    public final void setFlagC(boolean value) {
        this.flagC = value;
    }

    /* What the sound service's player reads from them (the dialog sets A to D in this order). */

    /** At the end of the queue, start it again. */
    public final boolean isRepeatAll() {
        return this.flagA;
    }

    /** At the end of the queue, go on with the next unit. */
    public final boolean isContinueToNextUnit() {
        return this.flagB;
    }

    /** The screens follow the item playing. */
    public final boolean isProgressSaved() {
        return this.flagC;
    }

    public final int getMode() {
        return this.flagD ? 1 : 0;
    }
}
