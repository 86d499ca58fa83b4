/*
 * An immutable event carrying a status bar height; two events with the same height are equal and
 * hash alike.
 */
package app.main.ui;

public final class StatusBarHeightEvent implements LifeCycleReceiver {
    public final int height;

    public StatusBarHeightEvent(int i) {
        this.height = i;
    }

    public final int getHeight() {
        return this.height;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof StatusBarHeightEvent) {
            if (this.height == ((StatusBarHeightEvent) object).height) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The height itself serves as the hash, which agrees with equals because equal events
        // always share a height.
        return this.height;
    }

    @Override
    public final String toString() {
        return new StringBuilder("OnStatusBarHeight(height=").append(this.height).append(")").toString();
    }
}
