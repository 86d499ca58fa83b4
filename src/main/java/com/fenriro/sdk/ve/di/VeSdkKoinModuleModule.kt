package com.fenriro.sdk.ve.di

import android.app.NotificationManager
import android.content.ContentResolver
import android.content.Context
import android.content.Context.NOTIFICATION_SERVICE
import android.graphics.Bitmap
import com.fenriro.sdk.core.AREffectPlayerProvider
import com.fenriro.sdk.core.MediaSizeResolver
import com.fenriro.sdk.core.SDKCompatibilityDetector
import com.fenriro.sdk.core.SDKCompatibilityDetectorImpl
import com.fenriro.sdk.core.data.ConnectionManager
import com.fenriro.sdk.core.data.SessionParamsProvider
import com.fenriro.sdk.core.data.StorageProviderFactory
import com.fenriro.sdk.core.data.UriHelper
import com.fenriro.sdk.core.data.VeSdkStorageProviderFactory
import com.fenriro.sdk.core.domain.AspectRatioProvider
import com.fenriro.sdk.core.domain.DefaultAspectRatioProvider
import com.fenriro.sdk.core.effects.ThemeProvider
import com.fenriro.sdk.core.media.MediaFileNameHelper
import com.fenriro.sdk.ve.data.ObjectToFileManager
import com.fenriro.sdk.ve.data.VeSdkSessionsParamsProvider
import com.fenriro.sdk.ve.data.aspect.AspectsProvider
import com.fenriro.sdk.ve.data.autocut.AutoCutApiService
import com.fenriro.sdk.ve.data.autocut.AutoCutConfig
import com.fenriro.sdk.ve.data.autocut.AutoCutDataSource
import com.fenriro.sdk.ve.data.autocut.AutoCutThemesJsonParser
import com.fenriro.sdk.ve.data.autocut.AutoCutThemesRepository
import com.fenriro.sdk.ve.domain.EmptyThemeProvider
import com.fenriro.sdk.ve.effects.watermark.WatermarkProvider
import com.fenriro.sdk.ve.media.VideoDecoderFactory
import com.fenriro.sdk.ve.render.IMaskRendererFactory
import com.fenriro.sdk.ve.render.MaskRenderFactory
import okhttp3.Interceptor
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.koin.dsl.onClose

class VeSdkKoinModule {

    val module = module {
        single<ThemeProvider> { EmptyThemeProvider() }

        single<AspectRatioProvider> { DefaultAspectRatioProvider() }

        // Created at start so the hardware class is resolved when the Koin context starts, ahead
        // of the first network or rendering dependency that asks for it.
        single(createdAtStart = true, definition = GLHardwareClassProviderDefinition)

        single(definition = GLMediaResolutionProviderDefinition)

        // A factory, so each resolution creates a new connection manager rather than sharing one.
        factory<ConnectionManager>(definition = ConnectionManagerFactory)

        single<MediaSizeResolver>(definition = MediaSizeResolverSingle)

        factory<VideoDecoderFactory>(definition = VideoDecoderFactoryBinding)

        single<AREffectPlayerProvider>(definition = AREffectPlayerProviderSingle)

        // Resolving the content resolver through Koin lets the storage code receive it as a
        // plain dependency.
        single<ContentResolver>(definition = ContentResolverSingle)

        single<NotificationManager> {
            get<Context>().getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        }

        single { UriHelper() }

        single<IMaskRendererFactory> { MaskRenderFactory(get(), get()) }

        // No watermark of the app's own: a null bitmap adds none.
        single<WatermarkProvider> {
            object : WatermarkProvider {
                override fun getWatermarkBitmap(): Bitmap? = null
            }
        }

        single<SDKCompatibilityDetector> { SDKCompatibilityDetectorImpl(get()) }

        single { MediaFileNameHelper() }

        single { AutoCutThemesJsonParser() }

        // No network availability interceptor of its own: requests pass through unchanged.
        single {
            AutoCutApiService(Interceptor { chain -> chain.proceed(chain.request()) })
        }

        single {
            AutoCutDataSource(
                context = get(),
                api = get<AutoCutApiService>().autoCutApi,
                config = get()
            )
        }

        // No AutoCut key is configured, so both URLs stay empty and AutoCut stays off; the API
        // service is still built but never called.
        single { AutoCutConfig(audioDataUrl = "", audioTracksUrl = "") }

        // Both the background-mask flag and callers that ask for "autoCutConfigured" read the
        // same config, so they cannot disagree.
        single(named("autoCutConfigured")) { !get<AutoCutConfig>().isEmpty() }

        single { AutoCutThemesRepository(
                themeProvider = get(),
                themesJsonParser = get(),
                dataSource = get()
            ) }

        single<StorageProviderFactory> { VeSdkStorageProviderFactory(context = get(), uriHelper = get()) }

        single<SessionParamsProvider> { VeSdkSessionsParamsProvider(get()) }

        single { ObjectToFileManager(get()) }

        single<AspectsProvider>(definition = EditorAspectProviderDefinition)

        single(definition = ApiAnalyticsConverterDefinition)

        single(definition = FFmpegDefinition)

        single(definition = FFprobeDefinition)

        single(definition = ImageSaverHelperDefinition)

        // A factory, so every caller gets its own GIF maker.
        factory(definition = GifMakerDefinition)

        single(definition = VideoDrawParamsDefinition)

        single(definition = BitmapWatermarkBuilderDefinition)

        factory(definition = DurationHelperDefinition)

        single(named("videoDurationExtractor"), definition = DurationExtractorTrueDefinition)

        single(named("audioDurationExtractor"), definition = DurationExtractorFalseDefinition)

        // The video and image validators are built the same way but live under separate names, so
        // each can be resolved and replaced on its own.
        single(named("videoDataValidator"), definition = VideoGalleryResourceValidatorDefinition)

        single(named("imageDataValidator"), definition = ImageGalleryValidatorDefinition)

        // Created at start so the memory callback that evicts the caches is registered before any
        // media code runs; onClose unregisters it when the Koin context closes.
        single(named("cacheRegistryInitializer"), createdAtStart = true, definition = MemoryCallbackEventParamDefinition)
            .onClose(UnregisterMemoryCallbackDefinition)

        single(definition = DefaultGifFramesCacheDefinition)

        single(definition = FFmpegGifDecoderProviderDefinition)

        // Eager so the GIF decoder provider is handed to the effects at startup; it is the same
        // single that other code resolves.
        single(named("gifDecoderInitializer"), createdAtStart = true, definition = GifDecoderBinding)
    }
}
