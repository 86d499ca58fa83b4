package app.home2

/** The following tab's creators carousel intents (GetCreators: load the recommended creators). */
interface CreatorsAction
