package app.auth.login

/**
 * The logout step.
 * Named only by the Koin definition in app/di2/FactoryDefinitions; no file of the tree reads a member of it, so it holds only
 * what the definition hands its constructor.
 */
class LogoutViewModel(private val repository: Any)
