package app.apply

/** What the apply-official screen sends to its view model (ApplyAction submits the form). */
interface LinkAction

typealias ApplyOfficialIntent = LinkAction
