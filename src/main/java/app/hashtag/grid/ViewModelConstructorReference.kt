/*
 * Gives a function-reference object whose invoke creates a new HashTagVideoGridUpdater. The shared
 * constructorRef describes it as that class's no-argument constructor, so it can stand where a
 * zero-argument factory is taken.
 */
package app.hashtag.grid

import kotlin.jvm.internal.FunctionReferenceImpl
import ui.videogrid.adapter.HashTagVideoGridUpdater

internal class ViewModelConstructorReference(
    i: Int,
    c: Class<*>,
    s: String,
    s1: String,
    i1: Int
) : FunctionReferenceImpl(
    i,
    c,
    s,
    s1,
    i1
), Function0<Any?> {
    override fun invoke(): Any {
        return HashTagVideoGridUpdater()
    }
    companion object {
        val constructorRef: ViewModelConstructorReference = ViewModelConstructorReference(
            0,
            HashTagVideoGridUpdater::class.java,
            "<init>",
            "<init>()V",
            0
        )
    }
}
