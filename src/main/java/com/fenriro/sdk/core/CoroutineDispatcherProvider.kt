package com.fenriro.sdk.core

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

/**
 * Provides dispatchers that should be used to run coroutines.
 *
 * @see Dispatchers
 */
object CoroutineDispatcherProvider {
    /**
     * Implement this to supply other dispatchers, for example single threaded ones in tests.
     */
    interface DispatcherProvider {
        val main: CoroutineDispatcher

        val default: CoroutineDispatcher

        val io: CoroutineDispatcher

        val unconfined: CoroutineDispatcher
    }

    class DefaultProvider : DispatcherProvider {
        override val main: MainCoroutineDispatcher = Dispatchers.Main

        override val default: CoroutineDispatcher = Dispatchers.Default

        override val io: CoroutineDispatcher = Dispatchers.IO

        override val unconfined: CoroutineDispatcher = Dispatchers.Unconfined
    }

    /**
     * Volatile so a provider swapped by set is seen by getters on other threads without locking.
     */
    @Volatile
    private var provider: DispatcherProvider = DefaultProvider()

    /**
     * Main dispatcher of the current [DispatcherProvider]
     */
    val main: CoroutineDispatcher
        get() = provider.main

    /**
     * Default dispatcher of the current [DispatcherProvider]
     */
    val default: CoroutineDispatcher
        get() = provider.default

    /**
     * IO dispatcher of the current [DispatcherProvider]
     */
    val IO: CoroutineDispatcher
        get() = provider.io

    /**
     * Unconfined dispatcher of the current [DispatcherProvider]
     */
    val unconfined: CoroutineDispatcher
        get() = provider.unconfined

    /**
     * Set custom implementation of [DispatcherProvider]
     */
    fun set(provider: DispatcherProvider) {
        // Getters read the provider on each access, so a swap takes effect at once; dispatchers
        // already captured by callers keep the old one.
        this.provider = provider
    }
}
