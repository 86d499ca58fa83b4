package search.pick

import io.ixteto.core.data.model.Candidate

/** A row of the celpick tab's lists: a banner slider row or a candidate row. */
interface PickItem

/** A row of the candidate list (CandidateAdapter): a candidate or its shimmer; [id] keys it. */
interface ListItem : PickItem {
    val id: String
}

/** A candidate row, in one of its states (default, voting, voted, blocked). */
interface CandidateItem : ListItem {
    val candidate: Candidate
}

/** The banner slider's row (BannerItem). */
interface BackPressTarget : PickItem

// The names the shared list differ (app.diff.ItemDiffCallback) gives these row types.
typealias PickContent = BackPressTarget
typealias PickPlaceholder = ShimmerItem
