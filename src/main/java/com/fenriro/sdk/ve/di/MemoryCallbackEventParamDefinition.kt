package com.fenriro.sdk.ve.di

import android.content.Context
import kotlin.Pair
import ly.f0_2

/**
 * Registers [TrimMemoryCallback] on the application context. Both are kept together so the callback
 * can be unregistered later, see [UnregisterMemoryCallbackDefinition].
 */
internal val MemoryCallbackEventParamDefinition: e10.a_2.(b10.a_2) -> Pair<Context, TrimMemoryCallback> = {
    val callback = TrimMemoryCallback()
    val context = f0_2.b(this)
    context.registerComponentCallbacks(callback)
    Pair(context, callback)
}
