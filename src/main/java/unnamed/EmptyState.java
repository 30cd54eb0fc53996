/*
 * Immutable ee1 state with only an active flag. c always returns null, and toString prints
 * Empty{Active} or Empty{New}.
 */
package unnamed;

final class EmptyState implements ee1 {
    private final boolean active;

    public EmptyState(boolean active) {
        this.active = active;
    }

    @Override
    public boolean isActive() {
        return this.active;
    }

    @Override
    public z32 c() {
        return null;
    }

    @Override
    public String toString() {
        return "Empty{" + (isActive() ? "Active" : "New") + '}';
    }
}
