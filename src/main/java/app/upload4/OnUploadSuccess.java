/*
 * Data-free upload event with one shared instance; all instances compare equal by type and return
 * the same constant hash.
 */
package app.upload4;

public final class OnUploadSuccess implements UploadEvent {
    public static final OnUploadSuccess INSTANCE = new OnUploadSuccess();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof OnUploadSuccess;
    }

    @Override
    public final int hashCode() {
        return 353969918;
    }

    @Override
    public final String toString() {
        return "OnUploadSuccess";
    }
}
