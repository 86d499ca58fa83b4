/*
 * A Parcelable sealed set of screen values: fixed screens are singletons, SearchResult carries its
 * keyword, and Unknown is a separate case.
 */
package io.ixteto.core.data.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

sealed class AnalyticSoundScreen : Parcelable {
    @Parcelize data object Recommend : AnalyticSoundScreen()
    @Parcelize data object Category : AnalyticSoundScreen()
    @Parcelize data object SearchHistory : AnalyticSoundScreen()
    @Parcelize data class SearchResult(val searchKeyword: String) : AnalyticSoundScreen()
    @Parcelize data object Unknown : AnalyticSoundScreen()
}
