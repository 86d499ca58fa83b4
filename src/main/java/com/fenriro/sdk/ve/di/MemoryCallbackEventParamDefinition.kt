package com.fenriro.sdk.ve.di

import android.content.Context
import kw.k_2
import ly.f0_2

/**
 * Registers [TrimMemoryCallback] on the application context. Both are kept together so the callback
 * can be unregistered later, see [UnregisterMemoryCallbackDefinition].
 */
internal val MemoryCallbackEventParamDefinition: e10.a_2.(b10.a_2) -> k_2<Context, TrimMemoryCallback> = {
    val callback = TrimMemoryCallback()
    val context = f0_2.b(this)
    context.registerComponentCallbacks(callback)
    k_2(context, callback)
}
