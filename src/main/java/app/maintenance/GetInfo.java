/*
 * A stateless singleton action: every GetInfo instance equals any other, all share one fixed hash
 * code, and each prints as its type name.
 */
package app.maintenance;

public final class GetInfo implements MaintenanceAction {

    public static final GetInfo INSTANCE = new GetInfo();

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof GetInfo) {
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -184829819;
    }

    @Override
    public String toString() {
        return "GetInfo";
    }
}
