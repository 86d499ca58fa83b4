/*
 * A single function class serves as the factory for many Koin definitions. Each instance carries a
 * fixed integer kind, and invoke switches on it to build one object from the scope it is given.
 * Kinds 3 to 23, other than 7 and 8, turn a named Retrofit instance into an API interface. Kinds 0
 * to 2 assemble repositories from those interfaces plus a dispatcher and mappers, and the later
 * kinds build preferences storage, a frame holder and view models. The companion keeps one
 * ready-made instance per kind from 0 to 29. Dependencies are looked up at each invoke, so every
 * type requested must be declared in the same Koin graph, or scope.get throws when the definition
 * is resolved.
 */
package app.di

import androidx.lifecycle.SavedStateHandle
import api.AppSearchService
import app.api.AuthService
import app.api.BenefitsService
import app.api.ConfigService
import app.api.FeedService
import app.api.HashTagService
import api.ImageUploadService
import app.api.LinkProviderService
import app.api.MessageService
import api.NoticeService
import app.api.OtherService
import app.api.PointService
import app.api.ProfileService
import app.api.RegionApi
import app.api.SearchService
import app.api.SettingService
import app.api.StickerService
import app.api.UploadService
import app.api.WalletService
import app.prefs2.AuthLocalRepo
import com.fenriro.sdk.playback.VideoPlayer
import com.fenriro.sdk.ve.media.VideoGalleryResourceValidator
import app.editor.EditorMainViewModel
import eventmapping.EventMapper
import app.response.mapper.FeedMapper
import preview.render.StickerEffectProcessor as FilterRepository
import editor.trimmer.FrameHolder
import app.images.flow.LutThumbnailFlow as GifImageFlow
import app.images.flow.LutPreviewFlow as ImageFrameFlow
import io.ixteto.app.service.AppFirebaseMessagingService
import io.ixteto.data.repo.benefits.event.EventRepository
import io.ixteto.data.repo.etc.OtherRepository
import io.ixteto.data.repo.feed.FeedRepositoryImpl
import io.ixteto.data.repo.local.secure.SecurePrefs
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.koin.androidContext
import kotlinx.coroutines.CoroutineDispatcher
import messaging.AppPushHandler as MessagingHelper
import musicdetail.MusicDetailViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import app.playback.PlayerPrepareTask
import app.playback.PlaylistLoader
import app.feed.mapper.ProfileMapper
import retrofit2.Retrofit
import app.calendar.search.SearchViewModel
import app.sound.MusicEffectsCreator as LinksAction
import app.sound.ClearIxdeRenUseCase as OtherProfileShimmerItem
import app.sound.UpdateIxdeRenUseCase as PlaybackControl
import app.sound.IxdeRenFlow
import usecase.GetWaveFormAdapterData as SoundMetaRepo
import app.sound.SoundSearchUseCase as SoundSearchSource
import app.ixderen.IxdeRenViewModel
import app.editor.timeline.TimedEffectsFlow
import org.koin.android.ext.koin.androidApplication
import java.util.Objects

/**
 * Extending Lambda with arity 2 and implementing Function2 lets an instance stand wherever Koin
 * expects a definition taking a Scope and a ParametersHolder. The kind is set at construction and
 * never changes afterwards.
 */
class ModuleDefinitions(@JvmField val kind: Int) : Lambda<Any?>(2), Function2<Scope, ParametersHolder, Any?> {
    /**
     * Only kind 27 reads params; every other branch ignores them and takes everything from the
     * scope or the Android context.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any? = when (kind) {
        // OtherService here is the interface built by kind 9, and the dispatcher is looked up
        // without a qualifier. Kind 1 likewise draws on BenefitsService from kind 11.
        0 -> OtherRepository(scope.get<OtherService>(), scope.get<CoroutineDispatcher>())
        1 -> EventRepository(scope.get<BenefitsService>(), scope.get<CoroutineDispatcher>(), scope.get<EventMapper>())
        // FeedService, ProfileService and HashTagService come from kinds 20, 23 and 21. The values
        // are fetched in one order but passed in another, with the dispatcher first, so the
        // argument order must follow the FeedRepositoryImpl constructor rather than the fetch
        // order.
        2 -> {
            val feedService: FeedService = scope.get()
            val profileService: ProfileService = scope.get()
            val hashTagService: HashTagService = scope.get()
            val dispatcher: CoroutineDispatcher = scope.get()
            val feedMapper: FeedMapper = scope.get()
            val profileMapper: ProfileMapper = scope.get()
            FeedRepositoryImpl(dispatcher, feedService, profileService, hashTagService, feedMapper, profileMapper)
        }
        // Each Retrofit-backed kind picks its Retrofit by qualifier string. DefaultRetrofit serves
        // most APIs, while UploadRetrofit (kinds 5 and 16), AppSearchRetrofit (14) and
        // GiphyRetrofit (17) are separate instances. These strings must match the qualifiers under
        // which those Retrofit objects are declared.
        3 -> scope.get<Retrofit>(named("DefaultRetrofit")).create(SearchService::class.java)
        4 -> scope.get<Retrofit>(named("DefaultRetrofit")).create(SettingService::class.java)
        5 -> scope.get<Retrofit>(named("UploadRetrofit")).create(UploadService::class.java)
        6 -> scope.get<Retrofit>(named("DefaultRetrofit")).create(WalletService::class.java)
        // Kinds 7 and 8 construct their objects with no dependencies at all.
        7 -> AppFirebaseMessagingService()
        8 -> MessagingHelper()
        9 -> scope.get<Retrofit>(named("DefaultRetrofit")).create(OtherService::class.java)
        10 -> scope.get<Retrofit>(named("DefaultRetrofit")).create(PointService::class.java)
        11 -> scope.get<Retrofit>(named("DefaultRetrofit")).create(BenefitsService::class.java)
        12 -> scope.get<Retrofit>(named("DefaultRetrofit")).create(LinkProviderService::class.java)
        13 -> scope.get<Retrofit>(named("DefaultRetrofit")).create(NoticeService::class.java)
        14 -> {
            // This branch hands the created service to Objects.requireNonNull and then returns it, so
            // any lookup through this definition yields the AppSearchService.
            val appSearchService = scope.get<Retrofit>(named("AppSearchRetrofit")).create(AppSearchService::class.java)
            Objects.requireNonNull(appSearchService)
            appSearchService
        }
        15 -> scope.get<Retrofit>(named("DefaultRetrofit")).create(RegionApi::class.java)
        16 -> scope.get<Retrofit>(named("UploadRetrofit")).create(ImageUploadService::class.java)
        17 -> scope.get<Retrofit>(named("GiphyRetrofit")).create(StickerService::class.java)
        18 -> scope.get<Retrofit>(named("DefaultRetrofit")).create(AuthService::class.java)
        19 -> scope.get<Retrofit>(named("DefaultRetrofit")).create(ConfigService::class.java)
        20 -> scope.get<Retrofit>(named("DefaultRetrofit")).create(FeedService::class.java)
        21 -> scope.get<Retrofit>(named("DefaultRetrofit")).create(HashTagService::class.java)
        22 -> scope.get<Retrofit>(named("DefaultRetrofit")).create(MessageService::class.java)
        23 -> scope.get<Retrofit>(named("DefaultRetrofit")).create(ProfileService::class.java)
        // SecurePrefs receives the Application, while FrameHolder receives the Android context.
        // Both calls need Koin to have been started with an Android context, or they throw.
        24 -> SecurePrefs(scope.androidApplication())
        25 -> FrameHolder(scope.androidContext())
        // SoundSearchSource is the import alias of SoundSearchUseCase, so that is the type
        // resolved from the scope.
        26 -> SearchViewModel(scope.get<SoundSearchSource>())
        27 -> {
            // The first injection parameter is supplied by the caller.
            val (handle: SavedStateHandle) = params
            MusicDetailViewModel(scope.androidContext(), handle, scope.get<AuthLocalRepo>(), scope.get<LinksAction>(), scope.get<SoundMetaRepo>())
        }
        // OtherProfileShimmerItem and PlaybackControl are import aliases of ClearIxdeRenUseCase
        // and UpdateIxdeRenUseCase, so those are the types looked up. Any kind not matched above,
        // 29 included, falls through to the EditorMainViewModel branch.
        28 -> IxdeRenViewModel(scope.get<IxdeRenFlow>(), scope.get<OtherProfileShimmerItem>(), scope.get<PlaybackControl>())
        else -> EditorMainViewModel(
            scope.get<AuthLocalRepo>(),
            scope.get<VideoPlayer>(),
            VideoGalleryResourceValidator(scope.androidContext()),
            scope.get<GifImageFlow>(),
            scope.get<PlayerPrepareTask>(),
            scope.get<PlaylistLoader>(),
            scope.get<ImageFrameFlow>(),
            scope.get<TimedEffectsFlow>(),
            scope.get<LinksAction>(),
            scope.get<FilterRepository>(),
        )
    }

    /**
     * Field names need not match what their kind builds: profileViewModelDefinition yields
     * SearchViewModel, eventViewModelDefinition MusicDetailViewModel, feedViewModelDefinition
     * IxdeRenViewModel, galleryViewModelDefinition EditorMainViewModel and
     * preferencesDefinition FrameHolder.
     */
    companion object {
        /**
         * Each field is created once, when the companion initialises, and the same instance is
         * reused wherever it is referenced. The number passed must match the branch in invoke that
         * should run.
         */
        @JvmField val etcRepoDefinition = ModuleDefinitions(0)
        /**
         * galmeRexDefinition uses kind 1 and therefore yields EventRepository.
         */
        @JvmField val galmeRexDefinition = ModuleDefinitions(1)
        @JvmField val feedRepoDefinition = ModuleDefinitions(2)
        @JvmField val searchServiceDefinition = ModuleDefinitions(3)
        @JvmField val settingServiceDefinition = ModuleDefinitions(4)
        @JvmField val uploadServiceDefinition = ModuleDefinitions(5)
        @JvmField val walletServiceDefinition = ModuleDefinitions(6)
        @JvmField val firebaseMessagingDefinition = ModuleDefinitions(7)
        @JvmField val messagingHelperDefinition = ModuleDefinitions(8)
        @JvmField val otherServiceDefinition = ModuleDefinitions(9)
        @JvmField val pointServiceDefinition = ModuleDefinitions(10)
        @JvmField val benefitsServiceDefinition = ModuleDefinitions(11)
        @JvmField val linkProviderServiceDefinition = ModuleDefinitions(12)
        @JvmField val noticeServiceDefinition = ModuleDefinitions(13)
        /**
         * Kind 14 is the only service built on the AppSearchRetrofit qualifier.
         */
        @JvmField val appSearchServiceDefinition = ModuleDefinitions(14)
        @JvmField val regionApiDefinition = ModuleDefinitions(15)
        @JvmField val imageUploadServiceDefinition = ModuleDefinitions(16)
        /**
         * Kind 17 builds StickerService from the GiphyRetrofit instance.
         */
        @JvmField val giphyServiceDefinition = ModuleDefinitions(17)
        @JvmField val authServiceDefinition = ModuleDefinitions(18)
        @JvmField val configServiceDefinition = ModuleDefinitions(19)
        @JvmField val feedServiceDefinition = ModuleDefinitions(20)
        @JvmField val hashTagServiceDefinition = ModuleDefinitions(21)
        @JvmField val messageServiceDefinition = ModuleDefinitions(22)
        @JvmField val profileServiceDefinition = ModuleDefinitions(23)
        /**
         * Kind 24 yields SecurePrefs tied to the Application.
         */
        @JvmField val secureStoreDefinition = ModuleDefinitions(24)
        @JvmField val preferencesDefinition = ModuleDefinitions(25)
        @JvmField val profileViewModelDefinition = ModuleDefinitions(26)
        @JvmField val eventViewModelDefinition = ModuleDefinitions(27)
        @JvmField val feedViewModelDefinition = ModuleDefinitions(28)
        /**
         * Kind 29 has no branch of its own and reaches the else case, which builds
         * EditorMainViewModel with a fresh VideoGalleryResourceValidator on each call.
         */
        @JvmField val galleryViewModelDefinition = ModuleDefinitions(29)
    }
}
