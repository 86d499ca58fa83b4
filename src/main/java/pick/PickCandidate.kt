package pick

import app.search.pick.VoteCandidate

/** The vote for a candidate that the pick view model sends (its VoteCandidate event). */
fun PickCandidate(candidateId: Int, candidateProfileId: Int) = VoteCandidate(candidateId, candidateProfileId)
