/*
 * Small standalone helpers: string concatenation through StringBuilder, compare-and-set retry
 * loops over AtomicReference, lookups from an int code to a label, arithmetic and hash
 * combinations, and functions that only throw. The functions keep no state and none of them calls
 * another, so there is no required call order. The only objects they share are the references,
 * builders, maps, sets and buffers the caller passes in, and several functions mutate those.
 */
package app.helpers

import android.net.Uri
import android.view.View
import callbacks.RouterCallback
import com.google.android.gms.internal.firebase_auth_api.zzxr
import com.google.android.recaptcha.internal.zzhh
import com.google.firebase.crashlytics.internal.metadata.a_2
import com.sendbird.android.internal.main.AppState
import com.sendbird.android.shadow.com.google.gson.JsonElement
import feed.ErrorRouter
import java.nio.ByteBuffer
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.internal.Intrinsics
import results.RouteResult

/**
 * A null Uri is appended as the text "null", so concatUri("id=", null) returns "id=null".
 */
fun concatUri(a: String, b: Uri?): String = StringBuilder(a).append(b).toString()

// Retries the swap while the reference still holds the expected value.
fun casThrowable(ref: AtomicReference<Throwable?>, t: Throwable?, e: Throwable?): Boolean {
    while (true) {
        if (ref.compareAndSet(t, e)) return true
        // The identity check matches how compareAndSet compares, so an equal but distinct
        // Throwable counts as a different value and ends the loop with false.
        if (ref.get() !== t) return false
    }
}

fun casAppState(ref: AtomicReference<AppState?>, expected: AppState?, swap: AppState?): Boolean {
    while (true) {
        if (ref.compareAndSet(expected, swap)) return true
        // Same loop as casThrowable: it returns false only after a value other than expected, by
        // identity, has been seen.
        if (ref.get() !== expected) return false
    }
}

fun casIfNull(ref: AtomicReference<Any?>, desired: a_2): Boolean {
    while (true) {
        // Succeeds only while the slot is empty. Once any value is present, even desired itself
        // stored by another thread, it returns false and leaves that value in place.
        if (ref.compareAndSet(null, desired)) return true
        if (ref.get() != null) return false
    }
}

fun noOp(): Unit = Unit

fun throwNullObject(value: Any?): Nothing = throw NullPointerException()

fun appendSimpleName(clazz: Class<*>, sb: StringBuilder, s: String?, rootDir: JsonElement?): String {
    return sb.append(clazz.simpleName).append(s).append(rootDir).toString()
}

fun multiplyAddLongs(a: Long, multiplier: Long, b: Long, subTotal: Long): Long {
    // Long overflow wraps silently. For example, a=3, multiplier=4, b=5 and subTotal=6 gives 12 +
    // 5 + 6 = 23.
    return a * multiplier + b + subTotal
}

fun inflaterStateName(state: Int): String {
    // Codes 1 to 10 map to fixed labels, so 8 gives "INFLATING". Any other code, such as 0 or 11,
    // gives the four-letter string "null" rather than a null reference.
    return when (state) {
        1 -> "HEADER"
        2 -> "HEADER_EXTRA_LEN"
        3 -> "HEADER_EXTRA"
        4 -> "HEADER_NAME"
        5 -> "HEADER_COMMENT"
        6 -> "HEADER_CRC"
        7 -> "INITIALIZE_INFLATER"
        8 -> "INFLATING"
        9 -> "INFLATER_NEEDS_INPUT"
        10 -> "TRAILER"
        else -> "null"
    }
}

fun wrapIntBytes(value: Int?, b: ByteBuffer): zzxr {
    // A null value throws NullPointerException at !!. putInt needs four free bytes and moves the
    // buffer position. array() hands over the whole backing array, not only the bytes just
    // written, and fails for read-only or non-array buffers.
    return zzxr.zza(b.putInt(value!!).array())
}

// A non-null view can never be of the expected type here.
fun checkViewNull(layout: View?) {
    if (layout != null) throw ClassCastException()
}

fun invokeContinuation(
    resultCode: Int,
    callback: RouterCallback,
    result: RouteResult
) {
    // A new ErrorRouter is built on each call and dropped after its single invokeSuspend call, so
    // nothing carries over between calls.
    ErrorRouter(resultCode, callback).invokeSuspend(result)
}

fun hashDouble(a: Double): Int = a.hashCode()

fun hashLong(a: Long): Int {
    // Folds the high and low 32 bits together with xor, so hashLong(1L shl 32) and hashLong(1L)
    // both return 1.
    return a.hashCode()
}

@Suppress("NOTHING_TO_INLINE")
inline fun hashUriScaled(uri: Uri, seed: Int, by: Int): Int {
    val current = uri.hashCode()
    // Int overflow wraps. For example, a Uri hash of 10 with seed 2 and by 31 gives 12 * 31 = 372.
    return (current + seed) * by
}

inline fun sumEncodedInt(a: Int, b: Int, c: Int): Int =
    zzhh.zzy(a) + b + c

fun appendListString(sb: StringBuilder, a: List<*>?, b: String?): String = sb.append(a).append(b).toString()

fun appendFloatString(sb: StringBuilder, a: Float, b: String?): String = sb.append(a).append(b).toString()

fun appendLongString(sb: StringBuilder, a: Long, b: String?): String = sb.append(a).append(b).toString()

fun addAllStrings(set: HashSet<String?>, a: String?, b: String?, c: String?, d: String?) {
    with(set) { add(a); add(b); add(c); add(d) }
}

fun concatWithInt(a: String, b: Int, c: String?, d: String?, e: String?): StringBuilder = StringBuilder(a).append(b).append(c).append(d).append(e)

fun throwNullWithArgs(value: Any?, first: Int, second: Int, third: Int): Nothing = throw NullPointerException()

fun putAndNewList(
    key: Int,
    outputByType: HashMap<Int, ArrayList<Any?>>,
    current: ArrayList<Any?>,
    newCapacity: Int,
    newItem: String?
): ArrayList<Any?> {
    // Replaces any list already stored under key, so the caller must continue appending to the
    // returned list. A negative newCapacity throws IllegalArgumentException.
    outputByType[key] = current
    return ArrayList<Any?>(newCapacity).also { it.add(newItem) }
}

fun appendAll(sb: StringBuilder, a: String?, b: String?, c: String?, d: String?) {
    with(sb) { append(a) ; append(b) ; append(c) ; append(d) }
}

fun newLinkedMap(upstream: Set<*>?, nullValue: String): LinkedHashMap<Any?, Any?> {
    // Throws with nullValue as the reported expression name when upstream is null. Otherwise the
    // map returned is empty whatever upstream contains.
    Intrinsics.checkNotNullExpressionValue(upstream, nullValue)
    return LinkedHashMap()
}

fun checkNull(value: Any?) {
    if (value != null) throw ClassCastException()
}

fun throwClassCast(value: Any?): Nothing = throw ClassCastException()

fun throwNullFor(first: Int, second: Int, clazz: Class<*>?): Nothing = throw NullPointerException()

fun tokenName(token: Int): String {
    // Same pattern as inflaterStateName: 6 gives "STRING", and anything outside 1 to 10 gives the
    // string "null".
    return when (token) {
        1 -> "BEGIN_ARRAY"
        2 -> "END_ARRAY"
        3 -> "BEGIN_OBJECT"
        4 -> "END_OBJECT"
        5 -> "NAME"
        6 -> "STRING"
        7 -> "NUMBER"
        8 -> "BOOLEAN"
        9 -> "NULL"
        10 -> "END_DOCUMENT"
        else -> "null"
    }
}
