package io.ixteto.ui.v2.feed.other_video_list.cydavik

import app.prefs2.AuthLocalRepo
import app.search.pick.SearchCandidatesViewModel
import kotlinx.coroutines.flow.Flow

/** The outcomes of the pick view model's votes (VoteDone, VoteError ...), which the feed list turns into messages. */
val SearchCandidatesViewModel.pickFlow: Flow<Any?>
    get() = effects

/** The pick view model's one-time events, which the feed list turns into messages as its votes' outcomes (EffectAdapter 15). */
val SearchCandidatesViewModel.intentFlow: Flow<Any?>
    get() = pickEvents

/** Sends the pick view model an event (the vote of a candidate). */
fun SearchCandidatesViewModel.handle(event: Any?) = sendEvent(event)

/** The signed-in user, as the vote list's analytics read it. */
class UserSession(private val authLocalRepo: AuthLocalRepo) {
    fun getUserId(): Int = authLocalRepo.cachingProfileId
}

fun CydaVikVideoListActivity.userSession() = UserSession(searchPick1stViewModel.authLocalRepo)
