/*
 * Event that makes the view model check a profile's channel privacy.
 */
package app.search4

import io.ixteto.core.data.model.Profile

data class CheckProfile(val profile: Profile) : LoadMoreEvent
