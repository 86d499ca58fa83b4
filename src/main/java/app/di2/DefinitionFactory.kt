/*
 * Builds the objects behind a set of Koin definitions from a single class. Each instance carries a
 * fixed index, and calling it with a scope runs the matching branch of one when expression to
 * construct that index's object. The class implements (Scope, ParametersHolder) -> Any, which
 * Kotlin treats the same as a lambda with a Scope receiver, so an instance can stand where Koin
 * expects a definition function. Dependencies come from the scope passed in, through
 * androidContext() or through unqualified get lookups, so the scope must already hold those
 * definitions when a branch runs. The companion object holds one prebuilt instance per index from
 * 0 to 29.
 */
package app.di2

import android.content.Context
import app.editor.assets.ColorSwatchFlow
import app.editor.assets.FontTypefaceFlow
import app.prefs2.AuthLocalRepo
import ar.EffectClearFlow as BasicComponent
import app.flow.chain.ChainHead
import app.flow.chain.ChainRunner
import app.flow.chain.ChainSource
import app.channel.ChannelListItemsMapper
import app.slideshow.LatestGalleryThumbnailFlow as EditingFlow
import emoji.EmojiHelper
import app.images.flow.LutThumbnailFlow as ContextImageFlow
import app.images.flow.LutPreviewFlow as PlainImageFlow
import io.ixteto.data.repo.video.VideoSoundRepository
import io.ixteto.data.repo.sticker.StickerRepository
import kotlinx.coroutines.Dispatchers
import sticker.StickerHelper as MediaHelper
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.playback.PlayerPrepareTask
import app.playback.PlaylistLoader
import app.db.insert.SoundWaveformDAO as SoundDataService
import app.db.insert.IxdeRenDAO as SoundSourceService
import app.sound.IxdeRenChecker as AuthSoundFlow
import app.sound.ClearIxdeRenUseCase as AuthSoundListFlow
import app.sound.UpdateIxdeRenUseCase as AuthSoundPageFlow
import app.sound.IxdeRenUpdater as CreatorsViewModel
import app.sound.RecommendSoundsFlow
import app.sound.IxdeRenFlow
import app.sound.GenerateSoundWaveformUseCase as SoundRepositoryFlow
import app.profile.load.CreateRemoteStickerFlow
import app.profile.load.CreateStickerFlow
import app.profile.load.EmojiSearchFlow
import app.profile.load.GifSearchFlow
import app.profile.load.StickerSearchFlow
import app.editor.timeline.EffectListFlow
import app.editor.timeline.ThumbnailFrameFlow
import app.editor.timeline.TimedEffectsFlow
import app.editor.timeline.TimelinePageFlow
import editor.trimmer.FrameHolder

/** Koin factory definitions; [index] selects which instance is created. */
class DefinitionFactory(@JvmField val index: Int) : (Scope, ParametersHolder) -> Any {
    /**
     * Each call constructs a new object, and nothing is cached inside this class. Only index
     * decides the branch: any value outside 0 to 28, such as 29, -1 or 40, falls through to the
     * else branch.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): Any = when (index) {
        0 -> {
            // Index 0 takes nothing from the scope, so it needs neither an Android context nor any
            // other definition to be registered.
            BasicComponent()
        }

        1 -> {
            // androidContext() reads the Context given to Koin at startup, and Koin throws if none
            // was registered. Every branch that calls it fails in the same way when Koin starts
            // without a context.
            ChannelListItemsMapper(p1.androidContext())
        }

        2 -> {
            // The arguments are positional: the Android context, then three lookups with no
            // qualifier and no parameters. Koin throws if any of these three types has no
            // definition visible from this scope.
            SoundRepositoryFlow(
                p1.androidContext(),
                p1.get(VideoSoundRepository::class, null, null),
                p1.get(AuthLocalRepo::class, null, null),
                p1.get(SoundDataService::class, null, null),
            )
        }

        3 -> {
            // Indices 3 through 7 all resolve the same two dependencies, AuthLocalRepo first and
            // SoundSourceService second, and differ only in the class they build.
            AuthSoundFlow(
                p1.get(
                    AuthLocalRepo::class,
                    null,
                    null
                ),
                p1.get(SoundSourceService::class, null, null),
            )
        }

        4 -> {
            CreatorsViewModel(
                p1.get(
                    AuthLocalRepo::class,
                    null,
                    null
                ),
                p1.get(
                    SoundSourceService::class,
                    null,
                    null
                ),
            )
        }

        5 -> {
            IxdeRenFlow(
                p1.get(
                    AuthLocalRepo::class,
                    null,
                    null
                ),
                p1.get(
                    SoundSourceService::class,
                    null,
                    null
                ),
            )
        }

        6 -> {
            AuthSoundListFlow(
                p1.get(
                    AuthLocalRepo::class,
                    null,
                    null
                ),
                p1.get(
                    SoundSourceService::class,
                    null,
                    null
                ),
            )
        }

        7 -> {
            AuthSoundPageFlow(
                p1.get(
                    AuthLocalRepo::class,
                    null,
                    null
                ),
                p1.get(
                    SoundSourceService::class,
                    null,
                    null
                ),
            )
        }

        8 -> {
            // Index 8 takes the Android context, while index 9 below takes no arguments.
            ContextImageFlow(p1.androidContext())
        }

        9 -> {
            PlainImageFlow()
        }

        10 -> {
            // Unlike its neighbours, this branch resolves Context through a plain get lookup
            // rather than androidContext(). It therefore receives whatever unqualified Context
            // definition the scope can see.
            EffectListFlow(
                p1.get(
                    Context::class,
                    null,
                    null
                ),
            )
        }

        11 -> {
            TimelinePageFlow(p1.androidContext())
        }

        12 -> {
            PlayerPrepareTask()
        }

        13 -> {
            ThumbnailFrameFlow(p1.androidContext())
        }

        14 -> {
            TimedEffectsFlow(p1.androidContext())
        }

        15 -> {
            EditingFlow(p1.androidContext())
        }

        16 -> {
            FontTypefaceFlow(
                p1.androidContext()
            )
        }

        17 -> {
            ColorSwatchFlow(
                p1.androidContext()
            )
        }

        18 -> {
            // Indices 18 through 22 each build their object from a single StickerRepository
            // resolved from the scope.
            StickerSearchFlow(
                p1.get(
                    StickerRepository::class,
                    null,
                    null
                ),
            )
        }

        19 -> {
            GifSearchFlow(
                p1.get(
                    StickerRepository::class,
                    null,
                    null
                ),
            )
        }

        20 -> {
            CreateStickerFlow(
                p1.get(
                    StickerRepository::class,
                    null,
                    null
                ),
            )
        }

        21 -> {
            CreateRemoteStickerFlow(
                p1.get(
                    StickerRepository::class,
                    null,
                    null
                ),
            )
        }

        22 -> {
            EmojiSearchFlow(
                p1.get(
                    StickerRepository::class,
                    null,
                    null
                ),
            )
        }

        23 -> {
            PlaylistLoader(
                p1.androidContext()
            )
        }

        24 -> {
            EmojiHelper(p1.androidContext())
        }

        25 -> {
            MediaHelper(p1.androidContext())
        }

        26 -> {
            // Index 26 is the only branch here that needs a FrameHolder to be resolvable from the
            // scope.
            ChainRunner(
                p1.get(
                    FrameHolder::class,
                    null,
                    null
                ),
            )
        }

        27 -> {
            ChainSource(p1.androidContext())
        }

        28 -> {
            // The dispatcher is passed in directly rather than looked up, so this branch never
            // touches the scope. It always receives Dispatchers.Default, the shared pool for
            // CPU-bound coroutine work.
            ChainHead(Dispatchers.Default)
        }

        else -> {
            // Reached by index 29 through defaultDefinition and by any other index not matched
            // above. An unexpected index therefore yields this object rather than an error.
            RecommendSoundsFlow(
                p1.get(
                    VideoSoundRepository::class,
                    null,
                    null
                ),
            )
        }
    }

    companion object {
        @JvmField
        val entryDefinition: DefinitionFactory = DefinitionFactory(0)

        @JvmField
        val sessionDefinition: DefinitionFactory = DefinitionFactory(1)

        @JvmField
        val repositoryDefinition: DefinitionFactory = DefinitionFactory(2)

        @JvmField
        val connectionDefinition: DefinitionFactory = DefinitionFactory(3)

        @JvmField
        val syncDefinition: DefinitionFactory = DefinitionFactory(4)

        @JvmField
        val profileDefinition: DefinitionFactory = DefinitionFactory(5)

        @JvmField
        val accountDefinition: DefinitionFactory = DefinitionFactory(6)

        @JvmField
        val messageDefinition: DefinitionFactory = DefinitionFactory(7)

        @JvmField
        val chatDefinition: DefinitionFactory = DefinitionFactory(8)

        @JvmField
        val contactDefinition: DefinitionFactory = DefinitionFactory(9)

        @JvmField
        val groupDefinition: DefinitionFactory = DefinitionFactory(10)

        @JvmField
        val mediaDefinition: DefinitionFactory = DefinitionFactory(11)

        @JvmField
        val cacheDefinition: DefinitionFactory = DefinitionFactory(12)

        @JvmField
        val storageDefinition: DefinitionFactory = DefinitionFactory(13)

        @JvmField
        val preferenceDefinition: DefinitionFactory = DefinitionFactory(14)

        @JvmField
        val notificationDefinition: DefinitionFactory = DefinitionFactory(15)

        @JvmField
        val themeDefinition: DefinitionFactory = DefinitionFactory(16)

        @JvmField
        val searchDefinition: DefinitionFactory = DefinitionFactory(17)

        @JvmField
        val stickerDefinition: DefinitionFactory = DefinitionFactory(18)

        @JvmField
        val stickerPackDefinition: DefinitionFactory = DefinitionFactory(19)

        @JvmField
        val stickerCacheDefinition: DefinitionFactory = DefinitionFactory(20)

        @JvmField
        val stickerSyncDefinition: DefinitionFactory = DefinitionFactory(21)

        @JvmField
        val stickerUsageDefinition: DefinitionFactory = DefinitionFactory(22)

        @JvmField
        val stickerSearchDefinition: DefinitionFactory = DefinitionFactory(23)

        @JvmField
        val draftDefinition: DefinitionFactory = DefinitionFactory(24)

        @JvmField
        val attachmentDefinition: DefinitionFactory = DefinitionFactory(25)

        @JvmField
        val playerDefinition: DefinitionFactory = DefinitionFactory(26)

        @JvmField
        val subscriptionDefinition: DefinitionFactory = DefinitionFactory(27)

        @JvmField
        val billingDefinition: DefinitionFactory = DefinitionFactory(28)

        /**
         * Index 29 matches no explicit branch, so this factory always builds through the else
         * branch.
         */
        @JvmField
        val defaultDefinition: DefinitionFactory = DefinitionFactory(29)
    }
}
