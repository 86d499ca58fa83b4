/*
 * Immutable ApplyCreatorState holding one flag that separates network failures from other failures
 * of the creator application.
 */
package creator.level;

/* Error outcome of applying to become a creator. */
public final class ApplyCreatorError implements ApplyCreatorState {
    public final boolean isNetworkError;

    public ApplyCreatorError(boolean isNetworkError) {
        this.isNetworkError = isNetworkError;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ApplyCreatorError)) return false;
        ApplyCreatorError applyCreatorError = (ApplyCreatorError) obj;
        return this.isNetworkError == applyCreatorError.isNetworkError;
    }

    @Override
    public final int hashCode() {
        // Maps true to 1 and false to 0, matching equals, which compares only this flag.
        return this.isNetworkError ? 1 : 0;
    }

    @Override
    public final String toString() {
        // Prints the flag, e.g. ApplyCreatorError(isNetworkError=true).
        return "ApplyCreatorError(isNetworkError=" + this.isNetworkError + ")";
    }
}
