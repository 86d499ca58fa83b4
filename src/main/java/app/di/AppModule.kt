/*
 * Collects the app's Koin registrations as ModuleDeclaration lambdas that run only when a module
 * is built from them, so the entries declared here create nothing until something resolves them.
 * Most entries hand Koin a definition function through singleBy, factoryBy or viewModelBy. Their
 * reified cast turns a result of the wrong class into a ClassCastException at first lookup rather
 * than at startup. Interfaces reach implementations either by a second lookup (get<Impl>()) or by
 * bind, so both types yield one shared instance. Named qualifiers link interceptors, HTTP clients,
 * Retrofit instances and the video cache, and an unmatched qualifier fails only when resolved.
 */
package app.di

import android.app.Application
import androidx.lifecycle.ViewModel
import api.interceptor.ApiErrorInterceptor
import api.interceptor.ServerErrorInterceptor
import app.api.AuthService
import app.api.BenefitsService
import app.api.ConfigService
import app.api.FeedService
import app.api.HashTagService
import app.api.LinkProviderService
import app.api.MessageService
import app.api.OtherService
import app.api.PointService
import app.api.ProfileService
import app.api.RegionApi as ApiRegionApi
import app.api.SearchService
import app.api.SettingService
import app.api.StickerService
import app.api.UploadService
import app.api.WalletService
import app.attendance.AttendanceViewModel
import app.calendar.search.SearchViewModel
import app.camera.CameraViewModel
import app.cookie.CookieLocalRepo
import app.cookie.CookieLocalRepoImpl
import app.di2.factoryDefinitions
import app.di2.walletDefinitions
import app.editor.EditorMainViewModel
import app.editor2.EditorViewModel
import app.upload3.UploadRepository
import app.brisano.UploadBrisaNoViewModel
import app.editprofile.avatar.EditProfileViewModel
import app.editprofile.name.EditProfileNameViewModel
import app.editprofile.phone.EditProfilePhoneViewModel
import app.feed.likedprofiles.LikedProfilesViewModel
import dj.FeedTaggedProfilesViewModel
import app.feed.mapper.ProfileMapper
import app.feed.mapper.ProfileMapperImpl
import app.feed.viewmodel.FollowingsViewModel
import app.feed4.StickerViewModel
import app.home2.FancPointsViewModel
import app.home2.FeedLoader
import app.home2.FollowFeedViewModel
import app.ixderen.IxdeRenViewModel
import app.main.flow.FeedFlowViewModel
import app.main.flow.MainFlowNavigator
import app.network.AuthInterceptor
import app.nickname.EditProfileNickNameViewModel
import app.otp.verify.OtpViewModel
import app.pages.FollowersViewModel
import app.prefs2.AuthLocalRepo
import app.prefs2.AuthLocalRepoImpl
import app.profile.link.EditProfileLinkViewModel
import app.profile2.ProfileViewModel
import app.profile3.PersonalProfileViewModel
import app.recommend.RecommendUserMapper
import app.recommend.RecommendUserMapper2
import app.response.mapper.FeedMapper
import app.response.mapper.FeedMapperImpl
import app.search2.ResponseMapper
import app.search2.SearchResponseMapperImpl
import app.stats.WteViewModel
import app.view.effects.ConfigHolder
import caching.prefs.CachingPreferencesImpl
import caching.prefs.SettingLocalRepository
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import data.mapper.WalletMapper
import data.mapper.WalletMapperImpl
import editor.trimmer.FrameHolder
import editprofile.BirthDayViewModel
import effect.timeline.EffectTimelineViewModel
import eventmapping.EventMapper
import eventmapping.EventResponseMapperImpl
import export2.ExportViewModel
import feed.AppViewModel
import feed.NetworkCallbackMonitor
import app.viewmodel.ScreenViewModel
import io.ixteto.app.service.AppFirebaseMessagingService
import io.ixteto.data.repo.auth.AuthRepository
import io.ixteto.data.repo.auth.AuthRepositoryImpl
import io.ixteto.data.repo.benefits.attendance.AttendanceRepository
import io.ixteto.data.repo.benefits.attendance.AttendanceRepositoryImpl
import io.ixteto.data.repo.benefits.event.EventDataSource
import io.ixteto.data.repo.benefits.event.EventRepository
import io.ixteto.data.repo.benefits.mission.WatchingTimeDataSource
import io.ixteto.data.repo.benefits.mission.WeeklyWatchingTimeRepository
import io.ixteto.data.repo.etc.ExternalDataSource
import io.ixteto.data.repo.etc.OtherRepository
import io.ixteto.data.repo.feed.FeedApi
import io.ixteto.data.repo.feed.FeedRepositoryImpl
import io.ixteto.data.repo.linkprovider.LinkProviderApi
import io.ixteto.data.repo.linkprovider.LinkProviderRepositoryImpl
import io.ixteto.data.repo.local.secure.SecurePreferences
import io.ixteto.data.repo.local.secure.SecurePrefs
import io.ixteto.data.repo.maintenance.MaintenanceApi
import io.ixteto.data.repo.maintenance.MaintenanceRepositoryImpl
import io.ixteto.data.repo.notification.NotificationApi
import io.ixteto.data.repo.notification.NotificationRepositoryImpl
import io.ixteto.data.repo.point.PointApi
import io.ixteto.data.repo.point.PointRepositoryImpl
import io.ixteto.data.repo.profile.ProfileApi
import io.ixteto.data.repo.profile.ProfileRepositoryImpl
import io.ixteto.data.repo.recommenduser.RecommendUserApi
import io.ixteto.data.repo.recommenduser.RecommendUserRepositoryImpl
import io.ixteto.data.repo.region.RegionApi as RegionRegionApi
import io.ixteto.data.repo.region.RegionRepositoryImpl
import io.ixteto.data.repo.reply.ReplyRepository
import io.ixteto.data.repo.reply.ReplyRepositoryImpl
import io.ixteto.data.repo.report.ReportRepo
import io.ixteto.data.repo.report.ReportRepoImpl
import io.ixteto.data.repo.s3cookie.CookieRepository
import io.ixteto.data.repo.s3cookie.CookieRepositoryImpl
import io.ixteto.data.repo.search.SearchRepository
import io.ixteto.data.repo.search.SearchRepositoryImpl
import io.ixteto.data.repo.setting.SettingRepository
import io.ixteto.data.repo.setting.SettingRepositoryImpl
import io.ixteto.data.repo.sticker.StickerRepoImpl
import io.ixteto.data.repo.sticker.StickerRepository
import io.ixteto.data.repo.uinotify.UiNotifyRepository
import io.ixteto.data.repo.uinotify.UiNotifyRepositoryImpl
import io.ixteto.data.repo.video.VideoSoundRepository
import io.ixteto.data.repo.video.VideoSoundRepositoryImpl
import io.ixteto.data.repo.wallet.WalletRepository
import io.ixteto.data.repo.wallet.WalletRepositoryImpl
import java.io.File
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import messaging.AppPushHandler
import musicdetail.MusicDetailViewModel
import network.AppNetworkConfig
import network.NetworkConfig
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.definition.KoinDefinition
import org.koin.core.module.Module
import org.koin.core.module.dsl.singleOf
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.ModuleDeclaration
import org.koin.dsl.bind
import profile.introduce.IntroduceViewModel
import profilegender.GenderViewModel
import retrofit2.Retrofit
import app.api.SoundApi
import app.api.VideoApi
import retrofit2.converter.moshi.MoshiConverterFactory
import playback.PlayerSettings
import app.reply.ui.ReplyViewModel
import app.feed.FeedReplyUseCase
import app.dispatch3.ReplyDeleteFlow
import app.apply.ApplyOfficialViewModel
import app.profile.follow.ApplyOfficialFlow
import sendbird.connect.SearchProfilesFlow
import screen.VideoPreviewViewModel
import ui.ve.texteditor.TextEditorViewModel

/**
 * The app's Koin module declarations that ModuleSupplier builds its modules from. They register
 * the definitions of the definition files (ModuleDefinitions, ServiceDefinitions,
 * ViewModelDefinition and the modules of ServiceDefinitions2) under the types that the code looks
 * up, and the named HTTP clients, interceptors and Retrofit instances that the services are made
 * on.
 */
object AppModule {
    /** Cache of played videos, in the app's cache folder. */
    private const val VIDEO_CACHE = "exo_video_cache"

    /** At most this many bytes of played videos are kept. */
    private const val VIDEO_CACHE_BYTES = 256L * 1024 * 1024

    /**
     * These are the base bindings the other declarations resolve through. The unqualified
     * CoroutineDispatcher and CoroutineScope are aliases of the "dispatcher_default" and
     * "coroutine_scope" instances, so code asking by type alone gets those same objects. Both
     * AppNetworkConfig qualifiers and the NetworkConfig one hand out whatever the unqualified
     * AppNetworkConfig definition gives. Each mapper interface is answered by a lookup of its
     * implementation class, so that class needs its own definition among the loaded declarations.
     * Without it, the first lookup of the interface throws Koin's no-definition error.
     */
    val coreModule: ModuleDeclaration = {
        includes(coroutineDefinitions, networkConfigDefinitions, mapper)
        single<CoroutineDispatcher> { get(named("dispatcher_default")) }
        single<CoroutineScope> { get(named("coroutine_scope")) }
        single<AppNetworkConfig>(named("AppNetworkConfig")) { get() }
        single<AppNetworkConfig>(named("AppSearchNetworkConfig")) { get() }
        single<NetworkConfig>(named("AppNetworkConfig")) { get<AppNetworkConfig>() }
        single<EventMapper> { get<EventResponseMapperImpl>() }
        single<FeedMapper> { get<FeedMapperImpl>() }
        single<ProfileMapper> { get<ProfileMapperImpl>() }
        single<ResponseMapper> { get<SearchResponseMapperImpl>() }
        single<RecommendUserMapper> { get<RecommendUserMapper2>() }
        single<WalletMapper> { get<WalletMapperImpl>() }
    }

    /**
     * The messaging service and push handler come from ModuleDefinitions' functions as singles,
     * created on first lookup and shared afterwards. singleBy casts each result to the declared
     * type, so a function returning another class fails at that first lookup.
     */
    val messagingModule: ModuleDeclaration = {
        singleBy<AppFirebaseMessagingService>(ModuleDefinitions.firebaseMessagingDefinition)
        singleBy<AppPushHandler>(ModuleDefinitions.messagingHelperDefinition)
    }

    /**
     * Groups the database and DAO definitions so they load together; the DAO classes of
     * app.db.insert each take a RoomDatabase in their constructor.
     */
    val databaseModule: ModuleDeclaration = {
        includes(databaseDefinitions, daoDefinitions)
    }

    /**
     * The video cache is one named single. ExoPlayer's SimpleCache locks its folder, so a second
     * instance over the same folder throws, and createExoCacheSource builds a new SimpleCache on
     * every call. PlayerSettings is a fresh factory object each time, yet every one receives that
     * single Cache through the "exo_video_cache" qualifier, the same string ScopedDefinitionLambda
     * is given. The evictor caps the cache at VIDEO_CACHE_BYTES, 256 × 1024 × 1024 = 268,435,456
     * bytes, and drops least recently used content once a write would pass that cap.
     */
    val cacheModule: ModuleDeclaration = {
        single<Cache>(named(VIDEO_CACHE), definition = ScopedDefinitionLambda(VIDEO_CACHE, 0))
        // The feed screens' video player (app.player.VideoPlayer), playing through the video cache.
        factory { PlayerSettings(get(named(VIDEO_CACHE))) }
        factoryBy<app.player.VideoPlayer>(ServiceDefinitions.appVideoPlayerFactory)
    }

    /**
     * Service interfaces are registered as singles from ModuleDefinitions. The two built inline
     * call create on the Retrofit named "DefaultRetrofit", which a loaded declaration such as
     * retrofitDefinitions must define, or the first lookup fails. Retrofit's create returns a
     * proxy driven by the interface's annotations, and as singles each interface gets one proxy.
     * createRetrofit parses with Moshi built from ConfigHolder.builtConfig. Retrofit rejects a
     * base URL that does not end in a slash, so every config's baseUrl must end in one.
     */
    val networkModule: ModuleDeclaration = {
        includes(retrofitDefinitions)
        singleBy<SearchService>(ModuleDefinitions.searchServiceDefinition)
        singleBy<SettingService>(ModuleDefinitions.settingServiceDefinition)
        singleBy<UploadService>(ModuleDefinitions.uploadServiceDefinition)
        singleBy<WalletService>(ModuleDefinitions.walletServiceDefinition)
        singleBy<OtherService>(ModuleDefinitions.otherServiceDefinition)
        singleBy<PointService>(ModuleDefinitions.pointServiceDefinition)
        singleBy<BenefitsService>(ModuleDefinitions.benefitsServiceDefinition)
        singleBy<LinkProviderService>(ModuleDefinitions.linkProviderServiceDefinition)
        singleBy<ApiRegionApi>(ModuleDefinitions.regionApiDefinition)
        singleBy<StickerService>(ModuleDefinitions.giphyServiceDefinition)
        singleBy<AuthService>(ModuleDefinitions.authServiceDefinition)
        singleBy<ConfigService>(ModuleDefinitions.configServiceDefinition)
        singleBy<FeedService>(ModuleDefinitions.feedServiceDefinition)
        singleBy<HashTagService>(ModuleDefinitions.hashTagServiceDefinition)
        singleBy<MessageService>(ModuleDefinitions.messageServiceDefinition)
        singleBy<ProfileService>(ModuleDefinitions.profileServiceDefinition)
        // The sound and video-upload services that VideoSoundRepositoryImpl takes; nothing registered them.
        single<SoundApi> { get<Retrofit>(named("DefaultRetrofit")).create(SoundApi::class.java) }
        single<VideoApi> { get<Retrofit>(named("DefaultRetrofit")).create(VideoApi::class.java) }
    }

    /**
     * Interceptors and OkHttp clients are found by qualifier strings, so a mistyped name still
     * compiles and fails only at resolution. As they stand, the four interceptor names map to
     * AuthInterceptor, ServerErrorInterceptor, ApiErrorInterceptor and a new
     * HttpLoggingInterceptor. HttpLoggingInterceptor's level starts at NONE, so it logs nothing
     * until a level is set. Each client comes from a ServiceDefinitions function whose result is
     * cast to OkHttpClient.Builder and built once, since these are singles. A function returning
     * anything else throws ClassCastException at that first lookup.
     */
    val httpModule: ModuleDeclaration = {
        includes(interceptorDefinitions)
        single<Interceptor>(named("ParamInterceptor")) { get<AuthInterceptor>() }
        single<Interceptor>(named("RetryInterceptor")) { get<ServerErrorInterceptor>() }
        single<Interceptor>(named("TrackingInterceptor")) { get<ApiErrorInterceptor>() }
        single<Interceptor>(named("LoggingInterceptor")) { HttpLoggingInterceptor() }
        single(named("DefaultOkHttp")) { (ServiceDefinitions.appHttpClient(this, it) as OkHttpClient.Builder).build() }
        single(named("UploadOkHttp")) { (ServiceDefinitions.noAuthHttpClient(this, it) as OkHttpClient.Builder).build() }
        single(named("GiphyOkHttp")) { (ServiceDefinitions.s3HttpClient(this, it) as OkHttpClient.Builder).build() }
    }

    /**
     * Pulls in the factory and wallet definitions of app.di2 and adds nothing of its own, so their
     * contents decide what this declaration provides.
     */
    val factoryModule: ModuleDeclaration = {
        includes(factoryDefinitions, walletDefinitions)
    }

    /**
     * Each repository is a single under its implementation class, and bind adds the interface as a
     * second lookup type for the same instance. So get<WalletRepositoryImpl>() and
     * get<WalletRepository>() return one object, and GetFancTotalPointUseCase, which takes a
     * WalletRepository, receives the instance built by ServiceDefinitions.walletRepository.
     * singleBy casts to the implementation class, so each definition function must return that
     * class or a subclass. An interface that no entry binds is not found by lookup.
     */
    val repositoryModule: ModuleDeclaration = {
        includes(repositoryDefinitions)
        singleBy<MaintenanceRepositoryImpl>(ServiceDefinitions.maintenanceRepository) bind MaintenanceApi::class
        singleBy<NotificationRepositoryImpl>(ServiceDefinitions.notificationRepository) bind NotificationApi::class
        singleBy<ProfileRepositoryImpl>(ServiceDefinitions.profileRepository) bind ProfileApi::class
        singleBy<RecommendUserRepositoryImpl>(ServiceDefinitions.recommendUserRepository) bind RecommendUserApi::class
        singleBy<ReplyRepositoryImpl>(ServiceDefinitions.replyRepository) bind ReplyRepository::class
        singleBy<CookieLocalRepoImpl>(ServiceDefinitions.cookieLocalRepo) bind CookieLocalRepo::class
        singleBy<CookieRepositoryImpl>(ServiceDefinitions.cookieRepository) bind CookieRepository::class
        singleBy<SearchRepositoryImpl>(ServiceDefinitions.searchRepository) bind SearchRepository::class
        singleBy<CachingPreferencesImpl>(ServiceDefinitions.cachingPreferences) bind SettingLocalRepository::class
        singleBy<SettingRepositoryImpl>(ServiceDefinitions.settingRepository) bind SettingRepository::class
        singleBy<VideoSoundRepositoryImpl>(ServiceDefinitions.videoSoundRepository) bind VideoSoundRepository::class
        singleBy<ReportRepoImpl>(ServiceDefinitions.reportRepo) bind ReportRepo::class
        singleBy<WalletRepositoryImpl>(ServiceDefinitions.walletRepository) bind WalletRepository::class
        singleBy<UiNotifyRepositoryImpl>(ServiceDefinitions.uiNotifyRepository) bind UiNotifyRepository::class
        singleBy<PointRepositoryImpl>(ServiceDefinitions.pointRepository) bind PointApi::class
        singleBy<WeeklyWatchingTimeRepository>(ServiceDefinitions.weeklyWatchingTimeRepository) bind WatchingTimeDataSource::class
        singleBy<LinkProviderRepositoryImpl>(ServiceDefinitions.linkProviderRepository) bind LinkProviderApi::class
        singleBy<RegionRepositoryImpl>(ServiceDefinitions.regionRepository) bind RegionRegionApi::class
        singleBy<StickerRepoImpl>(ServiceDefinitions.stickerRepo) bind StickerRepository::class
        singleBy<AuthLocalRepoImpl>(ServiceDefinitions.authLocalRepo) bind AuthLocalRepo::class
        singleBy<AuthRepositoryImpl>(ServiceDefinitions.authRepository) bind AuthRepository::class
        singleBy<AttendanceRepositoryImpl>(ServiceDefinitions.attendanceRepository) bind AttendanceRepository::class
    }

    /**
     * Data sources follow the same single-plus-bind pattern. OtherRepository answers lookups of
     * ExternalDataSource, EventRepository answers EventDataSource and FeedRepositoryImpl answers
     * FeedApi, each as one instance under both types.
     */
    val dataSourceModule: ModuleDeclaration = {
        singleBy<OtherRepository>(ModuleDefinitions.etcRepoDefinition) bind ExternalDataSource::class
        singleBy<EventRepository>(ModuleDefinitions.galmeRexDefinition) bind EventDataSource::class
        singleBy<FeedRepositoryImpl>(ModuleDefinitions.feedRepoDefinition) bind FeedApi::class
    }

    /**
     * SecurePrefs is shared under its own class and under SecurePreferences. FrameHolder is
     * registered only under its own class, so callers must ask for FrameHolder itself. Both are
     * singles, so whatever state they hold lasts for the life of the Koin container.
     */
    val secureStorageModule: ModuleDeclaration = {
        singleBy<SecurePrefs>(ModuleDefinitions.secureStoreDefinition) bind SecurePreferences::class
        singleBy<FrameHolder>(ModuleDefinitions.preferencesDefinition)
    }

    /**
     * viewModelOf and singleOf build each class through its constructor reference and resolve
     * every parameter with get() by type. Each parameter type therefore needs a definition in the
     * loaded modules, or construction fails when the class is first requested.
     * NetworkCallbackMonitor is one instance for the container. The view models are created per
     * owner's ViewModelStore and kept there until that owner clears it.
     */
    val miscModule: ModuleDeclaration = {
        viewModelOf(::MainFlowNavigator)
        viewModelOf(::FeedFlowViewModel)
        // IxteToApp injects the network monitor; nothing else registered it.
        singleOf(::NetworkCallbackMonitor)
        // The screens' shared view model (AuthHost.screenViewModel, the fragments' sessions); nothing registered it.
        viewModelOf(::ScreenViewModel)
    }

    /**
     * Most view models come from ViewModelDefinition's functions through viewModelBy, so Koin
     * gives each ViewModelStore owner its own instance. AppViewModel is registered with singleBy
     * instead, so every caller shares one instance that no owner's store clears. The inline
     * viewModel blocks resolve their positional get() calls by the constructor's parameter types.
     * They build ReplyDeleteFlow, SearchProfilesFlow and ApplyOfficialFlow anew for each view
     * model rather than taking them from the container. The last four reuse ModuleDefinitions'
     * functions, so viewModelBy's cast alone decides the type each is registered under.
     */
    val viewModelModule: ModuleDeclaration = {
        viewModelBy<EffectTimelineViewModel>(ViewModelDefinition.EFFECT_TIMELINE)
        viewModelBy<StickerViewModel>(ViewModelDefinition.STICKER)
        viewModelBy<TextEditorViewModel>(ViewModelDefinition.TEXT_EDITOR)
        viewModelBy<EditorViewModel>(ViewModelDefinition.EDITOR)
        viewModelBy<UploadRepository>(ViewModelDefinition.UPLOAD)
        viewModelBy<UploadBrisaNoViewModel>(ViewModelDefinition.UPLOAD_FRIEND_TAG)
        singleBy<AppViewModel>(ViewModelDefinition.APP)
        viewModelBy<VideoPreviewViewModel>(ViewModelDefinition.VIDEO_PREVIEW)
        viewModelBy<ExportViewModel>(ViewModelDefinition.EXPORT)
        viewModelBy<WteViewModel>(ViewModelDefinition.POINT_SUMMARY)
        viewModelBy<FollowFeedViewModel>(ViewModelDefinition.FEED)
        viewModelBy<FeedLoader>(ViewModelDefinition.FEED_LOADER)
        // The home screen's points (HomeFragment resolves it from its scope); nothing registered it.
        viewModelOf(::FancPointsViewModel)
        viewModelBy<AttendanceViewModel>(ViewModelDefinition.ATTENDANCE)
        viewModelBy<ProfileViewModel>(ViewModelDefinition.PROFILE)
        viewModelBy<FollowersViewModel>(ViewModelDefinition.FOLLOWERS)
        viewModelBy<FollowingsViewModel>(ViewModelDefinition.FOLLOWINGS)
        viewModelBy<PersonalProfileViewModel>(ViewModelDefinition.LOGIN)
        viewModelBy<EditProfileNameViewModel>(ViewModelDefinition.EDIT_PROFILE_NAME)
        viewModelBy<IntroduceViewModel>(ViewModelDefinition.INTRODUCE)
        viewModelBy<EditProfileLinkViewModel>(ViewModelDefinition.EDIT_PROFILE_LINK)
        viewModelBy<GenderViewModel>(ViewModelDefinition.GENDER)
        viewModelBy<EditProfilePhoneViewModel>(ViewModelDefinition.EDIT_PROFILE_PHONE)
        viewModelBy<OtpViewModel>(ViewModelDefinition.OTP)
        viewModelBy<BirthDayViewModel>(ViewModelDefinition.BIRTHDAY)
        viewModelBy<EditProfileViewModel>(ViewModelDefinition.EDIT_PROFILE)
        viewModelBy<EditProfileNickNameViewModel>(ViewModelDefinition.EDIT_PROFILE_NICKNAME)
        viewModelBy<CameraViewModel>(ViewModelDefinition.CAMERA)
        viewModelBy<LikedProfilesViewModel>(ViewModelDefinition.LIKED_PROFILES)
        // The tagged-profiles sheet's view model (FeedTaggedProfilesBottomSheet); nothing registered it.
        viewModel { FeedTaggedProfilesViewModel(get(), get(), get(), get(), get(), get()) }
        // The comment sheet's view model (ReplyBottomSheet), on the feed's reply use case.
        viewModel { ReplyViewModel(get<FeedReplyUseCase>(), get(), get(), ReplyDeleteFlow(get()), SearchProfilesFlow(get()), get()) }
        // The apply-official form's view model (ApplyOfficialFormFragment), on its use case; nothing registered it.
        viewModel { ApplyOfficialViewModel(ApplyOfficialFlow(get())) }
        viewModelBy<SearchViewModel>(ModuleDefinitions.profileViewModelDefinition)
        viewModelBy<MusicDetailViewModel>(ModuleDefinitions.eventViewModelDefinition)
        viewModelBy<IxdeRenViewModel>(ModuleDefinitions.feedViewModelDefinition)
        viewModelBy<EditorMainViewModel>(ModuleDefinitions.galleryViewModelDefinition)
    }

    /** A Retrofit instance on the backend that [config] names, over [okHttp]. */
    fun createRetrofit(config: AppNetworkConfig, okHttp: OkHttpClient): Retrofit =
        Retrofit.Builder()
            .baseUrl(config.baseUrl)
            .client(okHttp)
            .addConverterFactory(MoshiConverterFactory.create(ConfigHolder.builtConfig))
            .build()

    /** A cache of downloaded media in the folder [label] of the app's cache folder. */
    fun createExoCacheSource(application: Application, label: String): Cache =
        SimpleCache(
            File(application.cacheDir, label),
            LeastRecentlyUsedCacheEvictor(VIDEO_CACHE_BYTES),
            StandaloneDatabaseProvider(application),
        )
}

/** Registers [definition] as the single instance of [T]. */
inline fun <reified T> Module.singleBy(noinline definition: (Scope, ParametersHolder) -> Any?): KoinDefinition<T> =
    single { params -> definition(this, params) as T }

/** Registers [definition] as a factory of [T]. */
inline fun <reified T> Module.factoryBy(noinline definition: (Scope, ParametersHolder) -> Any?): KoinDefinition<T> =
    factory { params -> definition(this, params) as T }

/** Registers [definition] as the view model [T]. */
inline fun <reified T : ViewModel> Module.viewModelBy(noinline definition: (Scope, ParametersHolder) -> Any?): KoinDefinition<T> =
    viewModel { params -> definition(this, params) as T }
