package com.fenriro.sdk.ve.di

import android.content.Context
import kotlin.Pair
import org.koin.android.ext.koin.androidContext

/**
 * Registers [TrimMemoryCallback] on the application context. Both are kept together so the callback
 * can be unregistered later, see [UnregisterMemoryCallbackDefinition].
 */
internal val MemoryCallbackEventParamDefinition: org.koin.core.scope.Scope.(org.koin.core.parameter.ParametersHolder) -> Pair<Context, TrimMemoryCallback> = {
    val callback = TrimMemoryCallback()
    val context = this.androidContext()
    context.registerComponentCallbacks(callback)
    Pair(context, callback)
}
