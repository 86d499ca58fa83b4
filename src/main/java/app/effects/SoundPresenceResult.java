/*
 * Immutable value holding one flag that tells whether a sound is present; equality, hashing and
 * text form depend on that flag alone.
 */
package app.effects;

import aa.ToStringEnd;

import org.jetbrains.annotations.NotNull;

public final class SoundPresenceResult {
    public final boolean hasSound;

    public SoundPresenceResult(boolean hasSound) {
        this.hasSound = hasSound;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SoundPresenceResult)) {
            return false;
        } else {
            SoundPresenceResult result = (SoundPresenceResult)other;
            return this.hasSound == result.hasSound;
        }
    }

    public int hashCode() {
        boolean value = this.hasSound;
        // Yields 1 for true and 0 for false, so equal results share a hash.
        return value ? 1 : (value ? 1 : 0);
    }

    @NotNull
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Result(isHasSound=");
        // ToStringEnd.appendBoolean receives the builder, the flag and the closing parenthesis,
        // and the string it returns is the result.
        return ToStringEnd.appendBoolean(sb, this.hasSound, ")");
    }
}
