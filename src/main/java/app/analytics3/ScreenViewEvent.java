/*
 * Builds a tracking event whose name depends on the screen code and which carries a profile_id
 * extra.
 */
package app.analytics3;

import app.tracking.TrackerGroup;
import java.util.Collections;

public final class ScreenViewEvent extends TrackerGroup {
    public ScreenViewEvent(int i, int i2) {
        // Only a second argument of exactly 2 gives home_screen_view; any other value gives
        // app_open.
        super(new Integer[]{0}, i2 != 2 ? "app_open" : "home_screen_view");
        setExtras(Collections.singletonMap("profile_id", i));
    }

    public ScreenViewEvent(Integer[] integers, String s) {
        super(integers, s);
    }
}
