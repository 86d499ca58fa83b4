package app.valbetor

/** The candidate's result on a pick day (its feed, whether it won, its rank), as the pick history row holds it. */
typealias PickStatus = valbetor.VoteCandidate
