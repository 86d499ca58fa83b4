// Stand-in for the chat SDK's entry point SendbirdChat (com.sendbird.android; the SDK is served by no
// registry). The whole chat runs on this machine: init builds the SDK parts, connect makes a user current,
// and channels, messages and collections are kept in memory and report to the app's handlers.
package com.sendbird.android

import android.os.Build
import com.sendbird.android.collection.GroupChannelCollection
import com.sendbird.android.collection.MessageCollection
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.BaseChannelHandler
import com.sendbird.android.handler.CompletionHandler
import com.sendbird.android.handler.ConnectHandler
import com.sendbird.android.handler.DisconnectHandler
import com.sendbird.android.handler.InitResultHandler
import com.sendbird.android.handler.PushTokenWithStatusHandler
import com.sendbird.android.handler.UserHandler
import com.sendbird.android.internal.ApplicationStateHandler
import com.sendbird.android.internal.NetworkReceiver
import com.sendbird.android.internal.di.SendbirdChatMainProvider
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.main.SendbirdChatMain
import com.sendbird.android.internal.pref.AppLifecyclePrefs
import com.sendbird.android.internal.pref.LocalCachePrefs
import com.sendbird.android.internal.pref.UserLifecyclePrefs
import com.sendbird.android.internal.utils.runOnThreadOption
import com.sendbird.android.params.GroupChannelCollectionCreateParams
import com.sendbird.android.params.InitParams
import com.sendbird.android.params.MessageCollectionCreateParams
import com.sendbird.android.push.PushTokenRegistrationStatus
import com.sendbird.android.push.PushTokenType
import com.sendbird.android.user.User

object SendbirdChat {
    private const val SDK_VERSION = "4.16.0"

    @Volatile
    private var main: SendbirdChatMain? = null

    internal val sendbirdChatMain: SendbirdChatMain get() = sendbirdChatMain(true)

    /** The initialised SDK; [log] reports a call made before init. */
    internal fun sendbirdChatMain(log: Boolean): SendbirdChatMain =
        main ?: throw IllegalStateException("SendbirdChat.init() must be called first.").also { if (log) Logger.e(it.message) }

    /**
     * The conversations the chat server holds before the app starts (members' user ids; messages as sender id to
     * text), set by the backend replacement from its seed (stubs/backend); an SDK initialised after holds them.
     */
    @Volatile
    internal var serverSeed: List<Pair<List<String>, List<Pair<String, String>>>> = emptyList()

    /** The users' profiles that the chat server holds (user id to nickname and profile image address), set with [serverSeed]. */
    @Volatile
    internal var serverUsers: Map<String, Pair<String, String>> = emptyMap()

    @JvmStatic
    fun getSdkVersion(): String = SDK_VERSION

    @JvmStatic
    fun getOsVersion(): String = Build.VERSION.RELEASE ?: ""

    @JvmStatic
    fun init(params: InitParams, handler: InitResultHandler?) {
        Logger.level = params.logLevel
        val appContext = params.context.applicationContext
        LocalCachePrefs.init(appContext)
        AppLifecyclePrefs.init(appContext)
        UserLifecyclePrefs.init(appContext)
        synchronized(this) {
            if (main?.applicationId != params.appId) {
                main = SendbirdChatMainProvider().provideSendbirdChatMain(params, ApplicationStateHandler(), NetworkReceiver(appContext)).also { m ->
                    serverSeed.forEach { (members, messages) -> m.channelManager.messageManager.seedConversation(members, messages) }
                }
            }
        }
        // Reports success every time. The SDK's InitResultHandler also has onMigrationStarted and
        // onInitFailed, which the real SDK calls while migrating its local cache or when init
        // fails, but this stub never calls either.
        runOnThreadOption(handler) { it.onInitSucceed() }
    }

    val currentUser: User?
        @JvmName("currentUserValue") get() = main?.context?.currentUser

    @JvmStatic
    fun getCurrentUser(): User? = currentUser

    @JvmStatic
    fun connect(userId: String, accessToken: String?, handler: ConnectHandler?) {
        val m = main ?: return runOnThreadOption(handler) { it.onConnected(null, SendbirdException("SendbirdChat.init() must be called first.")) }
        m.connect(userId, accessToken, handler)
    }

    @JvmStatic
    fun disconnect(handler: DisconnectHandler?) {
        val m = main ?: return runOnThreadOption(handler) { it.onDisconnected() }
        m.disconnect(handler)
    }

    @JvmStatic
    fun setAutoBackgroundDetection(autoBackgroundDetection: Boolean) {
        main?.applicationStateHandler?.autoBackgroundDetection = autoBackgroundDetection
    }

    @JvmStatic
    fun addChannelHandler(identifier: String, handler: BaseChannelHandler) = sendbirdChatMain.channelManager.subscribe(identifier, handler)

    @JvmStatic
    fun removeAllChannelHandlers() {
        main?.channelManager?.unsubscribeAll()
    }

    @JvmStatic
    fun removeAllConnectionHandlers() {
        main?.connectionHandlerBroadcaster?.unsubscribeAll()
    }

    /** There are no user events in the local chat, so no handler is held. */
    @JvmStatic
    fun removeAllUserEventHandlers() {}

    @JvmStatic
    fun createGroupChannelCollection(params: GroupChannelCollectionCreateParams): GroupChannelCollection =
        sendbirdChatMain.let { GroupChannelCollection(it.context, it.channelManager, params.query) }
            .also { it.groupChannelCollectionHandler = params.groupChannelCollectionHandler }

    @JvmStatic
    fun createMessageCollection(params: MessageCollectionCreateParams): MessageCollection = sendbirdChatMain.let {
        MessageCollection(
            it.context, it.channelManager, it.channelManager.messageManager, it.context.currentUser?.userId ?: "",
            params.channel, params.messageListParams.clone(), params.startingPoint, it.statCollector
        ).also { c -> c.messageCollectionHandler = params.messageCollectionHandler }
    }

    @JvmStatic
    fun blockUser(userIdToBlock: String, handler: UserHandler?) {
        val m = sendbirdChatMain
        m.channelManager.runAsync({ m.currentUserManager.setBlocked(userIdToBlock, true) }) { user, e -> handler?.onResult(user, e) }
    }

    @JvmStatic
    fun unblockUser(userIdToUnblock: String, handler: CompletionHandler?) {
        val m = sendbirdChatMain
        m.channelManager.runAsync({ m.currentUserManager.setBlocked(userIdToUnblock, false) }) { _, e -> handler?.onResult(e) }
    }

    @JvmStatic
    fun registerPushToken(token: String, handler: PushTokenWithStatusHandler?) = registerPushToken(token, PushTokenType.FCM, false, handler)

    internal fun registerPushToken(token: String, type: PushTokenType, unique: Boolean, handler: PushTokenWithStatusHandler?) {
        val m = sendbirdChatMain
        if (m.context.currentUser == null) {
            runOnThreadOption(handler) { it.onRegistered(PushTokenRegistrationStatus.PENDING, null) }
            return
        }
        m.channelManager.runAsync({ m.currentUserManager.registerPushToken(type, token, unique) }) { _, e ->
            handler?.onRegistered(if (e == null) PushTokenRegistrationStatus.SUCCESS else PushTokenRegistrationStatus.ERROR, e)
        }
    }

    @JvmStatic
    fun unregisterPushToken(token: String, handler: CompletionHandler?) {
        val m = sendbirdChatMain
        m.channelManager.runAsync({
            if (m.context.currentUser == null) throw SendbirdException("Connection must be made before unregistering a push token.")
            m.currentUserManager.unregisterPushToken(PushTokenType.FCM, token)
        }) { _, e -> handler?.onResult(e) }
    }
}
