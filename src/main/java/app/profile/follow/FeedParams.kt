/*
 * Holds a feed id and type; toString prints them under "Params".
 */
package app.profile.follow

data class FeedParams(val feedId: Int, val type: String) {
    override fun toString(): String = "Params(feedId=$feedId, type=$type)"
}
