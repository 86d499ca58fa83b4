/*
 * Queues events for a set of listener holders and delivers them in order. Its no-argument form
 * assembles a Retrofit instance from the same fields. sendEvent calls enqueueEvent, which
 * snapshots the listeners into a ListenerEvent, and then flushEvents, which posts a front-of-queue
 * handler message and drains queued events as Runnables. release notifies holders whose flags
 * changed and blocks later adds. setBaseUrl and build belong to the builder form and the rest
 * belong to the listener form, since each casts the shared fields to its own form's types.
 */
package app.events3

import android.os.Looper
import java.util.AbstractCollection
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.Objects
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.Executor
import okhttp3.Call
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import app.net2.BuiltInConverters
import retrofit2.CallAdapter
import retrofit2.CompletableFutureCallAdapterFactory
import retrofit2.Converter
import retrofit2.DefaultCallAdapterFactory
import app.net2.OptionalConverterFactory
import retrofit2.Platform
import app.net2.Retrofit
import tasks.ListenerEvent

/**
 * Serves two uses that share the same fields: created with a looper it is a set of listeners
 * whose events are dispatched through a handler; created without arguments it holds the
 * settings of a Retrofit builder.
 */
class ListenerSet {
    @JvmField var eventCallback: EventCallback? = null
    @JvmField val clock: Any
    /**
     * In listener mode, this holds events added by enqueueEvent and not yet moved by flushEvents.
     * In builder mode it is null unless set, and build reads it as the callback executor.
     */
    @JvmField var eventQueue: ArrayDeque<ListenerEvent>? = null
    /**
     * In listener mode, this is the object from createHandler, which flushEvents casts to
     * ChannelListNextHandler. In builder mode it is the call factory, with OkHttpClient as the
     * default.
     */
    @JvmField var handler: Any? = null
    @JvmField var baseUrl: HttpUrl? = null
    @JvmField var released = false
    /**
     * In listener mode, this is a CopyOnWriteArraySet of ListenerHolder, so iterating in release
     * tolerates concurrent adds. In builder mode it holds the converter factories that build
     * copies.
     */
    @JvmField val listeners: AbstractCollection<*>
    /**
     * In listener mode, this holds Runnables being drained by flushEvents, and it is non-empty
     * only while a flush runs. In builder mode it holds call adapter factories.
     */
    @JvmField val pendingQueue: AbstractCollection<*>


    constructor() {
        this.clock = Platform.c
        listeners = ArrayList<Any?>()
        pendingQueue = ArrayList<Any?>()
    }

    constructor(looper: Looper, clock: Clock, eventCallback: EventCallback) : this(
        CopyOnWriteArraySet<ListenerHolder>(), looper, clock, eventCallback
    )

    constructor(
        copyOnWriteArraySet: CopyOnWriteArraySet<ListenerHolder>,
        looper: Looper,
        clock: Clock,
        eventCallback: EventCallback
    ) {
        this.clock = clock
        listeners = copyOnWriteArraySet
        this.eventCallback = eventCallback
        eventQueue = ArrayDeque<ListenerEvent>()
        pendingQueue = ArrayDeque<Runnable>()
        // The clock must be a DefaultClock, or this cast throws. The callback gets this set so
        // handler messages can reach it.
        handler = (clock as DefaultClock).createHandler(
            looper,
            HandlerCallback(this)
        )
    }


    // public methods
    fun addListener(listener: Any?) {
        // Adds after release are dropped silently, and a null listener throws
        // NullPointerException.
        if (released) return
        Objects.requireNonNull(listener)
        (listeners as CopyOnWriteArraySet<ListenerHolder>).add(ListenerHolder(listener))
    }

    fun setBaseUrl(baseUrl: String?) {
        Objects.requireNonNull(baseUrl, "baseUrl == null")
        val parsed: HttpUrl = HttpUrl.Builder().parse(null, baseUrl!!).b()
        val pathSegments: List<String> = parsed.f
        if ("" != pathSegments[pathSegments.size - 1]) {
            throw IllegalArgumentException("baseUrl must end in /: $parsed")
        }
        this.baseUrl = parsed
    }

    fun build(): Retrofit {
        // setBaseUrl must have succeeded first.
        if (baseUrl == null) {
            throw IllegalStateException("Base URL required.")
        }

        var callFactory: Call.Factory? = handler as Call.Factory?
        if (callFactory == null) {
            callFactory = OkHttpClient()
        }

        val buildFor = clock as Platform
        // When eventQueue is null, buildFor.a() supplies the executor.
        var callbackExecutor: Executor? = eventQueue as Executor?
        if (callbackExecutor == null) callbackExecutor = buildFor.a()

        // Make a defensive copy of the adapters and add the default CallAdapterFactory.
        val callAdapterFactories = ArrayList<CallAdapter.Factory>(pendingQueue as List<CallAdapter.Factory>)
        val defaultCallAdapterFactory = DefaultCallAdapterFactory(callbackExecutor)
        // The defaults go after user-added factories. Retrofit tries factories in list order, so
        // user-added ones win.
        callAdapterFactories.addAll(if (buildFor.a) Arrays.asList<CallAdapter.Factory>(
            CompletableFutureCallAdapterFactory.a,
            defaultCallAdapterFactory
        ) else Collections.singletonList<CallAdapter.Factory>(defaultCallAdapterFactory))

        // The capacity counts the built-in converter, the user converters, and one more when
        // buildFor.a is set.
        val convertFactories = ArrayList<Converter.Factory>(
            1 + (listeners as List<Any>).size + (if (buildFor.a) 1 else 0)
        )
        // the built-in converters come first
        convertFactories.add(BuiltInConverters().apply {
            this.a = true
        })
        //  Make a defensive copy of the converters.
        convertFactories.addAll(listeners as List<Converter.Factory>)

        // add the platform's default converter factories
        convertFactories.addAll(
            if (buildFor.a) Collections.singletonList(OptionalConverterFactory.a)
            else emptyList()
        )

        // The lists are fresh copies, so adding factories here after build does not change the
        // returned instance.
        return Retrofit(
            callFactory,
            baseUrl!!,
            Collections.unmodifiableList(convertFactories),
            Collections.unmodifiableList(callAdapterFactories),
            callbackExecutor,
            released
        )
    }


    fun flushEvents() {
        // Throws in builder mode, where eventQueue is null.
        val queuedEvents = eventQueue!!
        if (queuedEvents.isEmpty()) return
        // post a flush message at the front of the handler queue unless one is already waiting
        if (!(handler as ChannelListNextHandler).handler.hasMessages(0)) {
            val systemHandler = handler as ChannelListNextHandler
            val messageHolder = ChannelListNextHandler.obtainMessageHolder()
            messageHolder.message = systemHandler.handler.obtainMessage(0)
            val message = messageHolder.message
            systemHandler.handler.sendMessageAtFrontOfQueue(message)
            messageHolder.recycle()
        }
        val queue = pendingQueue as ArrayDeque<Any?>
        // A non-empty queue means a flush is already running further up the stack, for example
        // when a listener called sendEvent. The new events are appended and that outer loop runs
        // them, which keeps delivery order.
        val isInProgress = !queue.isEmpty()
        queue.addAll(queuedEvents)
        queuedEvents.clear()
        if (isInProgress) return
        while (!queue.isEmpty()) {
            (queue.peekFirst() as Runnable).run()
            // Each event is removed only after run returns, so the queue stays non-empty during a
            // callback and nested flushes take the early return.
            queue.removeFirst()
        }
    }

    fun enqueueEvent(eventFlag: Int, eventEventFunction: EventFunction?) {
        // This snapshot means listeners added or removed after enqueueing do not change who
        // receives this event.
        val listenersCopy = CopyOnWriteArraySet(listeners as CopyOnWriteArraySet<ListenerHolder>)
        eventQueue!!.add(
            ListenerEvent(
                listenersCopy,
                eventFlag,
                eventEventFunction,
                1
            )
        )
    }

    fun release() {
        for (listenerHolder in listeners as CopyOnWriteArraySet<ListenerHolder>) {
            val callback = eventCallback
            listenerHolder.released = true
            // Only holders with pending flag changes get a final onIterationFinished call with the
            // built FlagSet. eventCallback, set by the listener constructor, is required here.
            if (listenerHolder.flagsChanged) {
                listenerHolder.flagsChanged = false
                val flags: FlagSet = listenerHolder.flagsBuilder.build()
                callback!!.onIterationFinished(listenerHolder.listener, flags)
            }
        }
        listeners.clear()
        released = true
    }

    /**
     * A call from inside a listener only appends its event, and the running flush delivers it.
     */
    fun sendEvent(eventFlag: Int, eventEventFunction: EventFunction?) {
        enqueueEvent(eventFlag, eventEventFunction)
        flushEvents()
    }


}
