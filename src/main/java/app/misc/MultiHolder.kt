/*
 * Bundles many unrelated small helpers into one class. Each constructor sets a kind tag and fills
 * the two untyped slots, first and second, with the objects one role needs, and each method casts
 * those slots to the types its own role expects. The roles include a bitmap store keyed by width,
 * height and config, a pack-header timestamp seeker, a Reed-Solomon encoder with cached generator
 * polynomials, byte-array writers, an event-message serializer, an availability cache and several
 * callback adapters. Only toString branches on kind; every other method assumes the matching
 * constructor was used, so a mismatch fails at the first cast. Several roles keep state across
 * calls (key pool, generator cache, output stream, availability cache), so one instance should
 * serve one role for its whole life.
 */
package app.misc

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.IBinder
import android.os.Looper
import android.os.Messenger
import android.os.RemoteException
import android.util.SparseIntArray
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.g0_2
import availability.ApiAvailability
import availability.AvailabilityChecker
import bytes.ByteReader
import collect.FrozenList
import com.google.android.exoplayer2.metadata.emsg.EventMessage
import com.google.android.gms.cloudmessaging.zze
import com.google.android.gms.common.api.internal.v_2
import com.google.android.gms.internal.measurement.zzda
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.protobuf.s_2
import core.AnalyticsService
import core.EventInterceptor
import core.NetworkCallback
import core.ResponseHandler
import core.StringHelper
import core.TriggerRegistrar
import decoder.BitmapUtil
import decoder.ExceptionCatchingStream
import downsample.BufferedInput
import downsample.DecodeCallbacks
import extractor.PackReader
import flags.FlagState
import io.ixteto.lib.element.PhotoEditorView
import layout.RelativePadding
import listeners.ResultListener
import markers.ConstructorMarker
import media.ChannelQueryParams
import media.MediaUtil
import media.ParsableBytes
import messages.MessageStatus
import messaging.DirectExecutor
import messaging.ResponseUnwrapper
import messaging.RpcClient
import reedsolomon.GaloisField
import reedsolomon.GaloisPoly
import seek.MediaInput
import seek.SearchResult
import seek.TimestampSeeker
import util.Utils
import view.InsetsListener
import view.WindowInsetsWrapper
import api.ApiErrorMapper
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.IOException
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.util.Queue

class MultiHolder : PoolStrategy, DecodeCallbacks, TimestampSeeker, Continuation<Any?, Any?>, NetworkCallback,
    EventInterceptor, ResultListener, InsetsListener, com.google.gson.internal.n_2<Any?> {
    /**
     * Role tag that every constructor sets. Only toString reads it (kinds 0, 13 and 27); the other
     * methods rely on what the slots hold, not on this value.
     */
    @JvmField
    var kind = 0
    /**
     * Primary slot whose type depends on the constructor, for example the key pool, the generator
     * field, the availability cache or the output buffer.
     */
    @JvmField
    var first: Any? = null
    /**
     * Secondary slot, usually the store, buffer or collaborator that works with first; several
     * constructors leave it null.
     */
    @JvmField
    var second: Any? = null

    /**
     * Stores both slots unchecked, so the caller must pass objects of the types the methods it
     * will later call cast to.
     */
    constructor(kind: Int, first: Any?, second: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    @Throws(RemoteException::class)
    constructor(binder: IBinder) {
        kind = 10
        val descriptor = binder.interfaceDescriptor
        if (kotlin.jvm.internal.m_2.B1(descriptor, "android.os.IMessenger")) {
            this.first = Messenger(binder)
            this.second = null
        } else {
            if (!kotlin.jvm.internal.m_2.B1(descriptor, "com.google.android.gms.iid.IMessengerCompat")) {
                "Invalid interface descriptor: " + descriptor.toString()
                throw RemoteException()
            }
            this.second = zze(binder)
            this.first = null
        }
    }

    constructor(kind: Int, callback: BackPressCallback?) {
        // Only the kind is kept, so both slots stay null and any method that casts them needs a
        // different constructor.
        this.kind = kind
    }

    /**
     * Same effect as the three-argument constructor above, but with the slot arguments in reverse
     * order, so call sites must match this order.
     */
    constructor(second: Any?, first: Any?, kind: Int) {
        this.kind = kind
        this.second = second
        this.first = first
    }

    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            // Kind 7 sets up a 512-byte growable buffer in first and a DataOutputStream over that
            // same buffer in second. This is the pair encodeEventMessage resets and reuses on each
            // call.
            7 -> {
                ByteArrayOutputStream(512).also { first = it }
                DataOutputStream(first as ByteArrayOutputStream?).also { this.second = it }
            }

            9 -> {
                false.also { first = it }
            }

            // Two scratch Rects that callers can fill repeatedly instead of allocating new ones.
            18 -> {
                Rect().also { this.first = it }
                Rect().also { this.second = it }
            }

            else -> {
                // Every other kind gets the key pool and store layout that put, get and removeLast
                // cast to.
                BackPressTarget(2).also { first = it }
                g0_2(7).also { this.second = it }
            }
        }
    }

    constructor(fragment: Fragment) {
        // The support-library fragment goes in first and the platform fragment (next constructor)
        // in second, so which slot is non-null shows which fragment type was given.
        kind = 2
        first = fragment
    }

    constructor(fragment: android.app.Fragment) {
        kind = 2
        second = fragment
    }

    constructor(queryParams: ChannelQueryParams?, flags: Int) : this(queryParams) {
        // Delegates so both slots are set up exactly as in the single-argument form.
        kind = 6
    }

    constructor(queryParams: ChannelQueryParams?) {
        // Seeker setup: first converts raw SCR values in searchForTimestamp, and second is the
        // reusable scan buffer that searchForTimestamp fills and onSeekFinished empties.
        kind = 6
        first = queryParams
        second = ParsableBytes()
    }

    constructor(position: Rect, drawable: Drawable) {
        kind = 29
        first = position
        second = drawable
    }

    constructor() {
        // Kind 3 holds a mutable set in first, which onProvisionError snapshots and clears.
        kind = 3
        HashSet<Any?>().also { first = it }
    }

    constructor(size: Int, tag: Any?) : this(size, 22) {
        // Delegates to the (size, kind) constructor with kind 22, which builds the non-24
        // byte-array layout.
        kind = 22
    }

    constructor(size: Int, kind: Int) {
        // Allocates a size-byte array into second and builds first over that same array: a tink
        // o_2 for every kind except 24, and an s_2 spanning offsets 0 to size for kind 24.
        // buildTinkByteString and buildByteString later wrap second once first is done.
        this.kind = kind
        if (kind != 24) {
            val bytes = ByteArray(size)
            second = bytes
            first = com.google.crypto.tink.shaded.protobuf.o_2(bytes, size)
            return
        }
        val bytes = ByteArray(size)
        second = bytes
        val logger = com.google.protobuf.v_2.d
        first = s_2(bytes, 0, size)
    }

    constructor(size: Int, marker: ConstructorMarker?) : this(size, 24) {
        kind = 24
    }

    constructor(state: FlagState) {
        // Same kind 9 as the kind-only constructor, but first ends up holding the state's enabled
        // value and second its value.
        kind = 9
        false.also { first = it }
        val defaults = FlagState.DEFAULT
        first = state.enabled
        this.second = state.value
    }

    constructor(marker: ConstructorMarker?) {
        // Kind 14: first caches availability results keyed by minimum APK version, and second is
        // the checker that getClientAvailability consults on a cache miss.
        val availability = ApiAvailability.INSTANCE
        kind = 14
        SparseIntArray().also { first = it }
        this.second = availability
    }

    constructor(mPhotoEditorView: PhotoEditorView, mViewState: androidx.appcompat.app.d_2) {
        kind = 28
        first = mPhotoEditorView
        second = mViewState
    }

    constructor(target: Any?) {
        // Kind 13 gathers "name=value" strings through add for toString. The target is checked for
        // null because toString prints its simple class name.
        kind = 13
        Utils.checkNotNull(target)
        second = target
        ArrayList<Any?>().also { first = it }
    }

    constructor(field: GaloisField?) {
        // Kind 25: the generator cache in second is indexed by degree and seeded with the constant
        // polynomial 1 (degree 0), which encode extends on demand.
        kind = 25
        first = field
        val list: MutableList<Any?> = ArrayList()
        second = list
        list.add(GaloisPoly(field, intArrayOf(1)))
    }

    override fun toString(): String {
        // Kind 13 example: a target of class Foo after add(1, "a") and add(2, "b") prints Foo{a=1,
        // b=2}. Kinds other than 0, 13 and 27 fall back to the default Object text.
        return when (kind) {
            0 -> "AttributeStrategy:\n  " + (second as g0_2?)
            13 -> {
                val sb = StringBuilder(100)
                sb.append(second!!.javaClass.simpleName)
                sb.append('{')
                val size = (first as List<*>).size
                for (i in 0 until size) {
                    sb.append((first as List<*>)[i] as String?)
                    // The separator goes only between entries, so an empty list prints Foo{}.
                    if (i < size - 1) {
                        sb.append(", ")
                    }
                }
                sb.append('}').toString()
            }

            27 -> "SendMessageResponse{receiverId='" + (first as String?) + "', status='" + (second as MessageStatus?) + "'}"
            else -> super.toString()
        }
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsWrapper): WindowInsetsWrapper {
        // first supplies the behavior through its c field plus the b flag, and second holds the
        // padding the view had before any insets were applied. Recomputing from that stored
        // padding keeps repeated inset passes from adding the same inset twice.
        val listener = first as androidx.recyclerview.widget.i_2
        val initialPadding = second as RelativePadding
        val start = initialPadding.start
        val impl = insets.impl
        val systemBars = impl.getInsets(7)
        val gestures = impl.getInsets(32)
        (listener.c as BottomSheetBehavior<*>).v = systemBars.top
        val isRtl = Utils.isLayoutRtl(view)
        var paddingBottom = view.paddingBottom
        var paddingLeft = view.paddingLeft
        var paddingRight = view.paddingRight
        val behavior = listener.c as BottomSheetBehavior<*>
        if (behavior.n) {
            behavior.u = insets.getSystemWindowInsetBottom()
            // Bottom padding is rebuilt from the initial bottom padding plus the system-window
            // bottom inset, and that inset is also written to u. Example: initial bottom 16 and
            // inset 48 give padding 64.
            paddingBottom = (listener.c as BottomSheetBehavior<*>).u + initialPadding.bottom
        }
        val paddingBehavior = listener.c as BottomSheetBehavior<*>
        val end = initialPadding.end
        val left = systemBars.left
        if (paddingBehavior.o) {
            // Left padding uses the start side in LTR and the end side in RTL, plus the left
            // inset. Example: start 8, end 4, left inset 10 gives 18 in LTR and 14 in RTL.
            paddingLeft = (if (isRtl) end else start) + left
        }
        val right = systemBars.right
        if (paddingBehavior.p) {
            // Mirrors the left case: end side in LTR, start side in RTL, plus the right inset.
            paddingRight = (if (!isRtl) end else start) + right
        }
        val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
        val marginBehavior = listener.c as BottomSheetBehavior<*>
        var marginsChanged = false
        // Each margin is written only when its flag is set and the value actually differs, so
        // unchanged insets do not reassign the layout params.
        if (marginBehavior.r && layoutParams.leftMargin != left) {
            layoutParams.leftMargin = left
            marginsChanged = true
        }
        if (marginBehavior.s && layoutParams.rightMargin != right) {
            layoutParams.rightMargin = right
            marginsChanged = true
        }
        if (marginBehavior.t && layoutParams.topMargin != systemBars.top) {
            layoutParams.topMargin = systemBars.top
            marginsChanged = true
        }
        if (marginsChanged) {
            // Reassigning the layout params is what makes the view pick up the new margins and
            // request a layout.
            view.layoutParams = layoutParams
        }
        // Top padding is left as it was; only left, right and bottom are recomputed.
        view.setPadding(paddingLeft, view.paddingTop, paddingRight, paddingBottom)
        val handleGestures = listener.b
        if (handleGestures) {
            (listener.c as BottomSheetBehavior<*>).l = gestures.bottom
        }
        val peekBehavior = listener.c as BottomSheetBehavior<*>
        // J runs only when the bottom inset or the gesture value above may have changed.
        if (peekBehavior.n || handleGestures) {
            peekBehavior.J()
        }
        return insets
    }

    override fun put(bitmap: Bitmap) {
        val keyPool = first as BackPressTarget
        val width = bitmap.width
        val height = bitmap.height
        val config = bitmap.config
        // Keys are recycled through the pool's queue and are created only when the queue is empty,
        // so a put allocates no new key once the pool is warm.
        val pooled = (keyPool.queue as Queue<*>).poll() as Poolable?
        val cacheKey = (pooled ?: keyPool.create()) as BitmapKey
        // A key carries only width, height and config, so bitmaps that match in all three share
        // one entry point in second.
        cacheKey.width = width
        cacheKey.height = height
        cacheKey.config = config
        (second as g0_2).O(cacheKey, bitmap)
    }

    override fun get(width: Int, height: Int, config: Bitmap.Config?): Bitmap? {
        val keyPool = first as BackPressTarget
        val pooled = (keyPool.queue as Queue<*>).poll() as Poolable?
        val cacheKey = (pooled ?: keyPool.create()) as BitmapKey
        cacheKey.width = width
        cacheKey.height = height
        cacheKey.config = config
        return (second as g0_2).G(cacheKey) as Bitmap?
    }

    override fun onDecodeComplete(bitmap: Bitmap?, pool: BitmapPool) {
        // Any exception the wrapped stream caught during decoding is rethrown here. A partly
        // decoded bitmap first goes back to the pool so its memory can still be reused.
        val exception = (second as ExceptionCatchingStream).exception
        if (exception != null) {
            if (bitmap != null) {
                pool.put(bitmap)
            }
            throw exception
        }
    }

    override fun construct(): Any? {
        try {
            // Creates an object with first's no-argument constructor.
            return (first as Constructor<*>).newInstance()
        } catch (e: InstantiationException) {
            throw RuntimeException("Failed to invoke " + (first as Constructor<*>) + " with no args", e)
        } catch (e: InvocationTargetException) {
            // Attaches the exception thrown inside the constructor body as the cause, not the
            // reflective wrapper around it. An inaccessible constructor is treated as impossible
            // and raised as an AssertionError.
            throw RuntimeException("Failed to invoke " + (first as Constructor<*>) + " with no args", e.targetException)
        } catch (e: IllegalAccessException) {
            throw AssertionError(e)
        }
    }

    override fun onObtainBounds() {
        val stream = first as BufferedInput
        // Holding the stream's monitor orders this write with any other code that synchronizes on
        // the same stream object.
        synchronized(stream) {
            stream.markLimit = stream.buffer.size
        }
    }

    // Scans the peeked bytes for pack headers and compares their SCR timestamps with the target.
    @Throws(IOException::class)
    override fun searchForTimestamp(input: MediaInput, time: Long): SearchResult {
        val startPosition = input.getPosition()
        // Peeks at most 20000 bytes without consuming input, and shrinks the window near the end.
        // Example: length 15000 at position 10000 gives a 5000-byte window.
        val bufferLength = Math.min(20000L, input.getLength() - startPosition).toInt()
        (second as ParsableBytes).reset(bufferLength)
        input.peekFully(0, bufferLength, (second as ParsableBytes).data)
        val bufferSize = second as ParsableBytes

        // lastPackQueueDebug is the buffer offset after the last pack walked. lastPesFramePack is
        // the offset just past the SCR of the last pack timed at or before the target.
        var lastPackQueueDebug = -1
        var lastPesFramePack = -1
        // This value is the unset sentinel; it is also what PackReader returns when a pack has no
        // usable SCR.
        var lastScrValue = -9223372036854775807L

        while (bufferSize.bytesLeft() >= 4) {
            // Slides forward one byte at a time until the pack start code sits at the current
            // offset.
            if (ByteReader.peekInt(bufferSize.position, bufferSize.data) != 442) {
                bufferSize.skip(1)
                continue
            }

            bufferSize.skip(4) // pack start code
            val scrTime = PackReader.readScrValue(bufferSize)
            // Packs without a readable SCR are still walked below, but they never become seek
            // candidates.
            if (scrTime != -9223372036854775807L) {
                val timeUs = (first as ChannelQueryParams).adjustTimestamp(scrTime)
                if (timeUs > time) {
                    // If the first timed pack is already past the target, its time is reported
                    // with code -1. Otherwise the previous candidate pack's offset is returned
                    // with code 0.
                    return if (lastScrValue == -9223372036854775807L) {
                        SearchResult(timeUs, startPosition, -1)
                    } else {
                        SearchResult(-9223372036854775807L, startPosition + lastPesFramePack, 0)
                    }
                }
                // A pack timed less than 100000 units before the target counts as a hit at the
                // current offset. Example: target 5000000 and pack 4950000 give 5050000, which is
                // greater than the target, so it is a hit.
                if (100000L + timeUs > time) {
                    val timePosition = startPosition + bufferSize.position
                    return SearchResult(-9223372036854775807L, timePosition, 0)
                }
                lastPesFramePack = bufferSize.position
                lastScrValue = timeUs
            }

            // Every early exit in the walk below jumps to the limit, which leaves fewer than 4
            // bytes and so ends the outer scan.
            val notConsumed = bufferSize.limit
            run packEnd@{
                if (bufferSize.bytesLeft() < 10) {
                    bufferSize.setPosition(notConsumed)
                    return@packEnd
                }

                // Skips 9 bytes, then takes the low three bits of the next byte as a stuffing
                // count from 0 to 7.
                bufferSize.skip(9)
                val stuffingLength = bufferSize.readUnsignedByte() and 7
                if (bufferSize.bytesLeft() < stuffingLength) {
                    bufferSize.setPosition(notConsumed)
                    return@packEnd
                }

                bufferSize.skip(stuffingLength)
                if (bufferSize.bytesLeft() < 4) {
                    bufferSize.setPosition(notConsumed)
                    return@packEnd
                }

                // An optional system header right after the pack header is skipped using its
                // 16-bit length.
                if (ByteReader.peekInt(bufferSize.position, bufferSize.data) == 443) {
                    bufferSize.skip(4) // system header start code
                    val systemHeaderLength = bufferSize.readUnsignedShort()
                    if (bufferSize.bytesLeft() < systemHeaderLength) {
                        bufferSize.setPosition(notConsumed)
                        return@packEnd
                    }
                    bufferSize.skip(systemHeaderLength)
                }

                while (bufferSize.bytesLeft() >= 4) {
                    val nextValue = ByteReader.peekInt(bufferSize.position, bufferSize.data)
                    // Stops at the next pack start, at code 441, or at any value whose upper three
                    // bytes are not 0x000001.
                    if (nextValue == 442 || nextValue == 441 || nextValue ushr 8 != 1) {
                        break
                    }
                    bufferSize.skip(4) // packet start code
                    if (bufferSize.bytesLeft() < 2) {
                        bufferSize.setPosition(notConsumed)
                        break
                    }
                    val pesPackLength = bufferSize.readUnsignedShort()
                    val nextStart = bufferSize.position + pesPackLength
                    // A packet length that runs past the window is clamped to the limit, which
                    // then ends both loops.
                    bufferSize.setPosition(Math.min(bufferSize.limit, nextStart))
                }
            }
            lastPackQueueDebug = bufferSize.position
        }
        // The whole window was at or before the target: the last timed pack's time and the offset
        // after the last pack walked are reported with code -2. A window with no timed packs gives
        // NONE.
        return if (lastScrValue != -9223372036854775807L) {
            SearchResult(lastScrValue, startPosition + lastPackQueueDebug, -2)
        } else {
            SearchResult.NONE
        }
    }

    override fun onComplete(s: String?, status: Int, error: Throwable?, body: ByteArray?, values: Map<*, *>?) {
        (second as ResponseHandler).handleResponse(true, status, error, body)
    }

    override fun describe(width: Int, height: Int, config: Bitmap.Config?): String {
        // describe and describeBitmap share formatSize, so a request and a stored bitmap with the
        // same width, height and config produce the same text.
        return formatSize(width, height, config)
    }

    override fun getSize(bitmap: Bitmap): Int {
        return BitmapUtil.byteSize(bitmap)
    }

    override fun describeBitmap(bitmap: Bitmap): String {
        return formatSize(bitmap.width, bitmap.height, bitmap.config)
    }

    override fun onSeekFinished() {
        val bufferSize = second as ParsableBytes
        // Points the scan buffer at the shared empty array, so the peeked window is not kept
        // between seeks.
        val empty = MediaUtil.EMPTY_BYTE_ARRAY
        bufferSize.resetData(empty.size, empty)
    }

    fun add(value: Any?, name: String?) {
        (first as MutableList<Any?>).add("$name=$value")
    }

    fun buildSettings(): com.google.android.gms.common.api.k_2 {
        // Missing parts are filled with defaults (an ApiErrorMapper(25) and the main looper) and
        // stored back, so later calls reuse them. Values given to the constructor are kept.
        if (first == null) {
            first = ApiErrorMapper(25)
        }
        if (second == null) {
            second = Looper.getMainLooper()
        }
        return com.google.android.gms.common.api.k_2(first as v_2?, second as Looper?)
    }

    fun buildTinkByteString(): com.google.crypto.tink.shaded.protobuf.k_2 {
        val output = first as com.google.crypto.tink.shaded.protobuf.o_2
        // Throws while first's c and d differ; only when they are equal is the array in second
        // wrapped.
        if (output.c - output.d != 0) {
            throw IllegalStateException("Did not write as much data as expected.")
        }
        return com.google.crypto.tink.shaded.protobuf.k_2(second as ByteArray?)
    }

    fun buildByteString(): com.google.protobuf.l_2 {
        // Same rule as buildTinkByteString: the array in second is wrapped only when M() on first
        // returns 0.
        if ((first as com.google.protobuf.v_2).M() != 0) {
            throw IllegalStateException("Did not write as much data as expected.")
        }
        return com.google.protobuf.l_2(second as ByteArray?)
    }

    // Reed-Solomon: fills the last ecBytes entries of toEncode with error correction codewords.
    fun encode(toEncode: IntArray, ecBytes: Int) {
        // At least one check codeword and one data codeword are required, so toEncode must be
        // longer than ecBytes.
        if (ecBytes == 0) {
            throw IllegalArgumentException("No error correction bytes")
        }
        val dataBytes = toEncode.size - ecBytes
        if (dataBytes <= 0) {
            throw IllegalArgumentException("No data bytes provided")
        }
        // Extends the cache up to degree ecBytes. Each new generator is the previous one times (x
        // + alpha^(degree-1+generatorBase)), with coefficients stored highest degree first.
        // Example: a cache holding only degree 0 and ecBytes 2 builds degrees 1 and 2.
        if (ecBytes >= (second as List<*>).size) {
            val generators = second as MutableList<Any?>
            var lastGenerator = generators[generators.size - 1] as GaloisPoly
            for (degree in (second as List<*>).size..ecBytes) {
                var factor = IntArray(2)
                factor[0] = 1
                val field = first as GaloisField
                val index = degree - 1 + field.generatorBase
                factor[1] = field.expTable[index]
                if (factor[0] == 0) {
                    var firstNonZero = 1
                    while (firstNonZero < 2 && factor[firstNonZero] == 0) {
                        firstNonZero++
                    }
                    if (firstNonZero == 2) {
                        factor = intArrayOf(0)
                    } else {
                        val length = 2 - firstNonZero
                        val trimmed = IntArray(length)
                        System.arraycopy(factor, firstNonZero, trimmed, 0, length)
                        factor = trimmed
                    }
                }
                val polyField = lastGenerator.field
                if (polyField != field) {
                    throw IllegalArgumentException("GenericGFPolys do not have same GenericGF field")
                }
                val coefficients = lastGenerator.coefficients
                // A zero leading coefficient on either side marks the zero polynomial, so the
                // product is zero.
                if (coefficients[0] == 0 || factor[0] == 0) {
                    lastGenerator = polyField.zero
                } else {
                    val length = coefficients.size
                    val otherLength = factor.size
                    val product = IntArray(length + otherLength - 1)
                    for (i in 0 until length) {
                        val coefficient = coefficients[i]
                        for (j in 0 until otherLength) {
                            // Field addition here is XOR, so the cross terms of the product are
                            // combined with xor.
                            product[i + j] = product[i + j] xor polyField.multiply(coefficient, factor[j])
                        }
                    }
                    lastGenerator = GaloisPoly(polyField, product)
                }
                (second as MutableList<Any?>).add(lastGenerator)
            }
        }
        // After the extension the cache index equals the degree, so entry ecBytes has exactly
        // ecBytes check roots.
        val generator = (second as List<*>)[ecBytes] as GaloisPoly
        var infoCoefficients = IntArray(dataBytes)
        System.arraycopy(toEncode, 0, infoCoefficients, 0, dataBytes)
        val field = first as GaloisField
        if (dataBytes == 0) {
            throw IllegalArgumentException()
        }
        // Leading zero data words are stripped so the polynomial's degree is correct; all-zero
        // data becomes the single coefficient 0.
        if (dataBytes > 1 && infoCoefficients[0] == 0) {
            var firstNonZero = 1
            while (firstNonZero < dataBytes && infoCoefficients[firstNonZero] == 0) {
                firstNonZero++
            }
            if (firstNonZero == dataBytes) {
                infoCoefficients = intArrayOf(0)
            } else {
                val length = dataBytes - firstNonZero
                val trimmed = IntArray(length)
                System.arraycopy(infoCoefficients, firstNonZero, trimmed, 0, length)
                infoCoefficients = trimmed
            }
        }
        if (ecBytes < 0) {
            throw IllegalArgumentException()
        }
        val infoLength = infoCoefficients.size
        // Multiplying by x^ecBytes appends ecBytes zero coefficients, which leaves room for the
        // remainder. Multiplying each value by 1 leaves it unchanged.
        val shifted = IntArray(infoLength + ecBytes)
        for (i in 0 until infoLength) {
            shifted[i] = field.multiply(infoCoefficients[i], 1)
        }
        var remainder = GaloisPoly(field, shifted)
        if (field != generator.field) {
            throw IllegalArgumentException("GenericGFPolys do not have same GenericGF field")
        }
        val divisorCoefficients = generator.coefficients
        if (divisorCoefficients[0] == 0) {
            throw IllegalArgumentException("Divide by 0")
        }
        val divisorDegree = generator.degree()
        val leadingTerm = divisorCoefficients[divisorCoefficients.size - 1 - divisorDegree]
        if (leadingTerm == 0) {
            throw ArithmeticException()
        }
        // The inverse of the generator's leading term comes from the tables as exp[size - 1 - log
        // a]. Example: with size 256, log a = 3 gives exp[252].
        val logValue = field.logTable[leadingTerm]
        val inverseIndex = field.size - logValue - 1
        val inverseLeadingTerm = field.expTable[inverseIndex]
        val zero = field.zero
        var quotient = zero
        var remainderCoefficients = remainder.coefficients
        // Polynomial long division: each pass subtracts scale * x^difference * generator from the
        // remainder, until the remainder's degree drops below the generator's or the remainder
        // becomes zero.
        while (true) {
            val remainderDegree = remainder.degree()
            val generatorDegree = generator.degree()
            remainderCoefficients = remainder.coefficients
            if (remainderDegree < generatorDegree || remainderCoefficients[0] == 0) {
                break
            }
            var degreeDifference = remainder.degree() - generator.degree()
            val currentDegree = remainder.degree()
            val scale = field.multiply(
                remainderCoefficients[remainderCoefficients.size - 1 - currentDegree],
                inverseLeadingTerm
            )
            if (degreeDifference < 0) {
                throw IllegalArgumentException()
            }
            val generatorField = generator.field
            val term: GaloisPoly
            if (scale == 0) {
                term = generatorField.zero
            } else {
                val length = divisorCoefficients.size
                // The scaled generator is followed by difference zero coefficients, which
                // multiplies it by x^difference.
                val product = IntArray(length + degreeDifference)
                for (i in 0 until length) {
                    product[i] = generatorField.multiply(divisorCoefficients[i], scale)
                }
                term = GaloisPoly(generatorField, product)
            }
            if (degreeDifference < 0) {
                throw IllegalArgumentException()
            }
            val monomial: GaloisPoly
            if (scale == 0) {
                monomial = zero
            } else {
                degreeDifference++
                val monomialCoefficients = IntArray(degreeDifference)
                monomialCoefficients[0] = scale
                monomial = GaloisPoly(field, monomialCoefficients)
            }
            quotient = quotient.addOrSubtract(monomial)
            remainder = remainder.addOrSubtract(term)
        }
        // The remainder can be shorter than ecBytes when its high terms vanish. It is left-padded
        // with zeros so the codewords fill exactly the last ecBytes slots. Example: ecBytes 4 and
        // remainder size 2 zero two slots, then copy two values.
        val numZeroCoefficients = ecBytes - remainderCoefficients.size
        for (i in 0 until numZeroCoefficients) {
            toEncode[dataBytes + i] = 0
        }
        System.arraycopy(
            remainderCoefficients,
            0,
            toEncode,
            dataBytes + numZeroCoefficients,
            remainderCoefficients.size
        )
    }

    fun encodeEventMessage(message: EventMessage): ByteArray {
        (first as ByteArrayOutputStream).reset()
        try {
            val output = second as DataOutputStream
            // Layout: a, a zero byte, b or an empty string, a zero byte, c and d as 8-byte
            // big-endian longs, then the raw bytes of e. writeBytes keeps only the low byte of
            // each char.
            output.writeBytes(message.a)
            output.writeByte(0)
            val value = message.b
            val valueText = value ?: ""
            val valueOutput = second as DataOutputStream
            valueOutput.writeBytes(valueText)
            valueOutput.writeByte(0)
            (second as DataOutputStream).writeLong(message.c)
            (second as DataOutputStream).writeLong(message.d)
            (second as DataOutputStream).write(message.e)
            (second as DataOutputStream).flush()
            return (first as ByteArrayOutputStream).toByteArray()
        } catch (e: IOException) {
            // The in-memory stream is not expected to throw, so any IOException is rethrown
            // unchecked.
            throw RuntimeException(e)
        }
    }

    fun getTinkOutput(): com.google.crypto.tink.shaded.protobuf.o_2 {
        return first as com.google.crypto.tink.shaded.protobuf.o_2
    }

    override fun removeLast(): Bitmap? {
        return (second as g0_2).Q() as Bitmap?
    }

    fun getProtoOutput(): com.google.protobuf.v_2 {
        return first as com.google.protobuf.v_2
    }

    fun interceptEvent(origin: String?, name: String?, params: Bundle?, timestamp: Long) {
        // Forwards the event to the interceptor in first. A RemoteException is logged as a warning
        // only when the service's a is non-null; otherwise it is dropped. Either way the call
        // returns normally.
        try {
            (first as zzda).zza(origin, name, params, timestamp)
            return
        } catch (e: RemoteException) {
            val service = (second as AppMeasurementDynamiteService).a
            if (service != null) {
                val eventLog = service.log
                AnalyticsService.checkInitialized(eventLog)
                eventLog.warning.log("Event interceptor threw exception", e)
            }
            return
        }
    }

    override fun then(task: Task<Any?>): Any? {
        val client = first as RpcClient
        val request = second as Bundle
        var result: Any? = task
        // Failed tasks, and responses without the google.messenger key, are returned as the task
        // itself. Otherwise the original request in second is sent again and its result unwrapped.
        if (task.isSuccessful) {
            val response = task.result as Bundle?
            if (response != null && response.containsKey("google.messenger")) {
                result = client.sendRequest(request).onSuccessTask(DirectExecutor.INSTANCE, ResponseUnwrapper.INSTANCE)
            }
        }
        return result
    }

    fun onFailure(e: Throwable?) {
        (second as TriggerRegistrar).checkThread()
        val registrar = second as TriggerRegistrar
        registrar.registrationInProgress = false
        registrar.registerNextTrigger()
        (second as TriggerRegistrar).zzj().error.log("registerTriggerAsync failed with throwable", e)
    }

    fun onProvisionError(e: Exception?, fromDrm: Boolean) {
        // The session set is copied and emptied before any session is notified, so sessions that
        // touch the set during k cannot disturb this iteration.
        second = null
        val sessions = FrozenList.copyOf(first as Set<*>)
        (first as MutableSet<*>).clear()
        val iterator = sessions.listIterator(0)
        while (iterator.hasNext()) {
            val session = iterator.next() as com.google.android.exoplayer2.drm.a_2
            session.k(if (fromDrm) 1 else 3, e)
        }
    }

    fun getClientAvailability(context: Context, api: com.google.android.gms.common.api.g_2): Int {
        Utils.checkNotNull(context)
        Utils.checkNotNull(api)
        var i = 0
        // APIs that do not need Play services report 0 at once, and that result is never cached.
        if (!api.requiresGooglePlayServices()) {
            return 0
        }
        val minApkVersion: Int = api.getMinApkVersion()
        var availability: Int = (first as SparseIntArray).get(minApkVersion, -1)
        // On a cache miss, any cached higher version whose result was 0 also means 0.
        // SparseIntArray keeps keys in ascending order. Example: with cache {10: 0} and minimum 8,
        // key 10 gives 0, and 8 is then cached as 0.
        if (availability == -1) {
            var index = 0
            while (true) {
                if (index >= (first as SparseIntArray).size()) {
                    i = -1
                    break
                }
                val keyAt: Int = (first as SparseIntArray).keyAt(index)
                if (keyAt > minApkVersion && (first as SparseIntArray).get(keyAt) == 0) {
                    break
                }
                index++
            }
            // Only when no such higher version exists is the checker asked. Either way the result
            // is cached for this version.
            availability = if (i == -1) {
                (second as AvailabilityChecker).isAvailable(minApkVersion, context)
            } else {
                i
            }
            (first as SparseIntArray).put(minApkVersion, availability)
            return availability
        }
        return availability
    }

    companion object {
        @JvmStatic
        fun formatSize(width: Int, height: Int, config: Bitmap.Config?): String {
            // Shared text form for sizes and bitmaps: width, height and config in that order.
            return StringHelper.builder("[", width, "x", height, "], ").append(config).toString()
        }
    }
}
