/*
 * Suspending contract mapping ThemeParams to a string list; may throw InterruptedException.
 */
package com.fenriro.sdk.core.effects

interface ThemeProvider {

    @Throws(InterruptedException::class)
    suspend fun provide(
        params: ThemeParams,
        shouldContinueProcessing: () -> Boolean
    ): List<String>
}
