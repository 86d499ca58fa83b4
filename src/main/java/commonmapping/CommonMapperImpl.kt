package commonmapping

/**
 * The common response mapper.
 * Named only by the Koin definition in app/di/ServiceDefinitions2 (mapper); no file of the tree reads a member of it, so it holds only
 * what the definition hands its constructor.
 */
class CommonMapperImpl
