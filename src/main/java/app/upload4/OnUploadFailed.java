/*
 * Singleton upload event carrying no data; equality depends on type alone, and the fixed hashCode
 * agrees with that, so every instance is interchangeable.
 */
package app.upload4;

public final class OnUploadFailed implements UploadEvent {
    public static final OnUploadFailed INSTANCE = new OnUploadFailed();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof OnUploadFailed;
    }

    @Override
    public final int hashCode() {
        return -101948958;
    }

    @Override
    public final String toString() {
        return "OnUploadFailed";
    }
}
