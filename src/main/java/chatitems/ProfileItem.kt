package chatitems

import app.chat.send.HeaderInfoData
import io.ixteto.core.data.model.Profile

/**
 * The conversation's header row (the partner's profile), as the message list builder names it:
 * [isNotFound] hides the partner when either side blocks the other.
 */
fun ProfileItem(profile: Profile, isNotFound: Boolean): HeaderInfoData =
    HeaderInfoData(profile = profile, isNotFound = isNotFound)
