/*
 * Pairs a night-mode flag with a ScreenName that may be null.
 */
package io.ixteto.core.data.model

data class StatusData(
    val isNightMode: Boolean,
    val screenName: ScreenName?
)
