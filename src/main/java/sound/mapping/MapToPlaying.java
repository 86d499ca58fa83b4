/*
 * MappingAction carrying one sound id with value semantics: two instances are equal exactly when
 * their ids match, and the id itself is the hash code, keeping hashing consistent with equals.
 */
package sound.mapping;

public final class MapToPlaying implements MappingAction {
    public final int soundId;

    public final int getSoundId() {
        return this.soundId;
    }

    public MapToPlaying(int i) {
        this.soundId = i;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MapToPlaying)) {
            return false;
        }
        return this.soundId == ((MapToPlaying) obj).soundId;
    }

    public final int hashCode() {
        return this.soundId;
    }

    public final String toString() {
        // Id 7 yields MapToPlaying(soundId=7).
        return new StringBuilder("MapToPlaying(soundId=").append(this.soundId).append(")").toString();
    }
}
