package com.fenriro.sdk.ve.di

import android.app.NotificationManager
import android.content.ContentResolver
import android.content.Context
import android.content.Context.NOTIFICATION_SERVICE
import com.fenriro.sdk.core.AREffectPlayerProvider
import com.fenriro.sdk.core.HardwareClassProvider
import com.fenriro.sdk.core.MediaResolutionProvider
import com.fenriro.sdk.core.MediaSizeResolver
import com.fenriro.sdk.core.SDKCompatibilityDetector
import com.fenriro.sdk.core.analytics.InternalSdkAnalytics
import com.fenriro.sdk.core.data.ConnectionManager
import com.fenriro.sdk.core.data.MediaDataGalleryValidator
import com.fenriro.sdk.core.data.SessionParamsProvider
import com.fenriro.sdk.core.data.StorageProviderFactory
import com.fenriro.sdk.core.data.UriHelper
import com.fenriro.sdk.core.domain.AspectRatioProvider
import com.fenriro.sdk.core.effects.ThemeProvider
import com.fenriro.sdk.core.media.DurationExtractor
import com.fenriro.sdk.core.media.MediaFileNameHelper
import com.fenriro.sdk.effects.ve.GifDecoderProvider
import com.fenriro.sdk.ve.data.ImageSaverHelper
import com.fenriro.sdk.ve.data.ObjectToFileManager
import com.fenriro.sdk.ve.data.VideoDrawParams
import com.fenriro.sdk.ve.data.aspect.AspectsProvider
import com.fenriro.sdk.ve.data.autocut.AutoCutApiService
import com.fenriro.sdk.ve.data.autocut.AutoCutConfig
import com.fenriro.sdk.ve.data.autocut.AutoCutDataSource
import com.fenriro.sdk.ve.data.autocut.AutoCutThemesJsonParser
import com.fenriro.sdk.ve.data.autocut.AutoCutThemesRepository
import com.fenriro.sdk.ve.effects.watermark.WatermarkBuilder
import com.fenriro.sdk.ve.effects.watermark.WatermarkProvider
import com.fenriro.sdk.ve.ext.DurationHelper
import com.fenriro.sdk.ve.media.GifFramesCache
import com.fenriro.sdk.ve.media.VideoDecoderFactory
import com.fenriro.sdk.ve.processing.FFmpeg
import com.fenriro.sdk.ve.processing.FFprobe
import com.fenriro.sdk.ve.processing.GifMaker
import com.fenriro.sdk.ve.render.IMaskRendererFactory
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.Dispatchers.Main
import kotlin.Pair
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.koin.dsl.onClose

class VeSdkKoinModule {

    val module = module {
        single { ThemeProvider() }

        single { AspectRatioProvider() }

        // Created at start so the hardware class is resolved when the Koin context starts, ahead
        // of the first network or rendering dependency that asks for it.
        single(createdAtStart = true) { HardwareClassProvider(context = get()) }

        single { MediaResolutionProvider(context = get()) }

        // A factory, so each resolution creates a new connection manager rather than sharing one.
        factory<ConnectionManager> {
            ConnectionManagerImpl(
                context = get()
            )
        }

        single { MediaSizeResolver(context = get()) }

        factory { VideoDecoderFactory() }

        single { AREffectPlayerProvider(context = get()) }

        // Resolving the content resolver through Koin lets MediaFileNameHelperImpl receive it as a
        // plain dependency.
        single<ContentResolver> { get<Context>().contentResolver }

        single<NotificationManager> {
            get<Context>().getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        }

        single<UriHelper> { UriHelperImpl(context = get()) }

        single<IMaskRendererFactory> { MaskRendererFactory(get()) }

        single { WatermarkProvider(context = get()) }

        single { SDKCompatibilityDetector(context = get()) }

        single<MediaFileNameHelper> { MediaFileNameHelperImpl(context = get(), contentResolver = get()) }

        single { AutoCutThemesJsonParser() }

        // The hardware class is read once, when this single is first resolved, and is fixed into
        // the interceptor for every later request.
        single {
            val hardwareClassProvider = get<HardwareClassProvider>()
            val baseUrl = get<AutoCutConfig>().baseUrl
            val interceptor = VeNetworkInterceptor(hardwareClass = hardwareClassProvider.getHardwareClass())

            AutoCutApiService.create(baseUrl, interceptor)
        }

        single {
            AutoCutDataSource(
                requestFactory = get(),
                context = get()
            )
        }

        // With no key header the config falls back to a placeholder base URL and no authorization
        // provider, so the API service can still be built; when a header exists, the base URL
        // comes from decrypt() and a null result throws at resolution.
        single {
            val autoCutKeyHeader = AutoCutKeyHeader.INSTANCE
            if (autoCutKeyHeader == null) {
                AutoCutConfig(
                    baseUrl = "https://example.com",
                    autocutKeyHeader = autoCutKeyHeader,
                    authorizationProvider = null
                )
            } else {
                AutoCutConfig(
                    baseUrl = autoCutKeyHeader.decrypt()!!,
                    autocutKeyHeader = autoCutKeyHeader,
                    authorizationProvider = FenriroSdkManager.getModule(AccountLicensingModule::class.java)
                        ?.requireAuthorizationConfig()?.authorizationProvider
                )
            }
        }

        // Both the background-mask flag in VideoDrawParams and callers that ask for
        // "autoCutConfigured" read this build-time value, so they cannot disagree.
        single(named("autoCutConfigured")) { BuildConfig.AUTOCUT_AVAILABLE }

        single<AutoCutThemesRepository> { AutoCutThemesRepositoryImpl(
                dataSource = get()
            ) }

        single { StorageProviderFactory(context = get()) }

        single<SessionParamsProvider> { SessionVariablesProvider() }

        single { ObjectToFileManager(context = get()) }

        single<AspectsProvider> { AspectsProviderImpl(context = get()) }

        single {
            InternalSdkAnalytics.InternalAnalyticsEventConverter(
                analyticsHandler = get<AnalyticsHandler>()
            )
        }

        single<FFmpeg> { FFmpegImpl(context = get()) }

        single<FFprobe> { FFprobeImpl(context = get()) }

        single { ImageSaverHelper(context = get()) }

        // A factory, so every caller gets its own GIF maker.
        factory<GifMaker> {
            GifMakerImpl(context = get())
        }

        // The draw executor is taken from the session provider when this single is created and
        // stays the same for the life of the container.
        single {
            VideoDrawParams(
                hasBgMask = get<Boolean>(named("autoCutConfigured")),
                videoDrawExecutor = get<SessionParamsProvider>()
                    .videoDrawExecutor
            )
        }

        single { WatermarkBuilder(context = get()) }

        factory { DurationHelper(context = get()) }

        single<DurationExtractor>(named("videoDurationExtractor")) { EditorPlayerDurationExtractor(context = get()) }

        // Audio durations are extracted on the IO dispatcher.
        single<DurationExtractor>(named("audioDurationExtractor")) {
            AudioDurationExtractor(
                context = get(),
                dispatcher = IO
            )
        }

        // The video and image validators are built the same way but live under separate names, so
        // each can be resolved and replaced on its own.
        single(named("videoDataValidator")) {
            MediaDataGalleryValidator(
                videoSize = get<MediaSizeResolver>().getVideoSize(),
                isTrimMode = get<SessionParamsProvider>().isTrimMode()
            )
        }

        single(named("imageDataValidator")) {
            MediaDataGalleryValidator(
                videoSize = get<MediaSizeResolver>().getVideoSize(),
                isTrimMode = get<SessionParamsProvider>().isTrimMode()
            )
        }

        // Created at start so the cache registry is initialized with the context before any media
        // code runs; onClose clears it when the Koin context closes, so a restarted context starts
        // with an empty registry.
        single<Pair>(named("cacheRegistryInitializer"), createdAtStart = true) {
            com.fenriro.sdk.core.data.MediaCacheRegistry.init(get())
        }.onClose {
            com.fenriro.sdk.core.data.MediaCacheRegistry.clear()
        }

        single { GifFramesCache(get()) }

        single { GifDecoderProvider() }

        // Eager so the initializer runs at startup; the GIF decoder provider it receives is the
        // same single that other code resolves.
        single<Unit>(named("gifDecoderInitializer"), createdAtStart = true) {
            GifDecoderInitializer(
                context = get(),
                requestFactory = get<RequestFactory>(),
                mainDispatcher = Main,
                ioDispatcher = IO,
                gifDecoderProvider = get()
            )
        }
    }
}
