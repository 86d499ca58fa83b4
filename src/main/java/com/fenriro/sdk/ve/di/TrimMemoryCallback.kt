package com.fenriro.sdk.ve.di

import android.content.ComponentCallbacks2
import android.content.res.Configuration
import com.fenriro.sdk.core.CacheRegistry

/**
 * ComponentCallbacks2 implementation that evicts all registered caches once memory runs low
 */
class TrimMemoryCallback : ComponentCallbacks2 {

    override fun onConfigurationChanged(newConfig: Configuration) {}
    override fun onLowMemory() {}

    override fun onTrimMemory(level: Int) {
        // Levels at or above TRIM_MEMORY_RUNNING_LOW, including the higher background levels,
        // evict every cache. Lower levels keep the caches.
        if (level >= ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW) {
            CacheRegistry.evictAll()
        }
    }
}
