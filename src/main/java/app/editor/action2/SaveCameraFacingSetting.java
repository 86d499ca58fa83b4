/*
 * Immutable EditorAction carrying one boolean isFront, with equality and hashing by that value.
 */
package app.editor.action2;

public final class SaveCameraFacingSetting implements EditorAction {
    public final boolean isFront;

    @Override
    public String toString() {
        return "SaveCameraFacingSetting(isFront=" + this.isFront + ")";
    }

    @Override
    public int hashCode() {
        // Hashes to 1 for true and 0 for false, so equal values always share a hash.
        return this.isFront ? 1 : 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof SaveCameraFacingSetting) {
                SaveCameraFacingSetting that = (SaveCameraFacingSetting) other;
                if (this.isFront == that.isFront) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public SaveCameraFacingSetting(boolean isFront) {
        this.isFront = isFront;
    }

    /**
     * Accessor for the same public field, so reading either gives the same value.
     */
    public final boolean isFront() {
        return this.isFront;
    }
}
