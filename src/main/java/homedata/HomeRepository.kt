package homedata

/**
 * The home tab's repository.
 * Named only by the Koin definition in app/di/ViewModelDefinition (kind 10); no file of the tree reads a member of it, so it holds only
 * what the definition hands its constructor.
 */
interface HomeRepository
