package util

import java.util.Objects

/**
 * The app's small static helpers that R8 outlined from many call sites: string concatenations
 * (a string template or a data class's toString became `StringBuilder(...).append(v).append(s)`),
 * one-pair parameter maps, `String.format(format, *args)`, and the null checks left where R8 found
 * a receiver that is never set. The files name this class under several invented names
 * (format.FormatUtils, x.FormatUtils, x.m0_2, aa.HashUtils2, util.HashUtils2, fv.FormatUtils,
 * text.TextHelper, textutil.HashExtensions...);
 * their imports point here.
 */
object FormatUtils {

    /** `a + b`, the concatenation of a string template. */
    @JvmStatic
    fun concat(a: String?, b: Any?): String = StringBuilder().append(a).append(b).toString()

    @JvmStatic
    fun concatLong(a: String?, b: Long): String = concat(a, b)

    /** `a + b + c`. */
    @JvmStatic
    fun concat(a: String?, b: String?, c: String?): String = StringBuilder().append(a).append(b).append(c).toString()

    /** A time and a label joined by [separator], such as "0:15/0:30". */
    @JvmStatic
    fun formatTime(time: Any?, separator: String?, label: String?): String = StringBuilder().append(time).append(separator).append(label).toString()

    /** The end of a toString: appends the last value and the closing text to the builder. */
    @JvmStatic
    fun appendAndBuild(sb: StringBuilder, value: Any?, suffix: Any?): String = sb.append(value).append(suffix).toString()

    @JvmStatic
    fun concat(sb: StringBuilder, value: Any?, suffix: Any?): String = appendAndBuild(sb, value, suffix)

    @JvmStatic
    fun append(sb: StringBuilder, value: Any?, suffix: Any?): String = appendAndBuild(sb, value, suffix)

    @JvmStatic
    fun appendInt(sb: StringBuilder, value: Any?, suffix: Any?): String = appendAndBuild(sb, value, suffix)

    @JvmStatic
    fun appendWithSuffix(sb: StringBuilder, value: Any?, suffix: Any?): String = appendAndBuild(sb, value, suffix)

    @JvmStatic
    fun buildWithInt(sb: StringBuilder, value: Any?, suffix: Any?): String = appendAndBuild(sb, value, suffix)

    @JvmStatic
    fun appendBoolString(sb: StringBuilder, value: Any?, suffix: Any?): String = appendAndBuild(sb, value, suffix)

    @JvmStatic
    fun buildWithBoolean(sb: StringBuilder, value: Any?, suffix: Any?): String = appendAndBuild(sb, value, suffix)

    @JvmStatic
    fun appendToString(sb: StringBuilder, value: Any?, suffix: Any?): String = appendAndBuild(sb, value, suffix)

    @JvmStatic
    fun appendAndClose(sb: StringBuilder, value: Any?, suffix: Any?): String = appendAndBuild(sb, value, suffix)

    /** `path + suffix`, such as a file name and its extension. */
    @JvmStatic
    fun addSuffix(text: String?, suffix: String?): String = StringBuilder().append(text).append(suffix).toString()

    /** `mapOf(key to value)`: the one-pair parameter map of an analytics event. */
    @JvmStatic
    fun <V> singleParam(key: String, value: V): Map<String, V> = mapOf(key to value)

    @JvmStatic
    fun <V> paramOf(key: String, value: V): Map<String, V> = singleParam(key, value)

    @JvmStatic
    fun intParamMapOf(key: String, value: Int): Map<String, Int> = singleParam(key, value)

    /**
     * `String.format(format, *args)` as Kotlin compiles it: the first [count] arguments are copied
     * into a new array; [expression] is the source text that Kotlin's null check names.
     */
    @JvmStatic
    fun formatArgs(args: Array<Any?>, count: Int, format: String, expression: String): String =
        String.format(format, *args.copyOf(count))

    /**
     * The offset of the V plane of an I420 frame: it follows the U plane, which starts at [uOffset]
     * (the luma size with the row width rounded up to [alignment]) and holds a [chromaDivisor]th of it.
     */
    @JvmStatic
    fun planeOffset(width: Int, alignment: Int, chromaDivisor: Int, uOffset: Int): Int = uOffset + uOffset / chromaDivisor

    /**
     * The receiver check left where R8 found a call on a value that is never set: throws
     * NullPointerException for null, returns otherwise.
     */
    @JvmStatic
    fun notifyCallback(value: Any?) {
        Objects.requireNonNull(value)
    }

    @JvmStatic
    fun consume(value: Any?) = notifyCallback(value)

    @JvmStatic
    fun handle(value: Any?) = notifyCallback(value)

    @JvmStatic
    fun verify(value: Any?) = notifyCallback(value)
}
