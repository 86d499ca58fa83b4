package insert

/**
 * What the inserter repository inserts through.
 * Named only by the Koin definition in app/di/ServiceDefinitions (kind 28); no file of the tree reads a member of it, so it holds only
 * what the definition hands its constructor.
 */
interface Inserter
