/*
 * ThemeProvider that yields no themes: provide returns an empty list and ignores both params and
 * shouldContinueProcessing.
 */
package com.fenriro.sdk.ve.domain

import com.fenriro.sdk.core.effects.ThemeParams
import com.fenriro.sdk.core.effects.ThemeProvider

class EmptyThemeProvider : ThemeProvider {

    override suspend fun provide(params: ThemeParams, shouldContinueProcessing: () -> Boolean): List<String> {
        return emptyList()
    }

}
