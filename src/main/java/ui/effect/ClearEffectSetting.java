/*
 * Data-free EditorEffect shared via INSTANCE: any two ClearEffectSetting objects compare equal,
 * all return the same constant hash, and toString gives just the class name.
 */
package ui.effect;

public final class ClearEffectSetting implements EditorEffect {
    public static final ClearEffectSetting INSTANCE = new ClearEffectSetting();

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ClearEffectSetting)) {
            return false;
        }
        ClearEffectSetting clearEffectSetting = (ClearEffectSetting) object;
        return true;
    }

    public final int hashCode() {
        return -1464285410;
    }

    public final String toString() {
        return "ClearEffectSetting";
    }
}
