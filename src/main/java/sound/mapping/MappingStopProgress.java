/*
 * Data-free MappingAction used as a singleton through INSTANCE. equals holds for any
 * MappingStopProgress, the hash is a fixed constant so equal objects hash alike, and toString
 * gives the bare name.
 */
package sound.mapping;

public final class MappingStopProgress implements MappingAction {
    public static final MappingStopProgress INSTANCE = new MappingStopProgress();

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof MappingStopProgress)) {
            return false;
        }
        MappingStopProgress mappingStopProgress = (MappingStopProgress) object;
        return true;
    }

    public final int hashCode() {
        return 445643111;
    }

    public final String toString() {
        return "MappingStopProgress";
    }
}
