package app.editprofile.name

/**
 * Update name intent
 **/
data class UpdateName(val name: String)
