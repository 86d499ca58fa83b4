/*
 * Holds the country list and the search text as two state flows and combines them into the
 * filtered list the sheet shows. Events from the fragment update that state or, for a picked row,
 * are turned into an OnMccItemClicked effect that both hands on the result and closes the sheet.
 */
package ui.mccsearch

import app.viewmodel.BaseViewModel

import event.Event
import search.event.OnMccItemClicked
import search.event.OnReceiveMccs
import search.event.OnReturnResult
import search.event.OnSearch

import java.util.regex.Pattern

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.shareIn
import androidx.lifecycle.viewModelScope

import aa.tryOrNull

class ChooseMccViewModel : BaseViewModel<Event>(0) {

    /** The one-time events, shared: the sheet hands the pick on and closes on the same event. */
    override val uiEvents: kotlinx.coroutines.flow.Flow<Any?> by lazy {
        super.uiEvents.shareIn(viewModelScope, kotlinx.coroutines.flow.SharingStarted.Eagerly)
    }
    /**
     * Alias for the shared uiEvents, used by CollectResults.
     */
    val effects get() = uiEvents

    /** Shown while the country list loads. */
    val loadingState = MutableStateFlow(false)

    /**
     * Null until the first OnSearch event; null or blank shows the whole list.
     */
    val searchTextState = MutableStateFlow<String?>(null)

    val mccListState = MutableStateFlow<List<Country>>(emptyList())
    /**
     * Recomputed whenever either the list or the query changes.
     */
    val mccStateFlow = (mccListState.combine(searchTextState) { mccList, query ->
        if (query.isNullOrBlank()) {
            return@combine mccList
        }
        mccList.filter {
            //to find ICCs from user input numbers
            val iccOfQuery = query.removePrefix(JSON_FIELD_PLUS).toLongOrNull()
            if (iccOfQuery != null) {
                // Compares the parsed number's text, so leading zeros are dropped: "044" matches
                // codes starting with "44".
                it.icc.startsWith(iccOfQuery.toString())
            } else {
                //to find ICCs from query
                val hasIcc = query.startsWith(JSON_FIELD_PLUS)
                // A prefixed query that is not a number matches nothing.
                if (hasIcc) return@filter false
                // The query is uppercased and normalized before splitting, so the tokens can be
                // compared with the stored searchable name.
                val queries =
                    Pattern.compile(Constants.WHITE_SPACE).split(query.uppercase().normalizeDiacritic())
                val iso = it.iso.uppercase()
                val searchableUniCodeEnglishName = it.searchableUniCodeEnglishName
                // Every token must be a prefix of the whole name or of the ISO code, not of a
                // later word; an empty token list keeps the item.
                return@filter queries.all { subQuery ->
                    searchableUniCodeEnglishName.startsWith(
                        subQuery
                    ) || iso.startsWith(subQuery)
                }
            }
        }
    })

    override suspend fun handleEvent(event: Event) {
        when (event) {
            is OnReceiveMccs -> mccListState.value = event.mccs
            is OnSearch -> searchTextState.value = event.keyword
            is OnReturnResult -> {
                // If reading json throws or gives null, nothing is emitted and the sheet stays
                // open.
                val json = tryOrNull { event.json }
                if (json != null) emit(OnMccItemClicked(json))
            }
        }
    }
}
