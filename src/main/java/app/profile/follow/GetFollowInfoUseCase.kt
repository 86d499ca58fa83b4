package app.profile.follow

/**
 * The follow info use case.
 * Named only by the Koin definition in app/di/ViewModelFactories (FollowViewModel); no file of the tree reads a member of it, so it holds only
 * what the definition hands its constructor.
 */
class GetFollowInfoUseCase
