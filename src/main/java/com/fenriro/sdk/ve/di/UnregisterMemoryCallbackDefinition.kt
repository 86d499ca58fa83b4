package com.fenriro.sdk.ve.di

import android.content.Context
import kw.k_2

/**
 * A null event is ignored. Otherwise the callback is unregistered from the same context it was
 * registered on.
 */
val UnregisterMemoryCallbackDefinition: (event: k_2<Context, TrimMemoryCallback>?) -> Unit = { event ->
    event?.run {
        a.unregisterComponentCallbacks(b)
    }
}
