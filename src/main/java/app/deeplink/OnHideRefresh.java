/*
 * Stateless PointAction singleton; all instances are equal and hash to one fixed constant, so
 * callers can pass INSTANCE instead of new objects.
 */
package app.deeplink;

public final class OnHideRefresh implements PointAction {

    public static final OnHideRefresh INSTANCE = new OnHideRefresh();

    public boolean equals(Object obj) {
        return this == obj || obj instanceof OnHideRefresh;
    }

    public int hashCode() {
        return -188551645;
    }

    public String toString() {
        return "OnHideRefresh";
    }
}
