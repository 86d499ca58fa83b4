package session

/**
 * The app's session store.
 * Named only by the Koin definition in app/di/ServiceDefinitions (kind 0); no file of the tree reads a member of it, so it holds only
 * what the definition hands its constructor.
 */
class SessionStore
