/*
 * Registers the video editor's dependency graph as a Koin module, which a caller obtains through
 * getModule and loads into a Koin container. Most entries are singletons created lazily on first
 * lookup. The music player and the thumbnail repository are factories that build a new instance on
 * every request. The media size resolver turns the export configuration into a target size, and
 * the effect player provider, mask renderer factory and thumbnail repository all share that
 * resolver. The auto-cut entries chain config, API service, data source and themes repository, and
 * one storage factory feeds both session params and object-to-file storage.
 */
package com.fenriro.sdk.ve.di

import android.app.NotificationManager
import android.content.Context
import android.graphics.Bitmap
import androidx.core.content.ContextCompat
import com.fenriro.sdk.core.AREffectPlayerProvider
import com.fenriro.sdk.core.HardwareClassProvider
import com.fenriro.sdk.core.MediaSizeResolver
import com.fenriro.sdk.core.SDKCompatibilityDetector
import com.fenriro.sdk.core.SDKCompatibilityDetectorImpl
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
import com.fenriro.sdk.ve.data.autocut.AutoCutApiService
import com.fenriro.sdk.ve.data.autocut.AutoCutConfig
import com.fenriro.sdk.ve.data.autocut.AutoCutDataSource
import com.fenriro.sdk.ve.data.autocut.AutoCutThemesJsonParser
import com.fenriro.sdk.ve.data.autocut.AutoCutThemesRepository
import com.fenriro.sdk.ve.domain.EmptyThemeProvider
import com.fenriro.sdk.ve.effects.watermark.WatermarkProvider
import com.fenriro.sdk.ve.render.IMaskRendererFactory
import com.fenriro.sdk.ve.render.MaskRenderFactory
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Builds its Koin module when the class is constructed, so each instance holds its own set of
 * definitions.
 */
class VeSdkKoinModule {

    /**
     * Definitions are resolved lazily, so their order here does not matter. For example,
     * AutoCutDataSource asks for AutoCutConfig, which is declared further down, and this works
     * because the lookup happens only when the data source is first requested.
     */
    private val module = module {
            single<AspectRatioProvider> {
                DefaultAspectRatioProvider()
            }

            single<MediaSizeResolver<AspectRatioSettings>> {
                val config = get<AVEditorConfiguration>(AVEditorConfiguration::class)
                // When the cross-platform ratio flag is set, matchAspectRatioValues is called on
                // the export settings and the target becomes CROSS_PLATFORM_RATIO. Otherwise the
                // resolution from the export settings is used unchanged.
                val targetResolution = if (config.isCrossPlatformRatioEnabled) {
                    TargetResolution.matchAspectRatioValues(config.exportVideoSettings)
                    ExportResolution.CROSS_PLATFORM_RATIO
                } else {
                    config.exportVideoSettings.resolution
                }
                // Because this is a single, every consumer, such as the mask renderer factory and
                // the thumbnail repository, receives the same resolver built from the shared
                // aspect ratio provider.
                SupportUtil.getMediaSizeResolver(get<AspectRatioProvider>(AspectRatioProvider::class), targetResolution)
            }

            single<AREffectPlayer.MediaManipulationController> {
                MediaManipulationControllerImpl(
                    get<FenriroSdkManager>(),
                    get<AREffectPlayerProvider>(),
                    AbstractMediaManipulationController.getEffectsRoot()
                )
            }

            single<AREffectPlayer.AVLogger> {
                AVLogger(
                    get<EffectPlayerSession>(),
                    get<SessionParamsProvider>()
                )
            }

            single<FenriroSdkManager> {
                FenriroSdkManager(androidContext())
            }

            single<AREffectPlayerProvider> {
                // The anonymous subclass supplies only createPlayer; the base class receives the
                // application context and the effect player factory.
                object :
                    AbstractAREffectPlayerProvider<AREffectPlayer>(androidContext(), get<EffectPlayerFactory>()) {
                    override fun createPlayer(
                        context: Context,
                        mediaSizeResolver: MediaSizeResolver<AspectRatioSettings>
                    ): AREffectPlayer {
                        // Debug builds and any flavour whose type is not GMS take the _HUAWEI
                        // render flags, so only a non-debug GMS build gets the plain
                        // VE_EDITOR_RND_FLAGS.
                        val rndrFlags = if (AppBuildConfig.DEBUG || AppBuildConfig.FLAVOR_TYPE.isNotGms()) {
                            EffectPlayerConfiguration.VE_EDITOR_RND_FLAGS_HUAWEI
                        } else {
                            EffectPlayerConfiguration.VE_EDITOR_RND_FLAGS
                        }
                        val playerConfig = AREffectPlayerConfig(
                            mediaSizeResolver = mediaSizeResolver,
                            renderFlags = rndrFlags
                        )
                        // The logger and the manipulation controller are looked up each time a
                        // player is created, not when the provider is built. The controller's own
                        // definition requires this provider, so resolving it here, after the
                        // provider exists, keeps construction from looping.
                        return EffectPlayer.create(
                            playerConfig,
                            context,
                            get<AREffectPlayer.AVLogger>(),
                            FenriroOrangeEditorSideErrorManager(),
                            get<AREffectPlayer.MediaManipulationController>(AREffectPlayer.MediaManipulationController::class)
                        )
                    }
                }
            }

            // This qualifier string must match the one AutoCutApiService uses to fetch its
            // interceptor.
            single(named("networkAvailabilityInterceptor")) {
                NetworkAvailabilityInterceptor(get<Context>())
            }

            single<ThemeProvider> {
                EmptyThemeProvider()
            }

            single<IEffectProvider> {
                EffectProvider(
                    get<ThemeProvider>(),
                    get<SDKCompatibilityDetector>(),
                    get<AutoCutThemesRepository>()
                )
            }

            // Declared as a factory, so each request gets a separate player rather than a shared
            // one.
            factory<IMusicPlayer> {
                ReusableMediaPlayer(
                    get<Context>()
                )
            }

            single<IMusicTrackConverter> {
                MusicTrackConverter(get<EffectPlayerSession>())
            }

            single<IThumbCache> {
                ThumbCache(
                    get<Context>(),
                    get<UriHelper>(),
                    true
                )
            }

            single<NotificationManager> {
                ContextCompat.getSystemService(
                    get<Context>(Context::class),
                    NotificationManager::class.java
                ) as NotificationManager
            }

            single<UriHelper> {
                UriHelper()
            }

            single<IMaskRendererFactory> {
                val playerProviderGet = get<AREffectPlayerProvider>(AREffectPlayerProvider::class)
                val resolver = get<MediaSizeResolver<AspectRatioSettings>>()
                MaskRenderFactory(playerProviderGet, resolver)
            }

            // A new repository is built per request, but every instance shares the singleton
            // player provider and size resolver.
            factory<IRepoThumbs> {
                RepoThumbs(
                    androidContext(),
                    get<AREffectPlayerProvider>(),
                    get<MediaSizeResolver<AspectRatioSettings>>()
                )
            }

            single<WatermarkProvider> {
                // This provider supplies no watermark, because its bitmap is always null.
                object : WatermarkProvider {
                    override fun getWatermarkBitmap(): Bitmap? {
                        return null
                    }
                }
            }

            single<SDKCompatibilityDetector> {
                SDKCompatibilityDetectorImpl(
                    get<HardwareClassProvider>()
                )
            }

            single<MediaFileNameHelper> {
                MediaFileNameHelper()
            }

            single<AutoCutThemesJsonParser> {
                AutoCutThemesJsonParser()
            }

            single<AutoCutApiService> {
                // The interceptor is fetched by qualifier rather than by type, and false is passed
                // as the second constructor argument.
                AutoCutApiService(get(named("networkAvailabilityInterceptor")), false)
            }

            single<AutoCutDataSource> {
                AutoCutDataSource(
                    androidContext(),
                    get<AutoCutApiService>().autoCutApi,
                    get<AutoCutConfig>()
                )
            }

            single<AutoCutConfig> {
                AutoCutConfig("", "")
            }

            // The value is computed once, at first lookup, from AutoCutConfig.isEmpty and is then
            // kept as a singleton Boolean for the life of the container.
            single<Boolean>(named("isAutoCutEnabled")) {
                !get<AutoCutConfig>().isEmpty()
            }

            single<AutoCutThemesRepository> {
                AutoCutThemesRepository(
                    get<ThemeProvider>(),
                    get<AutoCutThemesJsonParser>(),
                    get<AutoCutDataSource>()
                )
            }

            // This single storage factory instance backs both the session params provider and the
            // object-to-file manager below.
            single<StorageProviderFactory> {
                VeSdkStorageProviderFactory(
                    androidContext(),
                    get<UriHelper>()
                )
            }

            single<SessionParamsProvider> {
                VeSdkSessionsParamsProvider(
                    get<StorageProviderFactory>()
                )
            }

            single<ObjectToFileManager> {
                ObjectToFileManager(
                    get<StorageProviderFactory>()
                )
            }
    }

    /**
     * Returns the same Module object on every call.
     */
    fun getModule(): Module = module
}
