/*
 * Builds the objects behind Koin definitions. Each instance carries a fixed index, and invoke,
 * called with the resolving Scope and a ParametersHolder, switches on that index to construct one
 * service, pulling every dependency out of the Scope with get. Indices 1–3 are handed to
 * createHttpClient and 4–6 to createFactory, which switch on the same index a second time to pick
 * timeouts, interceptors or player parameters. The companion holds one instance per index, 0 to
 * 29, for registration. The ParametersHolder is not read on any path shown, so parameters passed
 * at injection time do not reach these constructors.
 */
package app.di

import app.api.AuthService
import app.api.BenefitsService
import app.api.ConfigService
import app.api.FeedService
import app.api.HashTagService
import app.api.LinkProviderService
import app.api.MessageService
import app.api.PointService
import app.api.ProfileService
import app.api.RegionApi
import app.api.SearchService
import app.api.SettingService
import app.api.VideoApi as SoundService
import app.api.StickerService
import app.api.UploadService
import app.api.SoundApi as VideoService
import app.api.WalletService
import app.player.VideoPlayer
import app.prefs2.AuthLocalRepo
import app.prefs2.AuthLocalRepoImpl
import caching.prefs.CachingPreferencesImpl
import app.cookie.CookieLocalRepo
import app.cookie.CookieLocalRepoImpl
import emoji.EmojiHelper
import app.response.mapper.FeedMapper
import insert.Inserter
import insertion.InserterRepositoryImpl
import io.ixteto.data.repo.auth.AuthRepositoryImpl
import io.ixteto.data.repo.benefits.attendance.AttendanceRepositoryImpl
import io.ixteto.data.repo.benefits.mission.WeeklyWatchingTimeRepository
import io.ixteto.data.repo.linkprovider.LinkProviderRepositoryImpl
import io.ixteto.data.repo.local.secure.SecurePreferences
import io.ixteto.data.repo.maintenance.MaintenanceRepositoryImpl
import io.ixteto.data.repo.notification.NotificationRepositoryImpl
import io.ixteto.data.repo.point.PointRepositoryImpl
import io.ixteto.data.repo.profile.ProfileRepositoryImpl
import io.ixteto.data.repo.recommenduser.RecommendUserRepositoryImpl
import io.ixteto.data.repo.region.RegionRepositoryImpl
import io.ixteto.data.repo.reply.ReplyRepositoryImpl
import io.ixteto.data.repo.s3cookie.CookieRepositoryImpl
import io.ixteto.data.repo.search.SearchRepositoryImpl
import io.ixteto.data.repo.setting.SettingRepositoryImpl
import io.ixteto.data.repo.uinotify.UiNotifyRepositoryImpl
import io.ixteto.data.repo.video.VideoSoundRepositoryImpl
import io.ixteto.data.repo.sticker.StickerRepoImpl
import io.ixteto.data.repo.report.ReportRepoImpl
import io.ixteto.data.repo.wallet.WalletRepositoryImpl
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import network.NetworkConfig
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import params.ParamsProvider
import playback.PlayerSettings
import app.feed.mapper.ProfileMapper
import app.recommend.RecommendUserMapper
import app.search2.ResponseMapper
import session.SessionStore
import sticker.StickerHelper as StickerAssets
import data.mapper.WalletMapper

// =====================================================================
// SERVICE DEFINITIONS
// =====================================================================

class ServiceDefinitions(val index: Int) : (Scope, ParametersHolder) -> Any {
    /**
     * Returns Any, so the registering code decides the bound type. A new object is built on every
     * call, so sharing depends on whether the definition is registered as single or factory. Each
     * get throws if no matching definition is loaded, and that failure surfaces when this
     * definition is first resolved.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        return when (index) {
            0 -> SessionStore()
            // All three HTTP indices return an OkHttpClient.Builder, not a built client. Whoever
            // consumes it must call build() and can still add settings before that.
            1, 2, 3 -> createHttpClient(p1, p2)
            // Each player index builds a new VideoPlayer. The three differ only in the
            // PlayerSettings parameters chosen in createFactory.
            4, 5, 6 -> createFactory(p1, p2)
            7 -> {
                // The config service is resolved before the dispatcher. Either lookup failing
                // aborts the definition before the repository is constructed.
                val configService = p1.get<ConfigService>()
                MaintenanceRepositoryImpl(
                    p1.get<CoroutineDispatcher>(),
                    configService
                )
            }
            8 -> NotificationRepositoryImpl(
                p1.get<SettingService>(),
                p1.get<CoroutineDispatcher>()
            )
            // Needs AuthLocalRepo, which index 26 constructs, plus ProfileMapper and FeedMapper.
            // All of them must be resolvable when this definition first runs.
            9 -> ProfileRepositoryImpl(
                p1.get<ProfileService>(),
                p1.get<FeedService>(),
                p1.get<MessageService>(),
                p1.get<CoroutineDispatcher>(),
                p1.get<AuthLocalRepo>(),
                p1.get<ProfileMapper>(),
                p1.get<FeedMapper>()
            )
            10 -> RecommendUserRepositoryImpl(
                p1.get<FeedService>(),
                p1.get<CoroutineDispatcher>(),
                p1.get<RecommendUserMapper>()
            )
            11 -> ReplyRepositoryImpl(
                p1.get<FeedService>(),
                p1.get<CoroutineDispatcher>()
            )
            // Wraps SecurePreferences, like indices 15 and 26. Index 13 resolves CookieLocalRepo,
            // which this branch can supply.
            12 -> CookieLocalRepoImpl(
                p1.get<SecurePreferences>()
            )
            13 -> CookieRepositoryImpl(
                p1.get<ConfigService>(),
                p1.get<CoroutineDispatcher>(),
                p1.get<CookieLocalRepo>()
            )
            14 -> SearchRepositoryImpl(
                p1.get<SearchService>(),
                p1.get<HashTagService>(),
                p1.get<CoroutineDispatcher>(),
                p1.get<ResponseMapper>(),
                p1.get<FeedMapper>()
            )
            15 -> CachingPreferencesImpl(
                p1.get<SecurePreferences>()
            )
            16 -> SettingRepositoryImpl(
                p1.get<SettingService>(),
                p1.get<ConfigService>(),
                p1.get<UploadService>(),
                p1.get<CoroutineDispatcher>()
            )
            // VideoService and SoundService are import aliases, so the resolved types are
            // app.api.SoundApi and app.api.VideoApi respectively.
            17 -> VideoSoundRepositoryImpl(
                p1.get<VideoService>(),
                p1.get<SecurePreferences>(),
                p1.get<SoundService>()
            )
            18 -> ReportRepoImpl(
                p1.get<FeedService>(),
                p1.get<CoroutineDispatcher>()
            )
            19 -> WalletRepositoryImpl(
                p1.get<WalletService>(),
                p1.get<CoroutineDispatcher>(),
                p1.get<WalletMapper>()
            )
            // Takes a CoroutineScope instead of a dispatcher. The only other branch here that
            // resolves a CoroutineScope is index 27.
            20 -> UiNotifyRepositoryImpl(
                p1.get<CoroutineScope>()
            )
            21 -> PointRepositoryImpl(
                p1.get<PointService>(),
                p1.get<CoroutineDispatcher>()
            )
            22 -> WeeklyWatchingTimeRepository(
                p1.get<BenefitsService>(),
                p1.get<CoroutineDispatcher>()
            )
            23 -> LinkProviderRepositoryImpl(
                p1.get<CoroutineDispatcher>(),
                p1.get<LinkProviderService>()
            )
            24 -> RegionRepositoryImpl(
                p1.get<RegionApi>(),
                p1.get<CoroutineDispatcher>()
            )
            25 -> StickerRepoImpl(
                p1.get<StickerService>(),
                p1.get<EmojiHelper>(),
                p1.get<StickerAssets>()
            )
            26 -> AuthLocalRepoImpl(
                p1.get<SecurePreferences>()
            )
            // Has the widest constructor here, with eight dependencies. These include
            // AuthLocalRepo (index 26) and the SecurePreferences that AuthLocalRepoImpl itself
            // wraps.
            27 -> AuthRepositoryImpl(
                p1.get<AuthService>(),
                p1.get<ProfileService>(),
                p1.get<UploadService>(),
                p1.get<CoroutineDispatcher>(),
                p1.get<AuthLocalRepo>(),
                p1.get<CoroutineScope>(),
                p1.get<ProfileMapper>(),
                p1.get<SecurePreferences>()
            )
            // Index 28 is the last explicit case. Index 29, and any index not matched above, falls
            // through to the attendance repository below.
            28 -> InserterRepositoryImpl(
                p1.get<Inserter>()
            )
            else -> AttendanceRepositoryImpl(
                p1.get<BenefitsService>(),
                p1.get<CoroutineDispatcher>()
            )
        }
    }

    /**
     * Each field is one ServiceDefinitions instance created when the companion initializes. The
     * field name and index pair is what ties a definition to its branch in invoke.
     */
    companion object {
        @JvmField val sessionStore = ServiceDefinitions(0)
        @JvmField val appHttpClient = ServiceDefinitions(1)
        @JvmField val noAuthHttpClient = ServiceDefinitions(2)
        @JvmField val s3HttpClient = ServiceDefinitions(3)
        @JvmField val appVideoPlayerFactory = ServiceDefinitions(4)
        @JvmField val messageVideoPlayerFactory = ServiceDefinitions(5)
        @JvmField val profileVideoPlayerFactory = ServiceDefinitions(6)
        @JvmField val maintenanceRepository = ServiceDefinitions(7)
        @JvmField val notificationRepository = ServiceDefinitions(8)
        @JvmField val profileRepository = ServiceDefinitions(9)
        @JvmField val recommendUserRepository = ServiceDefinitions(10)
        @JvmField val replyRepository = ServiceDefinitions(11)
        @JvmField val cookieLocalRepo = ServiceDefinitions(12)
        @JvmField val cookieRepository = ServiceDefinitions(13)
        @JvmField val searchRepository = ServiceDefinitions(14)
        @JvmField val cachingPreferences = ServiceDefinitions(15)
        @JvmField val settingRepository = ServiceDefinitions(16)
        @JvmField val videoSoundRepository = ServiceDefinitions(17)
        @JvmField val reportRepo = ServiceDefinitions(18)
        @JvmField val walletRepository = ServiceDefinitions(19)
        @JvmField val uiNotifyRepository = ServiceDefinitions(20)
        @JvmField val pointRepository = ServiceDefinitions(21)
        @JvmField val weeklyWatchingTimeRepository = ServiceDefinitions(22)
        @JvmField val linkProviderRepository = ServiceDefinitions(23)
        @JvmField val regionRepository = ServiceDefinitions(24)
        @JvmField val stickerRepo = ServiceDefinitions(25)
        @JvmField val authLocalRepo = ServiceDefinitions(26)
        @JvmField val authRepository = ServiceDefinitions(27)
        @JvmField val inserterRepository = ServiceDefinitions(28)
        /**
         * Index 29 has no explicit branch; it reaches the else arm of invoke.
         */
        @JvmField val attendanceRepository = ServiceDefinitions(29)
    }

    /**
     * Called only for indices 1–3 from invoke. It switches on the same index to choose the call
     * timeout and which named interceptors are attached, and always returns a new, unbuilt
     * Builder.
     */
    fun createHttpClient(p1: Scope, p2: ParametersHolder): OkHttpClient.Builder = when (index) {
        // Index 1 uses a 10 000 ms call timeout. OkHttp runs application interceptors in the order
        // added, so ParamInterceptor sees the request before RetryInterceptor and
        // TrackingInterceptor.
        1 -> {
            val config = p1.get<NetworkConfig>(named("AppNetworkConfig"))
            val paramInterceptor = p1.get<Interceptor>(named("ParamInterceptor"))
            val retryInterceptor = p1.get<Interceptor>(named("RetryInterceptor"))
            val trackingInterceptor = p1.get<Interceptor>(named("TrackingInterceptor"))
            val loggingInterceptor = p1.get<Interceptor>(named("LoggingInterceptor"))

            // All named lookups happen before the builder is created, so a missing qualifier fails
            // the definition before any client is configured.
            OkHttpClient.Builder().apply {
                callTimeout(10000L, TimeUnit.MILLISECONDS)
                addInterceptor(paramInterceptor)
                addInterceptor(retryInterceptor)
                addInterceptor(trackingInterceptor)
            }
        }
        // Index 2 allows 180 000 ms, three minutes, per call. Its only interceptor is
        // ParamInterceptor, so neither the retry nor the tracking interceptor applies to it.
        2 -> {
            val config = p1.get<NetworkConfig>(named("AppNetworkConfig"))
            val paramInterceptor = p1.get<Interceptor>(named("ParamInterceptor"))

            OkHttpClient.Builder().apply {
                callTimeout(180000L, TimeUnit.MILLISECONDS)
                addInterceptor(paramInterceptor)
            }
        }
        else -> {
            // Reached by index 3, for example s3HttpClient. This branch uses a 30 000 ms call
            // timeout, and its interceptor list has no ParamInterceptor.
            val retryInterceptor = p1.get<Interceptor>(named("RetryInterceptor"))
            val trackingInterceptor = p1.get<Interceptor>(named("TrackingInterceptor"))
            val loggingInterceptor = p1.get<Interceptor>(named("LoggingInterceptor"))

            OkHttpClient.Builder().apply {
                callTimeout(30000L, TimeUnit.MILLISECONDS)
                addInterceptor(retryInterceptor)
                addInterceptor(trackingInterceptor)
            }
        }
    }

    /**
     * Called only for indices 4–6. The index selects the ParamsProvider passed when resolving
     * PlayerSettings: index 4 uses ParamsProvider(4), index 5 uses ParamsProvider(0), and any
     * other index uses ParamsProvider(2).
     */
    fun createFactory(p1: Scope, p2: ParametersHolder): VideoPlayer = when (index) {
        4 -> {
            // androidApplication() needs Koin to have been started with an Android context;
            // otherwise it throws.
            val application = p1.androidApplication()
            val settings = p1.get<PlayerSettings>(parameters = ParamsProvider(4))
            VideoPlayer(application, settings)
        }
        5 -> {
            val application = p1.androidApplication()
            val settings = p1.get<PlayerSettings>(parameters = ParamsProvider(0))
            VideoPlayer(application, settings)
        }
        else -> {
            val application = p1.androidApplication()
            // For example, profileVideoPlayerFactory has index 6, so it lands here with
            // ParamsProvider(2).
            val settings = p1.get<PlayerSettings>(parameters = ParamsProvider(2))
            VideoPlayer(application, settings)
        }
    }
}
