/*
 * Builds two static int tables once, at class load, that map enum ordinals to dense case numbers.
 * A switch on a ScreenName or a DeepLinkResult.Status can then branch on table[value.ordinal()].
 */
package app.main.flow;

import com.appsflyer.deeplink.DeepLinkResult;

import io.ixteto.core.data.model.ScreenName;

/**
 * Ordinal lookup tables for switches over screen names and deep link result states.
 */
public abstract class DeepLinkSwitchMap {
    public static final int[] $SwitchMap$io$ixteto$core$data$model$ScreenName;
    public static final int[] $SwitchMap$com$appsflyer$deeplink$DeepLinkResult$Status;

    static {
        // The table is sized to the enum's length at run time. Constants not listed keep 0, which
        // matches no case. For example, if HOME_FOLLOW's ordinal were 7, slot 7 would hold 4.
        int[] screenNames = new int[ScreenName.values().length];
        // Each assignment sits in its own try, so a constant missing from the enum at run time
        // leaves its slot at 0 instead of failing class initialization.
        try {
            screenNames[ScreenName.SETTING_ACTIVITY_STAMP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            screenNames[ScreenName.ATTENDANCE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            screenNames[ScreenName.HOME_RECOMMEND.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            screenNames[ScreenName.HOME_FOLLOW.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            screenNames[ScreenName.VIDEO_LIST.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$io$ixteto$core$data$model$ScreenName = screenNames;
        int[] statuses = new int[DeepLinkResult.Status.values().length];
        try {
            statuses[DeepLinkResult.Status.FOUND.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            statuses[DeepLinkResult.Status.NOT_FOUND.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$appsflyer$deeplink$DeepLinkResult$Status = statuses;
    }
}
