/*
 * A profile row in the pick list, with its vote date as text.
 */
package app.search.pick2

import io.ixteto.core.data.model.Profile

data class Item(override val id: String, val profile: Profile, val voteDate: String) : UiEventSource
