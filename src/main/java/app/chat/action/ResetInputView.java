/*
 * Defines a ChatEvent with no fields. Its instances are interchangeable, and INSTANCE is prebuilt
 * for reuse.
 */
package app.chat.action;

public final class ResetInputView implements ChatEvent {
    public static final ResetInputView INSTANCE = new ResetInputView();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Passes for every ResetInputView, since there is nothing further to compare.
        if (!(obj instanceof ResetInputView)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1059435979;
    }

    @Override
    public final String toString() {
        return "ResetInputView";
    }
}
