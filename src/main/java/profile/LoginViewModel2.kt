package profile

/**
 * A login step's holder.
 * Named only by the Koin definition in app/di2/FactoryDefinition (kind 17); no file of the tree reads a member of it, so it holds only
 * what the definition hands its constructor.
 */
class LoginViewModel2(private val source: Any)
