/*
 * Stateless ProfileEvent asking for a page refresh, used through its single INSTANCE. Equality is
 * by type, and the hash is a fixed constant.
 */
package app.profile.actions;

public final class RefreshPage implements ProfileEvent {
    public static final RefreshPage INSTANCE = new RefreshPage();

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof RefreshPage) && true;
    }

    public int hashCode() {
        return 1732754797;
    }

    public String toString() {
        return "RefreshPage";
    }
}
