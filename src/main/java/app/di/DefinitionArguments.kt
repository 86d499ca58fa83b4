/*
 * Adapts the view model factories' calls to the view model constructors: each function is a single
 * expression that returns the instance it builds, holding no state and adding no logic. Because
 * the factories pass named arguments, a parameter's name here is part of the contract, and
 * renaming one breaks those calls, while the parameter order is free. Where the constructor takes
 * its arguments in another order, the function reorders them; elsewhere it passes them straight
 * through. The return type is inferred, so it is the constructor's class, which may carry a
 * different name from the function.
 */
package app.di

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import app.auth.link.ChangeProviderUseCase
import app.auth.link.CheckPhoneLinkedUseCase
import app.auth.link.FetchLinkProviderUseCase
import app.auth.link.LinkCredentialUseCase
import app.auth.link.RefreshUserUseCase
import app.auth.link.UnlinkProviderUseCase
import app.faq.GetFAQUseCase
import app.flow.continuations.MarketingPushFlow
import app.flow.continuations.SystemPushFlow
import app.prefs2.AuthLocalRepo
import app.profile.follow.ApplyForCreatorUseCase
import app.profile.follow.GetProfileInfoUseCase
import app.profile.follow.GetProfileUrlUseCase
import app.profile.follow.PostPrivateProfileAction
import app.profile.follow.ReportProfileUseCase
import app.profile.follow.ReportVocFlow
import app.profile.follow.ReportVocUseCase
import app.profile.follow.UnBlockProfileUseCase
import app.profile.follow.UserInfoLoader
import app.region.CountryListUseCase
import app.region.ProvinceListUseCase
import app.region.RegionUseCase
import app.session.AuthSession
import app.session.PushTokenUseCase
import app.statusbar.StatusBarViewModel
import app.ui.flow.FcmTokenFlow
import app.upload.UploadTracker
import app.video.VideoUploadUseCase
import caching.prefs.SettingLocalRepository
import feature.cookie.CookieHolder
import feed.AppViewModel
import io.ixteto.data.repo.auth.AuthRepository
import io.ixteto.data.repo.local.secure.SecurePreferences
import io.ixteto.domain.usecases.auth.LogoutUserUseCase
import setting.usecase.PostFeedViewOptionFlow
import setting.usecase.PostLanguageCodeFlow
import setting.usecase.SettingRepoHolder
import wallet.BrireRiaFlow
import wallet.FancAuthCodeFlow
import wallet.PointHistoryListFlow
import wallet.PointHistoryTypesFlow

/*
 * The view model factories (ViewModelFactories, SecondaryViewModelFactories) build their classes
 * with named arguments whose names, and at times whose order, differ from the constructors' own.
 * Each function here takes the arguments under the factories' names and hands them to the
 * constructor of the class that the factory's import names.
 */

internal fun LinkingViewModel(
    linkCredential: LinkCredentialUseCase,
    refreshUser: RefreshUserUseCase,
    changeProvider: ChangeProviderUseCase,
    fetchLinkProvider: FetchLinkProviderUseCase,
    checkPhoneLinked: CheckPhoneLinkedUseCase,
    authAction: UnlinkProviderUseCase,
) = account.linking.LoginViewModel(linkCredential, checkPhoneLinked, changeProvider, authAction, fetchLinkProvider, refreshUser)

/**
 * Passes both arguments in order; the AuthLocalRepo travels under the name uploadDebugConfig,
 * which the factory call must use.
 */
internal fun PostFeedViewModel(getPostFeedFlow: PostFeedViewOptionFlow, uploadDebugConfig: AuthLocalRepo) =
    app.postfeed.PostFeedViewModel(getPostFeedFlow, uploadDebugConfig)

/**
 * Hands the AppViewModel over first as uploadInfoAction, then the VideoUploadUseCase, in the
 * constructor's order.
 */
internal fun ModifyVideoInfoAction(uploadInfoAction: AppViewModel, modifyVideoUseCase: VideoUploadUseCase) =
    ui.violation.action.ModifyVideoInfoAction(uploadInfoAction, modifyVideoUseCase)

/**
 * Builds the region selection view model, passing the country, province and region use cases and
 * the setting repository in the order listed.
 */
internal fun ChannelListCallback(
    repository: CountryListUseCase,
    getIxdeRenUseCase: ProvinceListUseCase,
    getValidSoundListFromList: RegionUseCase,
    settingLocalRepository: SettingLocalRepository,
) = region.RegionSelectionViewModel(repository, getIxdeRenUseCase, getValidSoundListFromList, settingLocalRepository)

/**
 * Reorders the arguments: getBrireRiaUseCase goes fourth, ahead of the point history list and
 * history types flows, which the constructor takes fifth and sixth.
 */
internal fun PointWalletViewModel(
    uploadInfoAction: AuthLocalRepo,
    uploadDebugConfig: SettingLocalRepository,
    pointWalletRepository: FancAuthCodeFlow,
    getPointHistoryListUseCase: PointHistoryListFlow,
    pointListHistoryTypesUseCase: PointHistoryTypesFlow,
    getBrireRiaUseCase: BrireRiaFlow,
) = app.wallet.PointWalletViewModel(
    uploadInfoAction, uploadDebugConfig, pointWalletRepository, getBrireRiaUseCase,
    getPointHistoryListUseCase, pointListHistoryTypesUseCase,
)

/**
 * Wraps the AuthRepository, which the factory names activityScopedViewModel, in the base fragment
 * view model.
 */
internal fun BaseBindingFragmentViewModel(activityScopedViewModel: AuthRepository) =
    io.ixteto.base.fragment.BaseBindingFragmentViewModel(activityScopedViewModel)

/** The main screen's view model (ViewModelFactories imports it as MainViewModel). */
internal fun MainViewModel(
    mainRepository: StatusBarViewModel,
    clearCacheDataUseCase: PushTokenUseCase,
    goToPostUseCase: AuthSession,
    uploadInfoAction: AuthLocalRepo,
    factory: UploadTracker,
    featureFlag: FcmTokenFlow,
) = app.main.flow.MainFlowViewModel(mainRepository, clearCacheDataUseCase, goToPostUseCase, uploadInfoAction, factory, featureFlag)

/** The small view model of the main flow's dialogs (SecondaryViewModelFactories' SecureStorageViewModel). */
internal fun SecureStorageViewModel(securePreferences: SecurePreferences) =
    app.main.flow.MainViewModel(securePreferences)

/** The splash checks' view model (ViewModelFactories imports it as NotificationStatusViewModel). */
internal fun NotificationStatusViewModel(
    authSession: AuthSession,
    authLocalRepo: AuthLocalRepo,
    notificationRepository: CookieHolder,
    settingLocalRepository: SettingLocalRepository,
    settingRepoHolder: SettingRepoHolder,
    applicationContext: Context,
    createNotificationToken: GetProfileInfoUseCase,
    updateNotificationToken: UserInfoLoader,
) = app.notification3.SplashViewModel(
    authSession, authLocalRepo, notificationRepository, settingLocalRepository, settingRepoHolder,
    applicationContext, createNotificationToken, updateNotificationToken,
)

/**
 * Passes the three arguments in order, so the UnBlockProfileUseCase reaches the constructor as its
 * third argument.
 */
internal fun BlockViewModel(settingRepoHolder: SettingRepoHolder, authLocalRepo: AuthLocalRepo, userInfoLoader: UnBlockProfileUseCase) =
    app.block.BlockViewModel(settingRepoHolder, authLocalRepo, userInfoLoader)

/**
 * The AuthLocalRepo goes first and the PostPrivateProfileAction second, under the names
 * privacyActionDecider and privacyJobScheduler.
 */
internal fun PrivacyViewModel(privacyActionDecider: AuthLocalRepo, privacyJobScheduler: PostPrivateProfileAction) =
    app.privacy.jobs.PrivacyViewModel(privacyActionDecider, privacyJobScheduler)

/**
 * Swaps the two push flows: the constructor receives marketingPushFlow third and systemPushFlow
 * fourth, the reverse of their order here.
 */
internal fun NotificationSettingViewModel(
    authLocalRepo: AuthLocalRepo,
    getAllSettingsUseCase: UserInfoLoader,
    systemPushFlow: SystemPushFlow,
    marketingPushFlow: MarketingPushFlow,
) = app.notification2.NotificationSettingViewModel(authLocalRepo, getAllSettingsUseCase, marketingPushFlow, systemPushFlow)

/**
 * Forwards all four arguments in order, with the Context third, to the language screen's view
 * model.
 */
internal fun LanguageSettingViewModel(
    authLocalRepo: AuthLocalRepo,
    settingLocalRepository: SettingLocalRepository,
    applicationContext: Context,
    updateLanguageFlow: PostLanguageCodeFlow,
) = language.LanguageViewModel(authLocalRepo, settingLocalRepository, applicationContext, updateLanguageFlow)

/**
 * Builds the help settings view model from the two local repositories, in order.
 */
internal fun HelpViewModel(authLocalRepo: AuthLocalRepo, settingLocalRepository: SettingLocalRepository) =
    help.HelpSettingViewModel(authLocalRepo, settingLocalRepository)

/**
 * Forwards the profile report use case, the ReportVocUseCase, the ReportVocFlow and the
 * AuthLocalRepo unchanged and in order.
 */
internal fun ReportViewModel(
    reportUsecase: ReportProfileUseCase,
    mccUsecase: ReportVocUseCase,
    regionUsecase: ReportVocFlow,
    authLocalRepo: AuthLocalRepo,
) = report.ReportViewModel(reportUsecase, mccUsecase, regionUsecase, authLocalRepo)

/**
 * Reorders the arguments: applyForCreatorUseCase goes second and getApplicationStatus, a
 * GetFAQUseCase, goes last, while the profile use case and the AuthLocalRepo keep places one and
 * three.
 */
internal fun CreatorViewModel(
    getOriginalProfile: GetProfileInfoUseCase,
    getApplicationStatus: GetFAQUseCase,
    authLocalRepo: AuthLocalRepo,
    applyForCreatorUseCase: ApplyForCreatorUseCase,
) = app.creator.CreatorViewModel(getOriginalProfile, applyForCreatorUseCase, authLocalRepo, getApplicationStatus)

/**
 * Takes the maintenance info flow by its full name and hands it over; it has the same type that
 * di2's MaintenanceInfoFlow function builds.
 */
internal fun MaintenanceViewModel(maintenanceInfoFlow: app.maintenance.flow.MaintenanceInfoFlow) =
    app.maintenance.MaintenanceViewModel(maintenanceInfoFlow)

/**
 * Passes all four arguments in order; the Context goes under the name application and the
 * SettingLocalRepository under uploadDebugConfig.
 */
internal fun WriteQnaViewModel(
    settingRepoHolder: SettingRepoHolder,
    authLocalRepo: AuthLocalRepo,
    application: Context,
    uploadDebugConfig: SettingLocalRepository,
) = app.qna.write.WriteQnaViewModel(settingRepoHolder, authLocalRepo, application, uploadDebugConfig)

/** The account settings' view model (ViewModelFactories imports it as AccountViewModel). */
internal fun AccountViewModel(
    authSession: AuthSession,
    authLocalRepo: AuthLocalRepo,
    getAccountDetails: GetProfileUrlUseCase,
    logoutUserUseCase: LogoutUserUseCase,
) = app.settings.SettingsViewModel(authSession, authLocalRepo, getAccountDetails, logoutUserUseCase)

/** The account deletion's confirm step (ViewModelFactories imports it as DeleteConfirmViewModel). */
internal fun DeleteConfirmViewModel(authSession: AuthSession, authLocalRepo: AuthLocalRepo, savedStateHandle: SavedStateHandle) =
    app.profile.delete.DeleteAccountViewModel(authSession, authLocalRepo, savedStateHandle)

/**
 * Builds the notification permission view model from the setting repository and the Context, in
 * order.
 */
internal fun NotificationPermissionViewModel(settingLocalRepository: SettingLocalRepository, applicationContext: Context) =
    app.notification3.NotificationPermissionViewModel(settingLocalRepository, applicationContext)

/** The cookie settings' view model (SecondaryViewModelFactories imports it as CookieSettingViewModel). */
internal fun CookieSettingViewModel(settingRepoHolder: SettingRepoHolder, cookieLocalRepo: app.cookie.CookieLocalRepo) =
    app.qna.ui.QnaViewModel(settingRepoHolder, cookieLocalRepo)

/**
 * Forwards the Context, the SavedStateHandle, the player binder and the bitmap loader in order.
 */
internal fun VideoPreviewViewModel(
    context: Context,
    savedStateHandle: SavedStateHandle,
    exoPlayerBinder: app.video.ExoPlayerBinder,
    bitmapLoader: app.playback.BitmapLoader,
) = screen.VideoPreviewViewModel(context, savedStateHandle, exoPlayerBinder, bitmapLoader)

/**
 * Hands over the AuthLocalRepo and the custom page use case in order.
 */
internal fun WebViewViewModel(authLocalRepo: AuthLocalRepo, getCustomPageFlow: ph.CustomApiUseCase) =
    app.webview.WebViewViewModel(authLocalRepo, getCustomPageFlow)

/**
 * Forwards all five arguments in order; the IsAlreadyExistIxdeRenUseCase travels under the name
 * channelListCallback.
 */
internal fun MusicControllerViewModel(
    context: Context,
    authLocalRepo: AuthLocalRepo,
    soundWaveformRepository: app.sound.SoundWaveformRepository,
    ixdeRenUseCase: app.sound.AddToIxdeRenUseCase,
    channelListCallback: app.sound.IsAlreadyExistIxdeRenUseCase,
) = app.dispatch.MusicControllerViewModel(context, authLocalRepo, soundWaveformRepository, ixdeRenUseCase, channelListCallback)
