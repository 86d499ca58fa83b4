package follow

/**
 * The plain helper.
 * Named only by the Koin definition in app/di2/ModuleFactories2 (plainHelper); no file of the tree reads a member of it, so it holds only
 * what the definition hands its constructor.
 */
class PlainHelper
