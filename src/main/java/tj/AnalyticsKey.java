/*
 * Twelve predefined keys cover ids 0 through 11. Equality and hash depend only on the id, so new
 * AnalyticsKey(3) equals PIC_AVATAR_PAGE and can replace it as a map key.
 */
package tj;

import app.ui2.UiKey;

/**
 * UI key by int id: the pages of the app's paged screens. Two keys with one id are equal.
 */
public final class AnalyticsKey implements UiKey {
    /**
     * The only state, and its range is not checked; an id such as 12 makes a key that equals none
     * of the constants.
     */
    public final int id;

    public AnalyticsKey(int id) {
        this.id = id;
    }

    public static final AnalyticsKey NOTIFY_PAGE = new AnalyticsKey(0);
    public static final AnalyticsKey SELECT_CATEGORY_PAGE = new AnalyticsKey(1);
    public static final AnalyticsKey CREATE_NICKNAME_PAGE = new AnalyticsKey(2);
    public static final AnalyticsKey PIC_AVATAR_PAGE = new AnalyticsKey(3);
    public static final AnalyticsKey COMPLETE_ONBOARDING_PAGE = new AnalyticsKey(4);
    public static final AnalyticsKey DELETE_CONDITION_PAGE = new AnalyticsKey(5);
    public static final AnalyticsKey DELETE_SELECTION_PAGE = new AnalyticsKey(6);
    public static final AnalyticsKey PROFILE_DELETED_PAGE = new AnalyticsKey(7);
    public static final AnalyticsKey PICK_GUIDE = new AnalyticsKey(8);
    public static final AnalyticsKey PICK_HISTORY = new AnalyticsKey(9);
    public static final AnalyticsKey PICK_STICKER = new AnalyticsKey(10);
    public static final AnalyticsKey PICK_GIF = new AnalyticsKey(11);

    @Override
    public boolean equals(Object other) {
        // instanceof is false for null, so equals(null) returns false without a
        // NullPointerException.
        return other instanceof AnalyticsKey && ((AnalyticsKey) other).id == id;
    }

    @Override
    public int hashCode() {
        // The hash is the id itself, e.g. 7 for PROFILE_DELETED_PAGE, so equal ids always hash
        // alike.
        return id;
    }
}
