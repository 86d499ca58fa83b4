/*
 * Holds Koin definition lambdas that build one class each when a module registers and resolves
 * them. Each lambda runs with the resolving Scope as receiver and fills the constructor by calling
 * get() once per parameter, so Koin picks each argument by that parameter's declared type. None of
 * them reads its ParametersHolder. The object keeps no state beyond these vals, and dependencies
 * are looked up only when a lambda runs, so a missing registration fails at resolution rather than
 * when the module loads.
 */
package app.di2

import app.cache.CacheDirectoryProvider
import app.effects.VideoExporter as EffectProcessor
import app.editor.engine.AllSearchResultFlow
import app.editor.engine.CandidatesFlow
import app.editor.engine.HashtagsSearchFlow
import app.editor.engine.TodayCreatorsFlow
import app.editor.engine.TodayWinnerFlow
import usecase.GetRecommendedSearchKeywordsUseCase as TrendingSearchFlow
import app.editor.engine.UserSearchFlow
import app.feed.FeedCache
import app.feed.FeedMapper
import app.statusbar.StatusBarViewModel as UiNotifyController
import app.playback.BitmapLoader
import app.profile.follow.FollowProfileSource
import app.statusbar.StatusBarSettingDefaults
import app.upload.UploadTracker
import app.video.ExoPlayerBinder
import app.video.SearchHashTagUseCase
import app.video.SearchProfilesUseCase
import app.video.ThumbnailFlow
import app.video.VideoThumbnailUploader
import app.video.VideoUploadUseCase
import app.video.VideoUploadUseCase2
import app.video.VideoUploadViewModel
import wallet.BrireRiaFlow as WalletBalance
import wallet.PointHistoryTypesFlow as WalletHistory
import wallet.FancTotalPointFlow as WalletSession
import io.ixteto.core.data.model.ScreenStatusBarSetting
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import setting.usecase.PostFeedViewOptionFlow
import setting.usecase.PostLanguageCodeFlow
import setting.usecase.SettingRepoHolder

object KoinDefinitions {
    /**
     * The type matches Koin's Definition<T> shape, so this val can be passed wherever a definition
     * block is expected; get() infers its requested type from the constructor parameter it fills.
     */
    val searchStateFactory: Scope.(ParametersHolder) -> CandidatesFlow = {
        CandidatesFlow(get())
    }
    /**
     * Unlike the other vals, this one is internal, so only code in the same Kotlin module can
     * register it.
     */
    internal val searchResultsFactory: Scope.(ParametersHolder) -> TodayCreatorsFlow = { TodayCreatorsFlow(get()) }
    val searchHistoryFactory: Scope.(ParametersHolder) -> TodayWinnerFlow = { TodayWinnerFlow(get()) }
    /**
     * TrendingSearchFlow is an import alias, so this binds and is resolved as
     * usecase.GetRecommendedSearchKeywordsUseCase, not as a separate type.
     */
    val searchSuggestFactory: Scope.(ParametersHolder) -> TrendingSearchFlow = { TrendingSearchFlow(get()) }
    val searchFilterFactory: Scope.(ParametersHolder) -> AllSearchResultFlow = { AllSearchResultFlow(get()) }
    val searchPagingFactory: Scope.(ParametersHolder) -> HashtagsSearchFlow = { HashtagsSearchFlow(get()) }
    val searchCacheFactory: Scope.(ParametersHolder) -> UserSearchFlow = { UserSearchFlow(get()) }
    val settingsStore: Scope.(ParametersHolder) -> PostLanguageCodeFlow = { PostLanguageCodeFlow(get()) }
    val settingsSyncStore: Scope.(ParametersHolder) -> PostFeedViewOptionFlow = { PostFeedViewOptionFlow(get()) }
    val settingsPrefsStore: Scope.(ParametersHolder) -> SettingRepoHolder = { SettingRepoHolder(get()) }
    val profileStore: Scope.(ParametersHolder) -> FollowProfileSource = { FollowProfileSource(get()) }
    /**
     * androidContext() works only if the Koin application was started with an Android context;
     * otherwise this lambda fails when it runs.
     */
    val cacheDirectoryProvider: Scope.(ParametersHolder) -> CacheDirectoryProvider = { CacheDirectoryProvider(androidContext()) }
    /**
     * Needs nothing from the scope: each call wraps the shared StatusBarSettingDefaults.Default
     * value.
     */
    val statusBarSettingDefault: Scope.(ParametersHolder) -> ScreenStatusBarSetting = { ScreenStatusBarSetting(StatusBarSettingDefaults.Default) }
    /**
     * Both get() calls are resolved independently, each by the type of the constructor parameter
     * it fills.
     */
    val uiNotifyController: Scope.(ParametersHolder) -> UiNotifyController = { UiNotifyController(get(), get()) }
    val veStateHolder: Scope.(ParametersHolder) -> VideoUploadUseCase = { VideoUploadUseCase(get()) }
    val sessionController: Scope.(ParametersHolder) -> UploadTracker = { UploadTracker(get(), get(), get()) }
    /**
     * Built with no arguments, so it has no dependencies to resolve.
     */
    val helperObject: Scope.(ParametersHolder) -> BitmapLoader = { BitmapLoader() }
    val veTracker: Scope.(ParametersHolder) -> SearchProfilesUseCase = { SearchProfilesUseCase(get()) }
    /**
     * EffectProcessor aliases app.effects.VideoExporter, so the registered type is VideoExporter;
     * it takes the Android context plus two resolved dependencies.
     */
    val channelBridge: Scope.(ParametersHolder) -> EffectProcessor = { EffectProcessor(androidContext(), get(), get()) }
    val thumbnailResolver: Scope.(ParametersHolder) -> ThumbnailFlow = { ThumbnailFlow(get()) }
    val configNotifier: Scope.(ParametersHolder) -> ExoPlayerBinder = { ExoPlayerBinder(androidContext(), get()) }
    val stateSync: Scope.(ParametersHolder) -> VideoUploadUseCase2 = { VideoUploadUseCase2(androidContext(), get(), get()) }
    val veSession: Scope.(ParametersHolder) -> VideoUploadViewModel = { VideoUploadViewModel(get(), get()) }
    val feedLoader: Scope.(ParametersHolder) -> VideoThumbnailUploader = { VideoThumbnailUploader(androidContext(), get(), get()) }
    val walletQueue: Scope.(ParametersHolder) -> SearchHashTagUseCase = { SearchHashTagUseCase(get()) }
    val feedMapper: Scope.(ParametersHolder) -> FeedMapper = { FeedMapper(get()) }
    val feedCache: Scope.(ParametersHolder) -> FeedCache = { FeedCache(get()) }
    /**
     * Each wallet alias resolves to its imported class: WalletBalance, WalletHistory and
     * WalletSession stand for BrireRiaFlow, PointHistoryTypesFlow and FancTotalPointFlow.
     */
    val walletBalance: Scope.(ParametersHolder) -> WalletBalance = { WalletBalance(get()) }
    val walletHistory: Scope.(ParametersHolder) -> WalletHistory = { WalletHistory(get()) }
    val walletSession: Scope.(ParametersHolder) -> WalletSession = { WalletSession(get(), get()) }
}
