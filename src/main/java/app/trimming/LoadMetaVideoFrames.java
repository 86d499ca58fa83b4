/*
 * Fieldless VideoTrimAction held in INSTANCE.
 */
package app.trimming;

public final class LoadMetaVideoFrames implements VideoTrimAction {
    public static final LoadMetaVideoFrames INSTANCE = new LoadMetaVideoFrames();

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LoadMetaVideoFrames)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Constant because equals depends only on the type: every LoadMetaVideoFrames equals every
        // other, so they must share one hash.
        return -1161707608;
    }

    @Override
    public String toString() {
        return "LoadMetaVideoFrames";
    }
}
