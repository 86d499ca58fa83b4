package intents

/** The celpick screen's name for the shared intent initializers. */
typealias IntentInitializers = launcher.IntentSetup
