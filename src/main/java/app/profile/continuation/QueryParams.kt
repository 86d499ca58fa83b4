/*
 * Pairs the inbox query with the page number, counted from 1, that GetInboxDataUseCase reads.
 */
package app.profile.continuation

import com.google.firebase.database.Query

data class QueryParams(val query: Query, val pageNo: Int) {
    override fun toString(): String = "Params(query=$query, pageNo=$pageNo)"
}
