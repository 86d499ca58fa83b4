package profilelog

import app.tracking.TrackerGroup

/**
 * The analytics event of a profile field saved from its edit screen (androidx.lifecycle.SwitchLambda
 * 16-19): the event is named by the field ("profile_introduce", "profile_link", "profile_name",
 * "profile_nickname"); [kind] tells the screens apart (12-15). The saved text goes with it where given.
 */
class ProfileEditLog : TrackerGroup {
    constructor(profileId: Int, field: String, @Suppress("UNUSED_PARAMETER") kind: Int) : super(arrayOf(0), field) {
        extras = mapOf("profile_id" to profileId)
    }

    constructor(field: String, profileId: Int, @Suppress("UNUSED_PARAMETER") kind: Int, value: String) : super(arrayOf(0), field) {
        extras = mapOf("profile_id" to profileId, field to value)
    }
}
