package followrequest;

/**
 * Stateless singleton request action compared by class alone, with a constant hash and its name as
 * text.
 */
public final class Refresh implements RequestAction {
     public static final Refresh INSTANCE;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Refresh)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return -1473041246;
    }

    @Override
    public final String toString() {
        return "Refresh";
    }

    static {
        // Built in the static initializer, so INSTANCE is set as soon as the class is initialized.
        Refresh instance = new Refresh();
        INSTANCE = instance;
    }
}
