/*
 * Wraps the list of profile URLs to save; toString labels it Params.
 */
package app.profile.follow

data class UpdateProfileUrlsRequest(val urls: List<String>) {
    override fun toString(): String = "Params(urls=$urls)"
}
