package insertion

import insert.Inserter

/**
 * The inserter repository.
 * Named only by the Koin definition in app/di/ServiceDefinitions (kind 28); no file of the tree reads a member of it, so it holds only
 * what the definition hands its constructor.
 */
class InserterRepositoryImpl(private val inserter: Inserter)
