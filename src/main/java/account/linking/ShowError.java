/*
 * Stateless LinkEvent, kept as INSTANCE, that AccountEnabledContinuation sends when the enabled
 * check returns false; equality is by type only.
 */
package account.linking;

public final class ShowError implements LinkEvent {
    public static final ShowError INSTANCE = new ShowError();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShowError)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -851682755;
    }

    @Override
    public final String toString() {
        return "ShowError";
    }
}
