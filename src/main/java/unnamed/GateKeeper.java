/*
 * Immutable name-and-flag pair with value equality: two instances are equal when both the names
 * and the flags match.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class GateKeeper {
    private final String name;
    private final boolean value;

    public GateKeeper(String name, boolean value) {

        // A null name is rejected here, so hashCode can call name.hashCode without a check.
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.value = value;
    }

    public final String getName() {
        return this.name;
    }

    public final boolean getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof GateKeeper)) {
            return false;


        } else {
            GateKeeper other = (GateKeeper) o;
            return !Intrinsics.areEqual(this.name, other.name) ? false : this.value == other.value;
        }
    }

    @Override
    public int hashCode() {
        int result = this.name.hashCode();
        // Folds the flag in as 1 or 0: a name with hash 10 gives 311 when true and 310 when false.
        return result * 31 + (this.value ? 1 : 0);
    }

    @Override
    public String toString() {
        return "GateKeeper(name=" + this.name + ", value=" + this.value + ")";
    }
}
