/*
 * Immutable ApplyCreatorState with one flag; SubmitApplyCreatorSuspendLambda wraps its isSuccess
 * here before handing it to LevelViewModel.sendEffect.
 */
package creator.level;

/* Result of applying to become a creator. */
public final class ApplyCreatorResult implements ApplyCreatorState {

    public final boolean isSuccess;

    public ApplyCreatorResult(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ApplyCreatorResult)) return false;
        ApplyCreatorResult applyCreatorResult = (ApplyCreatorResult) obj;
        return this.isSuccess == applyCreatorResult.isSuccess;
    }

    @Override
    public final int hashCode() {
        // true gives 1 and false gives 0, consistent with equals on the single field.
        return this.isSuccess ? 1 : 0;
    }

    @Override
    public final String toString() {
        // E.g. a false outcome prints ApplyCreatorResult(isSuccess=false).
        return "ApplyCreatorResult(isSuccess=" + this.isSuccess + ")";
    }
}
