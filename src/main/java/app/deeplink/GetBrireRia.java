/*
 * Stateless PointQuery singleton; every GetBrireRia instance compares equal to every other and
 * shares one fixed hash code, so INSTANCE can stand for all of them.
 */
package app.deeplink;

public final class GetBrireRia implements PointQuery {
    public static final GetBrireRia INSTANCE = new GetBrireRia();

    public boolean equals(Object obj) {
        return this == obj || obj instanceof GetBrireRia;
    }

    public int hashCode() {
        return 959921100;
    }

    public String toString() {
        return "GetBrireRia";
    }
}
