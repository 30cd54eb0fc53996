/*
 * A value class holding three counts (remaining, learning, learned), with equals, hashCode and
 * toString all built from those fields. The second constructor takes a bit mask and a
 * DefaultConstructorMarker and fills omitted arguments with defaults: remaining becomes 20 and the
 * others 0. This is the shape Kotlin uses for default parameter values.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class UnitLearningStatus {
    private int remaining;
    private int learning;
    private int learned;

    public UnitLearningStatus(int remaining, int learning, int learned) {
        this.remaining = remaining;
        this.learning = learning;
        this.learned = learned;
    }

    public final int getLearned() {
        return this.learned;
    }

    public final int getLearning() {
        return this.learning;
    }

    public final int getRemaining() {
        return this.remaining;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UnitLearningStatus)) {
            return false;
        }
        UnitLearningStatus unitLearningStatus = (UnitLearningStatus) o;
        // Two instances are equal only when all three counts match.
        return this.remaining == unitLearningStatus.remaining &&
                this.learning == unitLearningStatus.learning &&
                this.learned == unitLearningStatus.learned;
    }

    @Override
    public int hashCode() {
        // Combines the counts with multiplier 31. For example, (1, 2, 3) gives (1*31+2)*31+3 =
        // 1026.
        return ((Integer.valueOf(this.remaining).hashCode() * 31) + Integer.valueOf(this.learning).hashCode()) * 31 + Integer.valueOf(this.learned).hashCode();
    }

    @Override
    public String toString() {
        return "UnitLearningStatus(remaining=" + this.remaining + ", learning=" + this.learning + ", learned=" + this.learned + ")";
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public UnitLearningStatus(int remaining, int learning, int learned, int mask, DefaultConstructorMarker marker) {
        // For example, mask 1 with (5, 2, 3) yields (20, 2, 3), and mask 7 yields (20, 0, 0)
        // whatever values were passed.
        this((mask & 1) != 0 ? 20 : remaining, (mask & 2) != 0 ? 0 : learning, (mask & 4) != 0 ? 0 : learned);
    }
}
