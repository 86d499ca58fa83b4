package search.pick

/** The blocked candidate card: the card holder, which binds blocked rows. */
typealias BlockedCandidateViewHolder = CandidateViewHolder
