package profile

/** The profile-id parameter of the profile request (the other profile's loader). */
typealias ProfileIdParams = app.profile.follow.ProfileIdParamsB
