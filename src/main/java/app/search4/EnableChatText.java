/*
 * Immutable chat event carrying a single boolean flag, compared and hashed by that flag alone.
 */
package app.search4;

public final class EnableChatText implements ChatEvent {
    public final boolean isEnable;

    public EnableChatText(boolean isEnable) {
        this.isEnable = isEnable;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof EnableChatText) && this.isEnable == ((EnableChatText) obj).isEnable;
    }

    public int hashCode() {
        // Gives 1 for true and 0 for false, so equal events always share a hash.
        boolean enabled = this.isEnable;
        if (enabled) {
            return 1;
        }
        return enabled ? 1 : 0;
    }

    public String toString() {
        return new StringBuilder("EnableChatText(isEnable=").append(this.isEnable).append(")").toString();
    }
}
