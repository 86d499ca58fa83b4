package io.ixteto.data.repo.local.secure;

import io.ixteto.core.data.model.Profile;
import io.ixteto.core.data.model.SettingAuthOTP;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Key-value settings store. Nullable getters return null when the value is absent. The rest always
 * return a non-null value.
 */
public interface SecurePreferences {
    @NotNull String getFcmToken();
    void setFcmToken(@NotNull String value);
    @NotNull String getLoginMethod();
    void setLoginMethod(@NotNull String value);
    @NotNull String getCookie();
    void setCookie(@NotNull String value);
    int getTheme();
    void setTheme(int value);
    @NotNull String getLanguage();
    void setLanguage(@NotNull String value);
    boolean getShowTobeCeleb();
    void setShowTobeCeleb(boolean value);
    @Nullable Profile getProfile();
    void setProfile(@Nullable Profile value);
    boolean getShowOnboardingBottomSheet();
    void setShowOnboardingBottomSheet(boolean value);
    boolean getShowPointAnimation();
    void setShowPointAnimation(boolean value);
    boolean getShowOnMultiProfileNoti();
    void setShowOnMultiProfileNoti(boolean value);
    /**
     * The list is read and written as a whole. Any change to recent keywords needs a full set
     * call.
     */
    @NotNull List<String> getSearchKeywords();
    void setSearchKeywords(@NotNull List<String> value);
    @NotNull String getMarketingResult();
    void setMarketingResult(@NotNull String value);
    boolean getShowOnBoarding();
    void setShowOnBoarding(boolean value);
    boolean getForceOffSendbirdNotification();
    void setForceOffSendbirdNotification(boolean value);
    @NotNull String getUserRegionType();
    void setUserRegionType(@NotNull String value);
    /**
     * Latitude and longitude are kept as nullable strings. Callers must handle null and must parse
     * them themselves.
     */
    @Nullable String getLat();
    void setLat(@Nullable String value);
    @Nullable String getLon();
    void setLon(@Nullable String value);
    boolean getShowSearchNewLabel();
    void setShowSearchNewLabel(boolean value);
    boolean getLocationPopup();
    void setLocationPopup(boolean value);
    boolean isEverConnectedSendbird();
    void setEverConnectedSendbird(boolean value);
    boolean isPendingSendbirdToken();
    void setPendingSendbirdToken(boolean value);
    boolean isFrontCamera();
    void setFrontCamera(boolean value);
    @Nullable SettingAuthOTP getSettingTVOTP();
    void setSettingTVOTP(@Nullable SettingAuthOTP value);
    @Nullable SettingAuthOTP getSettingFanCOTP();
    void setSettingFanCOTP(@Nullable SettingAuthOTP value);
    /**
     * An int id kept alongside the full Profile above; nothing here keeps the two in sync.
     */
    int getProfileId();
    void setProfileId(int value);
    /**
     * Clears stored preferences; what stays afterwards depends on the implementation.
     */
    void clearPref();
}
