/*
 * Declares a stateless ChatEvent with a shared INSTANCE. Its equality, hash and text form depend
 * only on its class.
 */
package app.chat.action;

public final class OnSuccessNextPage implements ChatEvent {
    public static final OnSuccessNextPage INSTANCE = new OnSuccessNextPage();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The instanceof check also rejects null, returning false.
        if (!(obj instanceof OnSuccessNextPage)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1778507589;
    }

    @Override
    public final String toString() {
        return "OnSuccessNextPage";
    }
}
