package search.pick

/** What the candidate rows call on a tap: the first pick tab (SearchPick1stFragment). */
typealias PickCallback = io.ixteto.ui.v2.search.tab.pick.tab.tab1st.SearchPick1stFragment

/** The blocked candidate card: the card holder, which binds blocked rows. */
typealias BlockedCandidateViewHolder = CandidateViewHolder
