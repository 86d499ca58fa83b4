/*
 * Stateless PointQuery singleton whose instances all compare equal and share one fixed hash code,
 * so INSTANCE can stand for every value of this type.
 */
package app.deeplink;

public final class GetPointHistoryType implements PointQuery {
    public static final GetPointHistoryType INSTANCE = new GetPointHistoryType();

    public boolean equals(Object obj) {
        return this == obj || obj instanceof GetPointHistoryType;
    }

    public int hashCode() {
        return -40684856;
    }

    public String toString() {
        return "GetPointHistoryType";
    }
}
