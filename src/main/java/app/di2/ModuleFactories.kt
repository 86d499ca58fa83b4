/*
 * Supplies object-creation callbacks for a Koin container: each ModuleFactories instance carries a
 * fixed index, and calling it with a Koin Scope picks one branch of a single when expression that
 * builds and returns one dependency. Dependencies that need inputs get them from that same scope,
 * either the Android Context through androidContext() or other types looked up by class, so those
 * types must be resolvable in the scope when the callback runs. The class implements the
 * Scope-and-parameters function shape that Koin uses for definitions.
 */
package app.di2

import android.content.Context
import sendbird.connect.ConnectSendbirdFlow as AuthRepository
import app.prefs2.AuthLocalRepo
import app.channel.ChannelCollectionLoader
import app.channel.LoadMoreUseCase as ChannelDetailsLoader
import app.channel.ChannelListMerger
import app.channel.ChannelUrlFilter
import app.channel.CreateGroupChannelTask
import app.channel.HideOrDeleteChannelUseCase as CreatorsViewModel
import app.channel.MyChannelListLoader
import app.channel.ProfileStatusFlow
import app.messaging.PushTriggerOffHandler as ChatLocalSource
import com.fenriro.sdk.core.media.MediaFileNameHelper
import com.fenriro.sdk.playback.PlayerType
import app.slideshow.ExportUriFlow as ArEffectFileSaver
import app.slideshow.LatestGalleryThumbnailFlow as ArEffectStorage
import ar.EffectClearFlow as ArSessionFlow
import app.ar.EffectFileFlow
import app.ar.EffectListFlow
import app.ar.EffectLoaderFlow
import app.ar.VideoFrameFlow
import mellevio.ArEffectLoader
import app.channel.timestamp.TimeStampRepository as EffectRepo
import app.channel.usecase.SaveTimeStampUseCase as EffectsLocalSource
import app.channel.usecase.GetTimeStampUseCase as EffectsRemoteSource
import org.koin.android.ext.koin.androidContext
import app.chat.collection.CreateMessageCollectionTask
import app.chat.collection.DeleteMessageTask
import app.chat.collection.FileMessageSender
import app.chat.collection.LoadNextTask
import app.chat.collection.LoadPreviousTask
import chat.DeletePendingMessagesTask as ReadMarkTask
import app.chat.collection.ResendMessageTask
import app.chat.collection.TextMessageSender
import app.profile.follow.GetProfileInfoUseCase
import chat.FileInfoUseCase as UploadCacheCleaner

/**
 * The index is the only state and is a val, so an instance always builds the same kind of object.
 * The return type is Any, so callers get no compile-time type and depend on the registered type
 * matching the branch.
 */
class ModuleFactories(
    @JvmField val index: Int,
) : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, Any> {

    /**
     * Each constant's number equals its index. For example, FACTORY_8 holds 8 and builds the
     * ArEffectFileSaver branch. FACTORY_29, or any index outside 0 to 28, falls to the else branch
     * and yields ChatLocalSource instead of failing.
     */
    companion object {
        @JvmField val FACTORY_0 = ModuleFactories(0)
        @JvmField val FACTORY_1 = ModuleFactories(1)
        @JvmField val FACTORY_2 = ModuleFactories(2)
        @JvmField val FACTORY_3 = ModuleFactories(3)
        @JvmField val FACTORY_4 = ModuleFactories(4)
        @JvmField val FACTORY_5 = ModuleFactories(5)
        @JvmField val FACTORY_6 = ModuleFactories(6)
        @JvmField val FACTORY_7 = ModuleFactories(7)
        @JvmField val FACTORY_8 = ModuleFactories(8)
        @JvmField val FACTORY_9 = ModuleFactories(9)
        @JvmField val FACTORY_10 = ModuleFactories(10)
        @JvmField val FACTORY_11 = ModuleFactories(11)
        @JvmField val FACTORY_12 = ModuleFactories(12)
        @JvmField val FACTORY_13 = ModuleFactories(13)
        @JvmField val FACTORY_14 = ModuleFactories(14)
        @JvmField val FACTORY_15 = ModuleFactories(15)
        @JvmField val FACTORY_16 = ModuleFactories(16)
        @JvmField val FACTORY_17 = ModuleFactories(17)
        @JvmField val FACTORY_18 = ModuleFactories(18)
        @JvmField val FACTORY_19 = ModuleFactories(19)
        @JvmField val FACTORY_20 = ModuleFactories(20)
        @JvmField val FACTORY_21 = ModuleFactories(21)
        @JvmField val FACTORY_22 = ModuleFactories(22)
        @JvmField val FACTORY_23 = ModuleFactories(23)
        @JvmField val FACTORY_24 = ModuleFactories(24)
        @JvmField val FACTORY_25 = ModuleFactories(25)
        @JvmField val FACTORY_26 = ModuleFactories(26)
        @JvmField val FACTORY_27 = ModuleFactories(27)
        @JvmField val FACTORY_28 = ModuleFactories(28)
        @JvmField val FACTORY_29 = ModuleFactories(29)
    }

    // Creates the dependency registered under [index], resolving its inputs from the scope.
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder): Any =
        when (index) {
            // Index 0 returns PlayerType.EXO as it is rather than calling a constructor.
            0 -> PlayerType.EXO
            // Branches 1 to 7 differ only in the type built. All of them except 5 take the Context
            // registered with the Koin application through androidContext(), which fails if the
            // container was started without one.
            1 -> ArEffectStorage(androidContext = scope.androidContext())
            2 -> EffectFileFlow(context = scope.androidContext())
            3 -> EffectListFlow(context = scope.androidContext())
            4 -> EffectLoaderFlow(context = scope.androidContext())
            5 -> ArSessionFlow()
            6 -> ArEffectLoader(androidContext = scope.androidContext())
            7 -> VideoFrameFlow(context = scope.androidContext())
            // The Context comes from the application, while the file name helper is resolved from
            // the scope by its class, so MediaFileNameHelper must be registered for this branch to
            // succeed.
            8 -> ArEffectFileSaver(
                androidContext = scope.androidContext(),
                fileNameHelper = scope.b(null, MediaFileNameHelper::class, null),
            )

            // Both inputs are resolved from the scope. AuthRepository is also built by branch 19
            // of this class, which in turn needs AuthLocalRepo from the scope.
            9 -> ProfileStatusFlow(
                getProfileInfo = scope.b(
                    null,
                    GetProfileInfoUseCase::class,
                    null
                ),
                connectUser = scope.b(null, AuthRepository::class, null),
            )

            // Branches 10, 11, 14 to 16, 18 and 20 to 27, plus else, build their objects with no
            // arguments and never read the scope.
            10 -> CreateGroupChannelTask()
            11 -> CreateMessageCollectionTask()
            // Branches 12 and 13 both take the EffectRepo type from the scope, so they receive
            // whatever the scope supplies for that type.
            12 -> EffectsRemoteSource(repo = scope.b(null, EffectRepo::class, null))
            13 -> EffectsLocalSource(repo = scope.b(null, EffectRepo::class, null))
            14 -> TextMessageSender()
            15 -> LoadPreviousTask()
            16 -> LoadNextTask()
            // Unlike the androidContext() branches, this one resolves Context as an ordinary
            // registered type from the scope.
            17 -> UploadCacheCleaner(context = scope.b(null, Context::class, null))
            18 -> FileMessageSender()
            19 -> AuthRepository(localSource = scope.b(null, AuthLocalRepo::class, null))
            20 -> ReadMarkTask()
            21 -> ResendMessageTask()
            22 -> DeleteMessageTask()
            23 -> MyChannelListLoader()
            24 -> ChannelCollectionLoader()
            25 -> ChannelDetailsLoader()
            26 -> ChannelListMerger()
            27 -> ChannelUrlFilter()
            // This receives AuthLocalRepo, the same type branch 19 takes, under the parameter name
            // authRepository. It does not receive the AuthRepository type that branch 19 builds.
            28 -> CreatorsViewModel(
                authRepository = scope.b(
                    null,
                    AuthLocalRepo::class,
                    null
                )
            )

            else -> ChatLocalSource()
        }
}
