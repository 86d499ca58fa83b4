/*
 * Defines what feed UI code can ask of the screen hosting it. Callers use it to open tabs, URLs,
 * profiles, calls and other screens, to show toasts, errors, info, banners and confirm dialogs,
 * and to read login, title and web view state. Shared view models come back through the four state
 * getters. Only pageName has a body, and it ties the analytics name to currentTitle.
 */
package app.feed.ui;

import analytics.AnalyticsScreen;
import android.os.Bundle;

import app.actions.AuthHost;
import effects2.NavigationAction;
import feed.AppViewModel;
import io.ixteto.ui.v2.webview.model.WebViewTitle;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.main.ui.BaseBindingFragment;
import app.viewmodel.ScreenViewModel;

/**
 * Operations a screen host exposes to feed UI code: navigation, the app's other screens, dialogs,
 * and access to shared view models.
 */
public interface Navigator extends AnalyticsScreen {

    void openTab(int tabId, String title);

    /**
     * Like openTab but takes a Bundle instead of a title; which keys the Bundle carries is agreed
     * between caller and implementation.
     */
    void openWithArguments(int tabId, Bundle arguments);

    void openUrl(String url);

    void openProfile(Integer id, String nickname, String countryCode, boolean isMyProfile);

    void openCallScreen(int mediaType, String channelUrl, String receiverNickname, String receiverProfilePic,
                        String countryCode, boolean isMale);

    void openMessageDialog(Integer id, String title, String message, String buttonText, int targetId, boolean isMyProfile);

    void openFollowRequests();

    void showToast(String message);

    void showError(String title, String message, String action);

    void openLinkProvider();

    void openLevel();

    void openMessages();

    void openAttendance();

    boolean isLoggedIn();

    BaseBindingFragment getSettings();

    void openLinkProviderSelect();

    void openQna();

    String currentTitle();

    /**
     * Meets AnalyticsScreen by returning currentTitle, so whatever title an implementation reports
     * is also its analytics page name.
     */
    @Override
    default String pageName() {
        return currentTitle();
    }

    void setWebViewTitle(String url, WebViewTitle title);

    void openMission();

    void openWallet();

    boolean isWebViewVisible();

    void openSettings();

    void openTvOtp();

    void showInfo(String title, String message);

    void openFanCOtp();

    void openChatWithUser(NavigationAction action, String userId);

    void showBanner(int newCoins, String countryCode);

    /**
     * Both callbacks are Function0 returning Unit, so Kotlin lambdas pass in directly; when and
     * whether either runs is left to the implementation.
     */
    void showConfirmDialog(String title, String message, String action, Function0<Unit> onConfirm, Function0<Unit> onCancel);

    ScreenViewModel getNavigationState();

    AppViewModel getSessionState();

    AuthHost getChatState();

    AuthHost getProfileState();
}
