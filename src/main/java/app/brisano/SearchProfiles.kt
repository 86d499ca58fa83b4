package app.brisano

/**
 * SearchProfiles
 *
 * A search action carrying the keyword that the user has entered.
 *
 * @property keyword The search keyword. It can be null if no keyword was provided.
 */
data class SearchProfiles(val keyword: String?) : SearchAction
