/*
 * Selection event; picking the already selected profile id again clears the selection.
 */
package app.search4

import io.ixteto.core.data.model.Profile

data class OnSelectUser(val profile: Profile) : LoadMoreEvent
