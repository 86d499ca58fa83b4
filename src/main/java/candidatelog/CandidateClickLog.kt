package candidatelog

import app.tracking.TrackerGroup

/**
 * The analytics event of a celeb pick candidate's vote button (androidx.lifecycle.SwitchLambda 28): the
 * signed-in profile and the candidate's profile; [kind] 1 is the first tab's button.
 */
class CandidateClickLog(profileId: Int, candidateProfileId: Int, kind: Int) :
    TrackerGroup(arrayOf(0), "pick_candidate_click") {
    init {
        extras = mapOf("profile_id" to profileId, "candidate_profile_id" to candidateProfileId, "kind" to kind)
    }
}
