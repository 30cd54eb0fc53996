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
}
