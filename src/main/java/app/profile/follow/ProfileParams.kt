/*
 * Holds a profile id, type and page number; the type defaults to "NONE_PRIVATE" and the page to 1.
 */
package app.profile.follow

data class ProfileParams(val profileId: Int, val profileType: String = "NONE_PRIVATE", val pageNo: Int = 1) {
    override fun toString(): String = "Params(profileId=$profileId, profileType=$profileType, pageNo=$pageNo)"
}
