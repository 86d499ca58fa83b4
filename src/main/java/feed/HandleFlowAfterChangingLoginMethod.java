/*
 * Singleton FlowEffect with no data: every instance compares equal by type, all share one fixed
 * hash code, and each prints its class name.
 */
package feed;

public final class HandleFlowAfterChangingLoginMethod implements FlowEffect {
    public static final HandleFlowAfterChangingLoginMethod INSTANCE = new HandleFlowAfterChangingLoginMethod();

    public HandleFlowAfterChangingLoginMethod() {
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof HandleFlowAfterChangingLoginMethod;
    }

    public int hashCode() {
        return 692036787;
    }

    public String toString() {
        return "HandleFlowAfterChangingLoginMethod";
    }

}
