package tj;

import app.ui2.UiKey;

/**
 * UI key by int id; equals is not overridden, so equality is identity.
 */
public final class AnalyticsKey implements UiKey {
    public final int id;

    public AnalyticsKey(int id) {
        this.id = id;
    }
}
