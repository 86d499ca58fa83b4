package app.profile2

import io.ixteto.core.data.model.Profile

/** The intents of the follow screen's view model: reload the profile, or take the stored one. */
interface ProfileAction
