/*
 * Contract for locally cached auth and user data: tokens, the current profile, login method,
 * region, cookie and messaging flags, each with a getter and a matching setter.
 */
package app.prefs2;

import io.ixteto.core.data.model.Profile;

import org.jetbrains.annotations.NotNull;

public interface AuthLocalRepo {
    @NotNull
    String getCachingFcmToken();

    /**
     * Unlike the string getters this one carries no NotNull marker, so callers should expect a
     * missing cached profile.
     */
    Profile getCachingMyProfile();

    int getCachingProfileId();

    boolean getCanReceiveMessage();

    @NotNull
    String getCookie();

    @NotNull
    String getLoginMethod();

    @NotNull
    String getProfileFeedFilter();

    @NotNull
    String getUserRegionType();

    boolean isEverConnectedSendbird();

    void setCachingFcmToken(@NotNull String str);

    void setCachingMyProfile(Profile profile);

    void setCachingProfileId(int i);

    void setCanReceiveMessage(boolean z);

    void setCookie(@NotNull String str);

    void setEverConnectedSendbird(boolean z);

    void setLoginMethod(@NotNull String str);

    void setUserRegionType(@NotNull String str);
}
