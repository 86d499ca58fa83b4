package app.profile.link

/** The intents of the link screen: save the link at the selected position, or delete it. */
interface LinkAction

/** What the link screen's view model tells the screen: the link list after a save or a delete. */
interface LinksAction
