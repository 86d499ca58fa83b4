/*
 * A single stateless link action whose value semantics come from its type alone, so any two
 * instances are equal.
 */
package app.apply;

public final class ApplyAction implements LinkAction {

    public static final ApplyAction INSTANCE = new ApplyAction();

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ApplyAction)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // A fixed hash is consistent with equals here, because every ApplyAction equals every
        // other ApplyAction.
        return 1690907451;
    }

    @Override
    public String toString() {
        return "Apply";
    }
}
