package app.profile.follow2

/** The params of [RequestFollowProfileUseCase] as its callers build them: the profile and whether it is public. */
fun RequestFollowParams(profileId: Int, isPublic: Boolean) = ProfileParams(profileId, isPublic)
