package extensions

/*
 * The app's own null-default helpers, which the decompiled files import under several invented
 * names (numbers.orZero, util.orZero, gc.orZero, gc.prevent, gc.NotNull, util.toIntOrZero,
 * booleans.orFalse, sb.orFalse, ...): written once here, the callers' imports point at it.
 */

fun Int?.orZero(): Int = this ?: 0

fun Boolean?.orFalse(): Boolean = this ?: false

/** A missing flag counts as false. */
fun Boolean?.asBoolean(): Boolean = this ?: false

/** [orZero] in the call form some files use. */
@JvmName("orZeroOf")
fun orZero(value: Int?): Int = value ?: 0
