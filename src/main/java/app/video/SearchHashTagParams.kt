/*
 * Carries one search keyword for a hashtag search.
 */
package app.video

data class SearchHashTagParams(
    val keyword: String
) {
    override fun toString(): String = "Params(keyword=$keyword)"
}
