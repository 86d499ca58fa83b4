/*
 * Row model that pairs a profile with its personal-profile flag for ProfileCardAdapter.
 */
package profile.follow

import io.ixteto.core.data.model.Profile

data class Item(
	override val id: String,
	val profile: Profile,
	val isPersonalProfile: Boolean,
) : ProfileListItem
