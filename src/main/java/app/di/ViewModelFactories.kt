/*
 * Holds factory functions that a Koin module can use to build view models and a few other objects.
 * Each function takes the current scope and the parameter holder, fetches every collaborator with
 * scope.get or scope.androidContext, and returns a new instance. Where a type argument is written,
 * that is the type Koin looks up; otherwise the type is inferred from the constructor parameter.
 * Two factories read the parameter holder, and each takes a SavedStateHandle at index 0, so
 * callers must pass it first. Many classes are referred to by import aliases, so the name used
 * here can differ from the declared class name.
 */
package app.di

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import ui.violation.action.ModifyVideoInfoAction
import app.profile.follow.ApplyForCreatorUseCase
import report.ReportViewModel
import com.fenriro.sdk.ve.media.VideoGalleryResourceValidator
import app.webview.WebViewViewModel
import app.main.flow.MainFlowViewModel as MainViewModel
import app.settings.SettingsViewModel as AccountViewModel
import app.qna.write.WriteQnaViewModel
import app.dispatch.MusicControllerViewModel
import app.maintenance.MaintenanceViewModel
import app.block.BlockViewModel
import account.linking.LoginViewModel as LinkingViewModel
import io.ixteto.base.bottomsheet.BaseBindingBottomSheetViewModel
import io.ixteto.base.fragment.BaseBindingFragmentViewModel
import io.ixteto.domain.usecases.auth.LogoutUserUseCase
import app.notification2.NotificationSettingViewModel
import app.sound2.MusicMainViewModel
import caching.prefs.SettingLocalRepository
import app.auth.link.UnlinkProviderUseCase as AuthAction
import app.auth.link.ChangeProviderUseCase
import app.auth.link.CheckPhoneLinkedUseCase
import app.auth.link.FetchLinkProviderUseCase
import app.auth.link.LinkCredentialUseCase
import app.auth.link.RefreshUserUseCase
import app.deleteaccount.SettingsViewModel as DeleteAccountViewModel
import app.profile.delete.DeleteAccountViewModel as DeleteConfirmViewModel
import app.profile.delete.DeleteSelectViewModel
import app.privacy.jobs.PrivacyViewModel
import sound.library.CalendarViewModel as SoundLibraryViewModel
import app.maintenance.flow.MaintenanceInfoFlow
import app.wallet.PointWalletViewModel
import language.LanguageViewModel as LanguageSettingViewModel
import org.koin.android.ext.koin.androidContext
import app.profile.follow.UserInfoLoader
import app.profile.follow.UnBlockProfileUseCase
import ph.CustomApiUseCase
import app.session.AuthSession
import help.HelpSettingViewModel as HelpViewModel
import feature.cookie.CookieHolder as NotificationRepository
import setting.usecase.PostFeedViewOptionFlow
import setting.usecase.SettingRepoHolder
import ui.mccsearch.ChooseMccViewModel
import app.notification3.NotificationPermissionViewModel
import app.notification3.SplashViewModel as NotificationStatusViewModel
import app.postfeed.PostFeedViewModel
import app.prefs2.AuthLocalRepo
import app.home2.FollowViewModel
import region.RegionSelectionViewModel as ChannelListCallback
import app.trimming.VideoPlayerViewModel
import app.creator.CreatorViewModel

/** ViewModel を生成するファクトリ群。 */
internal object ViewModelFactories {
    /**
     * LinkingViewModel is the alias of account.linking.LoginViewModel. All six collaborators are
     * looked up by explicit type, and authAction is resolved as
     * app.auth.link.UnlinkProviderUseCase through its alias.
     */
    fun createLinkingViewModel(
        scope: org.koin.core.scope.Scope,
        @Suppress("UNUSED_PARAMETER") params: org.koin.core.parameter.ParametersHolder
    ): LinkingViewModel =
        LinkingViewModel(
            linkCredential = scope.get<LinkCredentialUseCase>(),
            refreshUser = scope.get<RefreshUserUseCase>(),
            changeProvider = scope.get<ChangeProviderUseCase>(),
            fetchLinkProvider = scope.get<FetchLinkProviderUseCase>(),
            checkPhoneLinked = scope.get<CheckPhoneLinkedUseCase>(),
            authAction = scope.get<AuthAction>()
        )

    /**
     * Needs a SavedStateHandle as parameter 0. If the caller passes none, the elementAt lookup
     * fails before any scope dependency is resolved.
     */
    fun createVideoPlayerViewModel(
        scope: org.koin.core.scope.Scope,
        params: org.koin.core.parameter.ParametersHolder
    ): VideoPlayerViewModel {
        // The saved state handle is passed as the first view model parameter.
        val savedStateHandle = params.elementAt<SavedStateHandle>(0, SavedStateHandle::class)
        // The validator is created here from the Android context on every call instead of being
        // taken from the scope, so no two instances share one. The other six untyped dependencies
        // follow the constructor's parameter types.
        return VideoPlayerViewModel(
            context = scope.androidContext(),
            savedState = savedStateHandle,
            variable = scope.get(),
            player = scope.get(),
            videoValidator = VideoGalleryResourceValidator(scope.androidContext()),

            addVideosToPlayback = scope.get(),
            prepareVideoPlayer = scope.get(),

            convertImageToVideo = scope.get(),
            getVideoFrameUseCase = scope.get()
        )
    }

    /**
     * getPostFeedFlow is resolved as PostFeedViewOptionFlow, so that type must be registered.
     * uploadDebugConfig takes whatever type the constructor declares.
     */
    fun createPostFeedViewModel(
        scope: org.koin.core.scope.Scope,
        @Suppress("UNUSED_PARAMETER") params: org.koin.core.parameter.ParametersHolder
    ): PostFeedViewModel =
        PostFeedViewModel(
            getPostFeedFlow = scope.get<PostFeedViewOptionFlow>(),
            uploadDebugConfig = scope.get()
        )

    /**
     * Builds an action object rather than a view model, from two dependencies whose types come
     * from the ModifyVideoInfoAction constructor.
     */
    fun createModifyVideoInfoAction(
        scope: org.koin.core.scope.Scope,
        @Suppress("UNUSED_PARAMETER") params: org.koin.core.parameter.ParametersHolder
    ): ModifyVideoInfoAction =
        ModifyVideoInfoAction(
            uploadInfoAction = scope.get(),
            modifyVideoUseCase = scope.get()
        )

    /**
     * ChannelListCallback is the local alias of region.RegionSelectionViewModel. Only
     * settingLocalRepository is fixed to SettingLocalRepository; the other three lookups use the
     * constructor's types.
     */
    fun createChannelListCallback(
        scope: org.koin.core.scope.Scope,
        @Suppress("UNUSED_PARAMETER") params: org.koin.core.parameter.ParametersHolder
    ): ChannelListCallback =
        ChannelListCallback(
            repository = scope.get(),
            getIxdeRenUseCase = scope.get(),

            getValidSoundListFromList = scope.get(),

            settingLocalRepository = scope.get<SettingLocalRepository>()
        )

    /**
     * All six dependencies are resolved by inferred type. Changing a PointWalletViewModel
     * constructor parameter type therefore changes which definition is fetched.
     */
    fun createPointWalletViewModel(
        scope: org.koin.core.scope.Scope,
        @Suppress("UNUSED_PARAMETER") params: org.koin.core.parameter.ParametersHolder
    ): PointWalletViewModel =
        PointWalletViewModel(
            uploadInfoAction = scope.get(),
            uploadDebugConfig = scope.get(),
            pointWalletRepository = scope.get(),
            getPointHistoryListUseCase = scope.get(),
            pointListHistoryTypesUseCase = scope.get(),
            getBrireRiaUseCase = scope.get()
        )

    /**
     * SoundLibraryViewModel is the alias of sound.library.CalendarViewModel. It is built without
     * dependencies, and both arguments are ignored.
     */
    fun createSoundLibraryViewModel(
        @Suppress("UNUSED_PARAMETER") scope: org.koin.core.scope.Scope,
        @Suppress("UNUSED_PARAMETER") params: org.koin.core.parameter.ParametersHolder
    ): SoundLibraryViewModel =
        SoundLibraryViewModel()

    /**
     * The single activityScopedViewModel dependency is whatever the passed scope resolves for the
     * constructor's parameter type, so the result depends on which scope the caller supplies.
     */
    fun createBaseBindingFragmentViewModel(
        scope: org.koin.core.scope.Scope,
        @Suppress("UNUSED_PARAMETER") params: org.koin.core.parameter.ParametersHolder
    ): BaseBindingFragmentViewModel =
        BaseBindingFragmentViewModel(
            activityScopedViewModel = scope.get()
        )

    /**
     * MainViewModel here is the alias of app.main.flow.MainFlowViewModel.
     * SecondaryViewModelFactories.createMainFlowViewModel builds the same class with six
     * positional arguments, while this version passes its six dependencies by name.
     */
    fun createMainViewModel(
        scope: org.koin.core.scope.Scope,
        @Suppress("UNUSED_PARAMETER") params: org.koin.core.parameter.ParametersHolder
    ): MainViewModel =
        MainViewModel(
            mainRepository = scope.get(),

            clearCacheDataUseCase = scope.get(),
            goToPostUseCase = scope.get(),
            uploadInfoAction = scope.get(),

            factory = scope.get(),
            featureFlag = scope.get()
        )

    /**
     * Takes no dependencies and ignores both arguments.
     */
    fun createBaseBindingBottomSheetViewModel(
        @Suppress("UNUSED_PARAMETER") scope: org.koin.core.scope.Scope,
        @Suppress("UNUSED_PARAMETER") params: org.koin.core.parameter.ParametersHolder
    ): BaseBindingBottomSheetViewModel =
        BaseBindingBottomSheetViewModel()

    /**
     * getCustomPageFlow is resolved as CustomApiUseCase, so the scope must hold a definition under
     * that type alongside AuthLocalRepo.
     */
    fun createWebViewViewModel(
        scope: org.koin.core.scope.Scope,
        @Suppress("UNUSED_PARAMETER") params: org.koin.core.parameter.ParametersHolder
    ): WebViewViewModel =
        WebViewViewModel(
            authLocalRepo = scope.get<AuthLocalRepo>(),
            getCustomPageFlow = scope.get<CustomApiUseCase>()
        )

    /**
     * NotificationStatusViewModel is the alias of app.notification3.SplashViewModel.
     * notificationRepository is resolved as feature.cookie.CookieHolder through its alias, and the
     * application context comes from androidContext() rather than a get call. The two token use
     * cases are inferred.
     */
    fun createNotificationStatusViewModel(
        scope: org.koin.core.scope.Scope,
        @Suppress("UNUSED_PARAMETER") params: org.koin.core.parameter.ParametersHolder
    ): NotificationStatusViewModel =
        NotificationStatusViewModel(
            authSession = scope.get<AuthSession>(),
            authLocalRepo = scope.get<AuthLocalRepo>(),
            notificationRepository = scope.get<NotificationRepository>(),
            settingLocalRepository = scope.get<SettingLocalRepository>(),
            settingRepoHolder = scope.get<SettingRepoHolder>(),
            applicationContext = scope.androidContext(),

            createNotificationToken = scope.get(),
            updateNotificationToken = scope.get()
        )

    /**
     * Fetches the context with a plain scope.get<Context>(), where the other factories here use
     * androidContext(). The waveform repository, the ixdeRen use case and the channel list
     * callback are inferred from the constructor.
     */
    fun createMusicControllerViewModel(
        scope: org.koin.core.scope.Scope,
        @Suppress("UNUSED_PARAMETER") params: org.koin.core.parameter.ParametersHolder
    ): MusicControllerViewModel =
        MusicControllerViewModel(
            context = scope.get<Context>(),
            authLocalRepo = scope.get<AuthLocalRepo>(),

            soundWaveformRepository = scope.get(),

            ixdeRenUseCase = scope.get(),

            channelListCallback = scope.get()
        )

    /**
     * userInfoLoader is filled by looking up UnBlockProfileUseCase by explicit type, alongside
     * SettingRepoHolder and AuthLocalRepo.
     */
    fun createBlockViewModel(
        scope: org.koin.core.scope.Scope,
        @Suppress("UNUSED_PARAMETER") params: org.koin.core.parameter.ParametersHolder
    ): BlockViewModel =
        BlockViewModel(
            settingRepoHolder = scope.get<SettingRepoHolder>(),
            authLocalRepo = scope.get<AuthLocalRepo>(),

            userInfoLoader = scope.get<UnBlockProfileUseCase>()
        )

    /**
     * Both collaborators are resolved from the types of the PrivacyViewModel constructor
     * parameters.
     */
    fun createPrivacyViewModel(
        scope: org.koin.core.scope.Scope,
        @Suppress("UNUSED_PARAMETER") params: org.koin.core.parameter.ParametersHolder
    ): PrivacyViewModel =
        PrivacyViewModel(
            privacyActionDecider = scope.get(),
            privacyJobScheduler = scope.get()
        )

    /**
     * Only authLocalRepo is fixed to AuthLocalRepo. The settings use case and the two push flows
     * are looked up by the constructor's declared types.
     */
    fun createNotificationSettingViewModel(
        scope: org.koin.core.scope.Scope,
        @Suppress("UNUSED_PARAMETER") params: org.koin.core.parameter.ParametersHolder
    ): NotificationSettingViewModel =
        NotificationSettingViewModel(
            authLocalRepo = scope.get<AuthLocalRepo>(),
            getAllSettingsUseCase = scope.get(),

            systemPushFlow = scope.get(),
            marketingPushFlow = scope.get()
        )

    /**
     * Takes no dependencies (app.home2.FollowViewModel is built without arguments).
     */
    fun createFollowViewModel(
        scope: org.koin.core.scope.Scope,
        @Suppress("UNUSED_PARAMETER") params: org.koin.core.parameter.ParametersHolder
    ): FollowViewModel =
        FollowViewModel(
        )

    /**
     * LanguageSettingViewModel is the alias of language.LanguageViewModel. It takes the
     * application context from androidContext() and updateLanguageFlow by inferred type, plus the
     * two local repositories.
     */
    fun createLanguageSettingViewModel(
        scope: org.koin.core.scope.Scope,
        @Suppress("UNUSED_PARAMETER") params: org.koin.core.parameter.ParametersHolder
    ): LanguageSettingViewModel =
        LanguageSettingViewModel(
            authLocalRepo = scope.get<AuthLocalRepo>(),
            settingLocalRepository = scope.get<SettingLocalRepository>(),
            applicationContext = scope.androidContext(),
            updateLanguageFlow = scope.get()
        )

    /**
     * HelpViewModel is the alias of help.HelpSettingViewModel and needs only the two local
     * repositories.
     */
    fun createHelpViewModel(
        scope: org.koin.core.scope.Scope,
        @Suppress("UNUSED_PARAMETER") params: org.koin.core.parameter.ParametersHolder
    ): HelpViewModel =
        HelpViewModel(
            authLocalRepo = scope.get<AuthLocalRepo>(),
            settingLocalRepository = scope.get<SettingLocalRepository>()
        )

    /**
     * Built with no dependencies; the scope and parameters are ignored.
     */
    fun createChooseMccViewModel(
        @Suppress("UNUSED_PARAMETER") scope: org.koin.core.scope.Scope,
        @Suppress("UNUSED_PARAMETER") params: org.koin.core.parameter.ParametersHolder
    ): ChooseMccViewModel =
        ChooseMccViewModel()

    /**
     * The report, MCC and region use cases are looked up by inferred type, and AuthLocalRepo by
     * explicit type.
     */
    fun createReportViewModel(
        scope: org.koin.core.scope.Scope,
        @Suppress("UNUSED_PARAMETER") params: org.koin.core.parameter.ParametersHolder
    ): ReportViewModel =
        ReportViewModel(
            reportUsecase = scope.get(),
            mccUsecase = scope.get(),
            regionUsecase = scope.get(),
            authLocalRepo = scope.get<AuthLocalRepo>()
        )

    /**
     * applyForCreatorUseCase and authLocalRepo are fixed to their types. getOriginalProfile and
     * getApplicationStatus follow the constructor's parameter types.
     */
    fun createCreatorViewModel(
        scope: org.koin.core.scope.Scope,
        @Suppress("UNUSED_PARAMETER") params: org.koin.core.parameter.ParametersHolder
    ): CreatorViewModel =
        CreatorViewModel(
            getOriginalProfile = scope.get(),
            getApplicationStatus = scope.get(),
            authLocalRepo = scope.get<AuthLocalRepo>(),
            applyForCreatorUseCase = scope.get<ApplyForCreatorUseCase>()
        )

    /**
     * Its only dependency is the MaintenanceInfoFlow definition, looked up by explicit type.
     */
    fun createMaintenanceViewModel(
        scope: org.koin.core.scope.Scope,
        @Suppress("UNUSED_PARAMETER") params: org.koin.core.parameter.ParametersHolder
    ): MaintenanceViewModel =
        MaintenanceViewModel(
            maintenanceInfoFlow = scope.get<MaintenanceInfoFlow>()
        )

    /**
     * Receives the application context plus the sound category and recommendation flows, the two
     * flows by inferred type.
     */
    fun createMusicMainViewModel(
        scope: org.koin.core.scope.Scope,
        @Suppress("UNUSED_PARAMETER") params: org.koin.core.parameter.ParametersHolder
    ): MusicMainViewModel =
        MusicMainViewModel(
            context = scope.androidContext(),
            soundCategoriesFlow = scope.get(),
            recommendSoundsFlow = scope.get()
        )

    /**
     * The application parameter is filled from androidContext(), alongside SettingRepoHolder,
     * AuthLocalRepo and an inferred uploadDebugConfig.
     */
    fun createWriteQnaViewModel(
        scope: org.koin.core.scope.Scope,
        @Suppress("UNUSED_PARAMETER") params: org.koin.core.parameter.ParametersHolder
    ): WriteQnaViewModel =
        WriteQnaViewModel(
            settingRepoHolder = scope.get<SettingRepoHolder>(),
            authLocalRepo = scope.get<AuthLocalRepo>(),
            application = scope.androidContext(),
            uploadDebugConfig = scope.get()
        )

    /**
     * AccountViewModel is the alias of app.settings.SettingsViewModel. getAccountDetails is its
     * only dependency resolved by inferred type.
     */
    fun createAccountViewModel(
        scope: org.koin.core.scope.Scope,
        @Suppress("UNUSED_PARAMETER") params: org.koin.core.parameter.ParametersHolder
    ): AccountViewModel =
        AccountViewModel(
            authSession = scope.get<AuthSession>(),
            authLocalRepo = scope.get<AuthLocalRepo>(),
            getAccountDetails = scope.get(),
            logoutUserUseCase = scope.get<LogoutUserUseCase>()
        )

    /**
     * DeleteAccountViewModel is the alias of app.deleteaccount.SettingsViewModel and needs only
     * AuthLocalRepo.
     */
    fun createDeleteAccountViewModel(
        scope: org.koin.core.scope.Scope,
        @Suppress("UNUSED_PARAMETER") params: org.koin.core.parameter.ParametersHolder
    ): DeleteAccountViewModel =
        DeleteAccountViewModel(
            authLocalRepo = scope.get<AuthLocalRepo>()
        )

    /**
     * DeleteConfirmViewModel is the alias of app.profile.delete.DeleteAccountViewModel. It
     * requires a SavedStateHandle as parameter 0, which is read before the scope lookups, so
     * leaving it out stops the whole construction.
     */
    fun createDeleteConfirmViewModel(
        scope: org.koin.core.scope.Scope,
        params: org.koin.core.parameter.ParametersHolder
    ): DeleteConfirmViewModel {
        // The saved state handle is passed as the first view model parameter.
        val savedStateHandle = params.elementAt<SavedStateHandle>(0, SavedStateHandle::class)
        return DeleteConfirmViewModel(
            authSession = scope.get<AuthSession>(),
            authLocalRepo = scope.get<AuthLocalRepo>(),
            savedStateHandle = savedStateHandle
        )
    }

    /**
     * Uses the same AuthSession and AuthLocalRepo pair as createDeleteConfirmViewModel but takes
     * no saved state, so the parameter holder is not read.
     */
    fun createDeleteSelectViewModel(
        scope: org.koin.core.scope.Scope,
        @Suppress("UNUSED_PARAMETER") params: org.koin.core.parameter.ParametersHolder
    ): DeleteSelectViewModel =
        DeleteSelectViewModel(
            authSession = scope.get<AuthSession>(),
            authLocalRepo = scope.get<AuthLocalRepo>()
        )

    /**
     * Needs SettingLocalRepository and the application context from androidContext(); the
     * parameter holder is not read.
     */
    fun createNotificationPermissionViewModel(
        scope: org.koin.core.scope.Scope,
        @Suppress("UNUSED_PARAMETER") params: org.koin.core.parameter.ParametersHolder
    ): NotificationPermissionViewModel =
        NotificationPermissionViewModel(
            settingLocalRepository = scope.get<SettingLocalRepository>(),
            applicationContext = scope.androidContext()
        )

}
