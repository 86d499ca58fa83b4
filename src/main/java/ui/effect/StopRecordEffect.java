/*
 * Stateless EditorEffect exposed as INSTANCE. Its equals checks only the type, its hash is a fixed
 * constant matching that rule, and its toString is its name.
 */
package ui.effect;

public final class StopRecordEffect implements EditorEffect {
    public static final StopRecordEffect INSTANCE = new StopRecordEffect();

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof StopRecordEffect)) {
            return false;
        }
        StopRecordEffect stopRecordEffect = (StopRecordEffect) object;
        return true;
    }

    public final int hashCode() {
        return 1046296144;
    }

    public final String toString() {
        return "StopRecordEffect";
    }
}
