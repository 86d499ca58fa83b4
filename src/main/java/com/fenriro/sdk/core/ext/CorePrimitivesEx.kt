package com.fenriro.sdk.core.ext

/**
 * Values (bool -> int):
 * `null -> 0`
 * `false -> 0`
 * `true -> 1`
 *
 * @return Primitive int value of the nullable boolean instance.
 */
fun Boolean?.intValue(): Int = if (this == true) 1 else 0

/**
 * Checks the sealed class branch contract in "when" statement and complies with the exhaustive branch checks feature.
 *
 * ```
 * // full usage sample:
 * when (state) {
 *     State.Gone -> doSomeThing()
 *     State.Hide -> hideView()
 *     State.Show -> showView()
 *     State.ShowAnimated -> showAnimatedView()
 * }.exhaustive
 *
 * // alternative usage:
 * val x = when (state) {
 *     State.Gone -> xxx
 *     State.Hide -> yyy
 *     State.Show -> zzz
 *     State.ShowAnimated -> aaa
 * }.exhaustive
 *
 * // default branch:
 * val x = when (state) {
 *     is State.Gone -> xxx
 *     is State.Hide -> yyy
 *     else -> zzz
 * }.exhaustive
 * ```
 */
val <T> T.exhaustive: T
    get() = this
