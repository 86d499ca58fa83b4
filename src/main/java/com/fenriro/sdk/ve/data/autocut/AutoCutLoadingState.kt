/*
 * Result of loading autocut themes: the list, or a possibly null message.
 */
package com.fenriro.sdk.ve.data.autocut

sealed class AutoCutLoadingState {
    data class Success(val themes: List<AutoCutTheme>) : AutoCutLoadingState()
    data class Error(val message: String?) : AutoCutLoadingState()
}
