/*
 * Stores the hashtag's object, id and name in the view model, then replaces the header flow's
 * value with a one-item list holding a header built from that hashtag.
 */
package app.hashtag.grid

import app.prefs2.AuthLocalRepoImpl
import io.ixteto.core.data.model.HashTag
import ui.videogrid.adapter.HashTagHeaderItem

internal suspend fun HashTagItemEmitter(hashTagViewModel: HashTagViewModel, hashTag: HashTag): Unit {
    hashTagViewModel.hashTag = hashTag
    hashTagViewModel.hashTagId = hashTag.id
    hashTagViewModel.hashTagName = hashTag.name
    // A hashtag without play gets empty strings for thumbnail and description and false as the
    // last argument; the cookie comes from the auth repo cast to AuthLocalRepoImpl.
    hashTagViewModel.feedsMutableFlow.emit(arrayListOf(
        HashTagHeaderItem(
            hashTag.id,
            hashTag.name,
            hashTag.feedCount,
            hashTag.play?.thumbnailUrl ?: "",
            hashTag.play?.description ?: "",
            (hashTagViewModel.authLocalRepo as AuthLocalRepoImpl).getCookie(),
            hashTag.play != null
        )
    ))
}
