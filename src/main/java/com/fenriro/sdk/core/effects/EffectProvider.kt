/*
 * Generic factory; @Throws lists reflection exceptions so Java callers of provide must handle
 * them.
 */
package com.fenriro.sdk.core.effects

import java.lang.reflect.InvocationTargetException

interface EffectProvider<T> {

    @Throws(
        IllegalAccessException::class,
        InstantiationException::class,
        InvocationTargetException::class
    )
    fun provide(): T
}
