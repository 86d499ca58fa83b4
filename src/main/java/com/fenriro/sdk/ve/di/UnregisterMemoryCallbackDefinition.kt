/*
 * Undoes MemoryCallbackEventParamDefinition by unregistering its callback from the paired context.
 */
package com.fenriro.sdk.ve.di

import android.content.Context
import kotlin.Pair

val UnregisterMemoryCallbackDefinition: (event: Pair<Context, TrimMemoryCallback>?) -> Unit = { event ->
    event?.run {
        first.unregisterComponentCallbacks(second)
    }
}
