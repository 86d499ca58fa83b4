/*
 * Stateless upload event with one shared instance; any HideUpload equals any other, and the
 * constant hashCode keeps equal objects hashing alike.
 */
package app.upload4;

public final class HideUpload implements UploadEvent {
    public static final HideUpload INSTANCE = new HideUpload();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof HideUpload;
    }

    @Override
    public final int hashCode() {
        return 8983848;
    }

    @Override
    public final String toString() {
        return "HideUpload";
    }
}
