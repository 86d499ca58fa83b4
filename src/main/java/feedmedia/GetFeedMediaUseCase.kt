package feedmedia

/**
 * The feed media use case.
 * Named only by the Koin definition in app/di2/FactoryDefinition (kind 28); no file of the tree reads a member of it, so it holds only
 * what the definition hands its constructor.
 */
class GetFeedMediaUseCase(private val source: Any)
