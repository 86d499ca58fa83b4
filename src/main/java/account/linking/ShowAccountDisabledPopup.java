/*
 * Stateless LinkEvent available as INSTANCE. equals accepts any instance of this type and hashCode
 * is a fixed constant, so the two stay consistent for use in sets or maps.
 */
package account.linking;

public final class ShowAccountDisabledPopup implements LinkEvent {
    public static final ShowAccountDisabledPopup INSTANCE = new ShowAccountDisabledPopup();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShowAccountDisabledPopup)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 485831054;
    }

    @Override
    public final String toString() {
        return "ShowAccountDisabledPopup";
    }
}
