/*
 * Carries the search keyword, and toString labels it Params.
 */
package sendbird.connect

data class SearchParams(val keyword: String) {
    override fun toString(): String = "Params(keyword=$keyword)"
}
