package app.editprofile.name

/**
 * Name updated event
 **/
data class OnUpdatedName(val name: String)
