/*
 * Singleton FlowEffect carrying no data: equality depends only on type, the hash code is one
 * constant, and the string form is the class name.
 */
package feed;

public final class HandleFlowAfterSelectingRegion implements FlowEffect {
    public static final HandleFlowAfterSelectingRegion INSTANCE = new HandleFlowAfterSelectingRegion();

    public HandleFlowAfterSelectingRegion() {
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof HandleFlowAfterSelectingRegion;
    }

    public int hashCode() {
        return 598083760;
    }

    public String toString() {
        return "HandleFlowAfterSelectingRegion";
    }

}
