/*
 * Stateless ToastEvent, used through its single INSTANCE, that signals the unblocked notice should
 * be shown. Equality is by type, and the hash is a fixed constant.
 */
package app.profile.actions;

public final class ShowUnblockedToast implements ToastEvent {
    public static final ShowUnblockedToast INSTANCE = new ShowUnblockedToast();

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof ShowUnblockedToast) && true;
    }

    public int hashCode() {
        return -592340679;
    }

    public String toString() {
        return "ShowUnblockedToast";
    }
}
