/*
 * Carries the candidate whose feed opens once it has been unblocked.
 */
package app.search.pick

import io.ixteto.core.data.model.Candidate

data class OpenFeedAfterUnblocking(val candidate: Candidate) : OpenFeedAction
