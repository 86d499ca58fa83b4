/*
 * Upload action with no fields and one shared instance; equality is by type, and the hash is a
 * fixed constant.
 */
package app.upload4;

public final class RetryUpload implements UploadAction {
    public static final RetryUpload INSTANCE = new RetryUpload();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof RetryUpload;
    }

    @Override
    public final int hashCode() {
        return -1582973454;
    }

    @Override
    public final String toString() {
        return "RetryUpload";
    }
}
