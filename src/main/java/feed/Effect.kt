package feed

/** The one-off effects the app view model sends to the main screen (popups and sheets to show). */
interface Effect

/** The intents that continue the app's start flow after a step on another screen. */
interface FlowEffect

/** The intents about a feed that the app view model handles for every feed list. */
interface FeedEvent
