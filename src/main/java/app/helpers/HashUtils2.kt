/*
 * String-building, integer arithmetic and null-check helpers, each one expression or a few calls,
 * with no shared state. Most concatenate their arguments through StringBuilder, where a null
 * argument is written as the text "null". Others add three ints to the result of a call on an
 * outside type, combine four ints in a fixed order, or run Kotlin Intrinsics null checks that
 * report a caller-supplied name before returning their result.
 */
package app.helpers

import androidx.datastore.preferences.protobuf.s_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.w1_2
import com.google.crypto.tink.shaded.protobuf.o_2
import com.google.protobuf.v_2
import com.sendbird.android.shadow.com.google.gson.JsonElement
import definitions.SingleFactory
import extras.ModelExtras
import flags.BooleanSource
import java.util.Arrays
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.e0_2
import modules.ModuleBuilder
import naming.QualifierFactory
import qualifiers.StringQualifierType

/**
 * Kotlin's nullable plus writes null as text, so joinStrings(null, "x") returns "nullx".
 */
fun joinStrings(a: String?, b: String?): String = a + b

fun buildString(sb: StringBuilder, a: String?, b: String?): String = sb.append(a).append(b).toString()

fun concatWithChar(a: String, b: String?, c: Char): String = StringBuilder(a).append(b).append(c).toString()

fun appendStringChar(sb: StringBuilder, a: String?, b: Char): String = sb.append(a).append(b).toString()

fun appendBoolString(sb: StringBuilder, a: Boolean, b: String?): String = sb.append(a).append(b).toString()

/**
 * A null c becomes "null", so concatMixed("a", 1, null, 2) returns "a1null2".
 */
fun concatMixed(a: String, b: Int, c: String?, d: Int): String = StringBuilder(a).append(b).append(c).append(d).toString()

fun concatLong(a: String, b: Long): String = StringBuilder(a).append(b).toString()

fun newBuilderConcat(a: String?, b: String?): StringBuilder = StringBuilder().append(a).append(b)

fun newBuilder(a: String?): StringBuilder = StringBuilder().append(a)

fun concatMixedFive(a: String, b: Int, c: String?, d: Int, e: String?): StringBuilder = StringBuilder(a).append(b).append(c).append(d).append(e)

fun concatThree(a: String, b: String?, c: String?): StringBuilder = StringBuilder(a).append(b).append(c)

fun concatStrings(a: String, b: String?): String = StringBuilder(a).append(b).toString()

fun sumProtoVarintSizes(a: Int, b: Int, c: Int, d: Int): Int =
    v_2.I(a) + b + c + d

fun describePart(part: Int): String {
    // Only 1 and 2 have labels; every other value returns the string "null".
    return when (part) {
        1 -> "HEADER"
        2 -> "BODY"
        else -> "null"
    }
}

/**
 * Integer division truncates first, so 7, 2, 3, 1 gives 3 * 3 + 1 = 10. multiplyDivideAdd with the
 * same arguments gives 21 / 2 + 1 = 11. A zero divisor throws ArithmeticException.
 */
fun divideMultiplyAdd(a: Int, b: Int, c: Int, d: Int): Int = a / b * c + d

fun multiplyDivideAdd(a: Int, b: Int, c: Int, d: Int): Int {
    return a * b / c + d
}

fun appendFour(sb: StringBuilder, a: String?, b: String?, c: String?, d: String?): String =
    sb.append(a).append(b).append(c).append(d).toString()

fun appendRenderedType(fqNameRenderer: e0_2, clazz: Class<*>, sb: StringBuilder): String =
    sb.append(fqNameRenderer.b(clazz)).toString()

fun sumDatastoreVarintSizes(a: Int, b: Int, c: Int, d: Int): Int =
    s_2.I(a) + b + c + d

fun sumShadedVarintSizes(a: Int, b: Int, c: Int, d: Int): Int =
    o_2.z(a) + b + c + d

fun hashFloat(f: Float, a: Int, b: Int): Int {
    // toBits maps every NaN to one pattern but keeps 0.0f and -0.0f distinct, so those two zeros
    // hash differently.
    return (f.toBits() + a) * b
}

fun getBooleanValue(source: BooleanSource, key: Int, s: String): Boolean {
    val value = source.getBoolean(key)
    // If the source yields null, the check throws and names s as the failing expression.
    Intrinsics.checkNotNullExpressionValue(value, s)
    return value
}

fun createViewModel(
    factory: w1_2,
    modelClass: Class<*>,
    extras: ModelExtras
): ViewModel = factory.c(modelClass)

fun buildRequest(
    create: ModuleBuilder?,
    url: String?,
    apply: SingleFactory?,
    scheme: String?,
    path: String
): StringQualifierType {
    // The second and fourth arguments are the parameter names reported when a check fails.
    Intrinsics.checkNotNullParameter(create, url)
    Intrinsics.checkNotNullParameter(apply, scheme)
    // The qualifier is built from path alone; the two checked objects are not passed on.
    return QualifierFactory.qualifierOf(path)
}

/**
 * Overflow wraps. For example, "a" hashes to 97, so hashString("a", 1, 31) gives 98 * 31 = 3038.
 */
fun hashString(s: String, a: Int, b: Int): Int = (s.hashCode() + a) * b

/**
 * capacity only sizes the initial buffer, which grows as needed. A negative capacity throws
 * NegativeArraySizeException.
 */
fun concatWithCapacity(capacity: Int, a: String?, b: Int): String = StringBuilder(capacity).append(a).append(b).toString()

fun concatJson(a: String, element: JsonElement?): String = StringBuilder(a).append(element).toString()

fun appendLongChar(sb: StringBuilder, a: Long, b: Char): String = sb.append(a).append(b).toString()

fun appendBoolChar(sb: StringBuilder, a: Boolean, b: Char): String = sb.append(a).append(b).toString()

// Formats with the first [count] entries of [args]; [s] is the expression name reported if the result is null.
fun formatArgs(args: Array<Any?>, count: Int, format: String, s: String): String {
    // If count exceeds args.size, the copy is padded with nulls that format as "null". A negative
    // count throws. Formatting uses the default locale.
    val result = String.format(format, *Arrays.copyOf(args, count))
    Intrinsics.checkNotNullExpressionValue(result, s)
    return result
}
