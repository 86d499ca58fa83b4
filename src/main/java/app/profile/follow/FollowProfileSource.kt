package app.profile.follow

/**
 * The follow profile source.
 * Named only by the Koin definition in app/di2/KoinDefinitions (profileStore); no file of the tree reads a member of it, so it holds only
 * what the definition hands its constructor.
 */
class FollowProfileSource(private val source: Any)
