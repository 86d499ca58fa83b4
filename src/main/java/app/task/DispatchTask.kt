/*
 * Packs many separate deferred calls into one Runnable. The integer taskType picks a branch, and
 * that branch casts target, arg1 and arg2 to the types it needs, so a caller must pass objects of
 * exactly those types or run() throws ClassCastException. Branches forward camera callbacks,
 * finish fragment operations, drive chat sync, websocket and push calls, draw a tooltip, deliver
 * HTTP results, complete login handlers and send a one-time install ping. Any taskType without its
 * own branch falls into the final HTTP failure branch. Nothing is kept between runs; each instance
 * does its single piece of work when run() is called.
 */
package app.task

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Rect
import android.hardware.camera2.CameraCaptureSession
import android.os.Bundle
import android.view.Gravity
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.binding.MissedCallItemBinding
import app.display.DisplayUtils
import chat.Authorizer
import chat.BluetoothChatFragment
import chat.ChatResource
import chat.ChatUi
import chat.ConnectionWriter
import chat.Payload
import com.appsflyer.internal.AFa1eSDK
import com.facebook.FacebookRequestError
import com.facebook.login.CustomTabLoginMethodHandler
import com.facebook.login.LoginClient
import com.facebook.login.NativeAppLoginMethodHandler
import com.sendbird.android.channel.query.GroupChannelListQueryOrder
import com.sendbird.android.handler.ConnectHandler
import com.sendbird.android.internal.caching.sync.ChannelChangeLogsSync
import com.sendbird.android.internal.caching.sync.ChannelSync
import com.sendbird.android.internal.channel.ChannelSyncManagerImpl
import com.sendbird.android.internal.eventdispatcher.EventDispatcher
import com.sendbird.android.internal.network.commands.Command
import com.sendbird.android.internal.network.connection.ConnectionStateManager
import com.sendbird.android.internal.network.ws.WebSocketClientImpl
import com.sendbird.android.push.OnPushTokenReceiveListener
import com.sendbird.android.push.SendbirdHmsPushHandler
import compat.SessionCallbacks
import compat.SessionStateCallback
import core.CaptureController
import crash.CrashShield
import ext.HashExtensions
import holder.CallbackHolder
import http.HttpCall
import http.HttpResponse
import http.ResponseCallback
import impl.CaptureCallback
import io.ixteto.th.R
import io.ixteto.util.widget.WeeklyAttendanceView
import net.CallDispatcher
import ondevice.OnDeviceEventSender
import ondevice.OnDeviceEventType
import ondevice.OnDeviceProcessing
import parser.ParseRequest
import parser.ParserCallback
import proxy.SelfProxy
import sdk.SdkException
import sdk.ServiceException
import util.EmptyList
import java.io.IOException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor

/**
 * The three Any? slots have no fixed meaning of their own. Each branch reads them in its own
 * order, and a null in a slot that a branch casts to a non-null type fails at that cast.
 */
class DispatchTask(
    val taskType: Int,
    val target: Any?,
    val arg1: Any?,
    val arg2: Any?
) : Runnable {
    @Override
    override fun run() {
        when (taskType) {
            // The listener is added to the registry's callback set and mapped to its executor in
            // the same registry. Both casts allow null, so null values are stored too. Registering
            // the same listener twice leaves one set entry, while the map keeps only the newer
            // executor.
            0 -> {
                val cameraInfoInterface: OtherProfileListener = target as OtherProfileListener
                val executor: Executor? = arg1 as Executor?
                val listener: CaptureCallback? = arg2 as CaptureCallback?

                val registry: CallbackRegistry = cameraInfoInterface.captureCallbacks
                (registry.callbacks as MutableSet<Any?>).add(listener)
                (registry.executors as MutableMap<Any?, Any?>).put(listener, executor)
            }

            1 -> {
                // Both the capture session and the surface may be null; they reach
                // onSurfacePrepared unchanged.
                val session: SessionStateCallback = target as SessionStateCallback
                val hostCamera: CameraCaptureSession? = arg1 as CameraCaptureSession?
                val surface: Surface? = arg2 as Surface?

                SessionCallbacks.onSurfacePrepared(session.callback, hostCamera, surface)
            }

            3 -> {
                val pendingOperations: MutableList<androidx.fragment.app.r1_2> =
                    target as MutableList<androidx.fragment.app.r1_2>
                val operation: androidx.fragment.app.r1_2 = arg1 as androidx.fragment.app.r1_2
                val fragment: androidx.fragment.app.i_2 = arg2 as androidx.fragment.app.i_2

                // The operation is removed and operation.a.a is called with its fragment's
                // container view only while the operation is still pending. A second task for the
                // same operation therefore finds it absent and does nothing.
                if (pendingOperations.contains(operation)) {
                    pendingOperations.remove(operation)
                    val fragment1 = operation.c
                    val container: View = fragment1.e1
                    operation.a.a(container)
                }
            }

            2 -> run {
                val controller: CaptureController = target as CaptureController
                val executor: Executor? = arg1 as Executor?
                val callback: androidx.appcompat.app.b_2? = arg2 as androidx.appcompat.app.b_2?

                CaptureController.DEFAULT_CONFIG
                // Either the executor or the callback may be null, and both are passed through as
                // received.
                controller.registerCallback(executor, callback)
            }

            4 -> run {
                val fm: androidx.fragment.app.j1_2 = target as androidx.fragment.app.j1_2
                val view: View? = arg1 as View?
                val rect: Rect = arg2 as Rect

                // The view may be null, but rect must be non-null or its cast throws before the
                // call.
                androidx.fragment.app.j1_2.g(view, rect)
            }

            5 -> run {
                val fragment: androidx.fragment.app.i_2 = target as androidx.fragment.app.i_2
                val file: View? = arg1 as View?
                val animationInfo: androidx.appcompat.app.h0_2 = arg2 as androidx.fragment.app.d_2
                // The view transition on fragment.a is ended first, then animationInfo.b() runs.
                // arg2 must be a d_2 instance, even though it is held as h0_2.
                fragment.a.endViewTransition(file)
                animationInfo.b()
            }

            16 -> {
                val entry: Map.Entry<String?, EventDispatcher.CommandCallback?> =
                    target as Map.Entry<String?, EventDispatcher.CommandCallback?>
                // The entry, command and latch must all be non-null, because their casts do not
                // allow null.
                EventDispatcher.b(
                    entry,
                    arg1 as Command,
                    arg2 as CountDownLatch
                )
            }

            18 -> {
                val client: WebSocketClientImpl = target as WebSocketClientImpl
                WebSocketClientImpl.a(
                    client,
                    arg1 as String,
                    arg2 as String
                )
            }

            19 -> {
                val userMessageChunk: ByteArray = target as ByteArray
                // Unlike the branch above, the byte chunk sits in target and the client in arg1,
                // so callers must fill the slots in this order.
                WebSocketClientImpl.d(
                    userMessageChunk,
                    arg1 as WebSocketClientImpl,
                    arg2 as String
                )
            }

            20 -> {
                val pushHandler: SendbirdHmsPushHandler = target as SendbirdHmsPushHandler
                SendbirdHmsPushHandler.a(
                    pushHandler,
                    arg1 as OnPushTokenReceiveListener,
                    arg2 as String
                )
            }

            15 -> {
                val sync: ChannelChangeLogsSync = target as ChannelChangeLogsSync
                val query: GroupChannelListQueryOrder =
                    arg1 as GroupChannelListQueryOrder
                // Here the query is in arg1 and the manager in arg2, the reverse of the
                // ChannelSync branch below. Swapping them fails at the cast.
                ChannelSyncManagerImpl.c(
                    sync,
                    query,
                    arg2 as ChannelSyncManagerImpl
                )
            }

            14 -> {
                val sync: ChannelSync = target as ChannelSync
                val syncManager: ChannelSyncManagerImpl =
                    arg1 as ChannelSyncManagerImpl
                ChannelSyncManagerImpl.b(
                    sync,
                    syncManager,
                    arg2 as GroupChannelListQueryOrder
                )
            }

            17 -> {
                val stateManager: ConnectionStateManager = target as ConnectionStateManager
                // The string and the handler may both be null; their casts allow it.
                ConnectionStateManager.m(
                    stateManager,
                    arg1 as String?,
                    arg2 as ConnectHandler?
                )
            }

            21 -> {
                val weeklyAttendanceView: WeeklyAttendanceView =
                    target as WeeklyAttendanceView
                val viewBinding: MissedCallItemBinding =
                    arg1 as MissedCallItemBinding
                val tooltipText: String = arg2 as String

                WeeklyAttendanceView.stable
                val targetRect =
                    WeeklyAttendanceView.boundsOf(
                        viewBinding.root
                    )

                // Create a new TextView
                val tooltipView =
                    TextView(weeklyAttendanceView.context)

                // Set layout parameters
                val layoutParams =
                    ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                // The tooltip is placed 12 dp above the target's top and 16 dp left of the
                // target's horizontal center. For example, if dpToPx(12) returns 36 and dpToPx(16)
                // returns 48, a target with top 200 and centerX 300 gives topMargin 164 and
                // leftMargin 252.
                layoutParams.topMargin =
                    targetRect.top.toInt() - DisplayUtils.dpToPx(
                        12
                    ) // Offset above the target view
                layoutParams.leftMargin =
                    targetRect.centerX().toInt() - DisplayUtils.dpToPx(
                        16
                    ) // Center horizontally
                tooltipView.layoutParams = layoutParams

                // Set TextView content and style
                tooltipView.setPadding(
                    DisplayUtils.dpToPx(12),
                    DisplayUtils.dpToPx(4),
                    DisplayUtils.dpToPx(12),
                    DisplayUtils.dpToPx(4)
                )
                tooltipView.setBackgroundResource(
                    R.drawable.tooltip_attendance_container
                )
                tooltipView.setTextAppearance(
                    R.style.TextAppearance_SemiBold_16
                )
                tooltipView.setTextColor(
                    tooltipView.context.getColor(
                        R.color.bottom_sheet_text_color
                    )
                )
                tooltipView.gravity = Gravity.CENTER_HORIZONTAL
                tooltipView.text = tooltipText

                // Add the TextView to the list and container
                weeklyAttendanceView.tooltips.add(tooltipView)
                // The tooltip is stored in the view's tooltips list as well as added as a child,
                // so code holding that list can reach it later.
                weeklyAttendanceView.addView(tooltipView)
            }

            22 -> {
                val eventListener: CallDispatcher = target as CallDispatcher
                val responseCallback: ResponseCallback = arg1 as ResponseCallback
                val causeownCall = eventListener.call as HttpCall

                // If the call's delegate is canceled, the response in arg2 is never delivered. The
                // callback gets onFailure with an IOException whose message is "Canceled" instead.
                // Otherwise the response, which may be null, goes to onResponse.
                if (causeownCall.delegate.isCanceled) {
                    responseCallback
                        .onFailure(causeownCall, IOException("Canceled"))
                } else {
                    responseCallback
                        .onResponse(
                            causeownCall,
                            arg2 as HttpResponse?
                        )
                }
            }

            0xA -> run {
                var call: ParseRequest = target as ParseRequest
                var parserPriorityCallback: ParserCallback = arg1 as ParserCallback
                // The exception may be null and is forwarded as it is, along with the request's
                // first and second parts.
                var e: Exception? = arg2 as Exception?

                parserPriorityCallback.onFailure(call.first, call.second, e)
            }

            12 -> run {
                var authorizer: Authorizer = target as Authorizer
                var result: String? = arg1 as String?
                var payload: Payload = arg2 as Payload

                var ui: ChatUi = authorizer.session.ui as ChatUi

                // The result is stored on the UI before anything else. The payload's resource, if
                // present, is then cached under the payload key, replacing any earlier entry, and
                // the fragment is marked dirty. Refresh runs in both cases, so a null resource
                // still triggers refresh with the new result.
                ui.result = result
                val resourceData: ChatResource? = payload.getResource()
                val chooser: BluetoothChatFragment = ui.fragment
                if (resourceData != null) {
                    chooser.presenter.cache.entries.put(payload.getKey(), resourceData)
                    chooser.dirty = true
                }

                chooser.refresh()
            }

            13 -> run {
                var commandHandler: ConnectionWriter = target as ConnectionWriter
                var outputBuffer: ByteArray? = arg1 as ByteArray?

                try {
                    // Any Exception from this write, including one caused by a null buffer, is
                    // caught below and does not leave run().
                    commandHandler.output.write(outputBuffer)
                } catch (e: Exception) {
                    if (!commandHandler.service.stopped) {
                        commandHandler.service.handler
                    }
                }
            }

            11 -> run {
                var callback: CallbackHolder = target as CallbackHolder

                HashExtensions.hash(
                    callback.payload
                )

                val injectedSelfProxy = SelfProxy.instanceId
                throw NullPointerException()
            }

            6 -> run {
                var publisher: AFa1eSDK? = target as AFa1eSDK?
                var event: Context? = arg1 as Context?
                var ad: Intent? = arg2 as Intent?

                AFa1eSDK.d(publisher, event, ad)
            }

            8 -> run {
                val handler: CustomTabLoginMethodHandler =
                    target as CustomTabLoginMethodHandler
                val request: LoginClient.Request = arg1 as LoginClient.Request
                val extras: Bundle = arg2 as Bundle
                // j runs first, then o reports success with the extras and no error. An
                // SdkException from either step makes o run with null extras and the exception. So
                // if the first o call throws, o is called a second time.
                try {
                    handler.j(extras, request)
                    handler.o(request, extras, null)
                } catch (ex: SdkException) {
                    handler.o(request, null, ex)
                }
            }

            7 -> run {
                var context: Context = target as Context
                var preferences: String? = arg1 as String?
                var id: String = arg2 as String

                val instance: OnDeviceProcessing = OnDeviceProcessing.INSTANCE
                if (!CrashShield.isDisabled(OnDeviceProcessing::class.java)) {
                    try {
                        // The preferences file named by arg1 holds one key per id. For example, id
                        // "42" uses the key "pingForOnDevice42", and any nonzero timestamp stored
                        // there means the ping was already recorded.
                        val preferences: SharedPreferences =
                            context.getSharedPreferences(preferences, Context.MODE_PRIVATE)
                        val lastPingForOnDeviceTS: String =
                            "pingForOnDevice" + id

                        // Skip the ping if it was already sent
                        if (preferences.getLong(lastPingForOnDeviceTS, 0) != 0L) {
                            // This return leaves run() itself, which Kotlin allows because run is
                            // inline, so the timestamp below is not rewritten.
                            return
                        }

                        if (!CrashShield.isDisabled(OnDeviceEventSender::class.java)) {
                            try {
                                OnDeviceEventSender.INSTANCE
                                    .sendEvents(OnDeviceEventType.MOBILE_APP_INSTALL, id, EmptyList.INSTANCE)
                            } catch (e: Throwable) {
                                CrashShield.handleThrowable(OnDeviceEventSender::class.java, e)
                            }
                        }

                        // The timestamp is written even when the sender is disabled or throws,
                        // because the inner block catches those cases. A failed send is therefore
                        // not attempted again for that id.
                        preferences.edit()
                            .putLong(lastPingForOnDeviceTS, System.currentTimeMillis()).apply()
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(
                            OnDeviceProcessing::class.java, e
                        )
                    }
                }
            }

            9 -> run {
                var nativeAppAuth: NativeAppLoginMethodHandler = target as NativeAppLoginMethodHandler
                var request: LoginClient.Request = arg1 as LoginClient.Request
                var extras: Bundle = arg2 as Bundle
                // On success, j and then p run with the extras. A ServiceException is reported to
                // o with its request error's d, its b() result and the text of its b field. Any
                // other SdkException is reported with only its message. If ServiceException is a
                // subtype of SdkException, catching it first keeps it out of the general branch.
                try {
                    nativeAppAuth.j(extras, request)
                    nativeAppAuth.p(extras, request)
                } catch (ex: ServiceException) {
                    var error: FacebookRequestError = ex.requestError
                    nativeAppAuth.o(
                        request,
                        error.d,
                        error.b(),
                        error.b
                            .toString()
                    )
                } catch (ex: SdkException) {
                    nativeAppAuth.o(request, null, ex.message, null)
                }
            }

            else -> {
                // Every taskType not matched above, such as 23 or any negative value, ends here.
                // It reports failure with the dispatcher's call and the cause, which may be null.
                val eventListener: CallDispatcher = target as CallDispatcher
                val responseCallback: ResponseCallback = arg1 as ResponseCallback
                val cause: Throwable? = arg2 as Throwable?

                responseCallback.onFailure(eventListener.call as HttpCall?, cause)
            }
        }
    }
}
