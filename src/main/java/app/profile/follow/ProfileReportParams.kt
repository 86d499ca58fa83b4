/*
 * Input for reporting a profile, holding its id and report type.
 */
package app.profile.follow

data class ProfileReportParams(
    val profileId: Int,
    val type: String
) {
    /**
     * Prints under the label Params, not the class name.
     */
    override fun toString() = "Params(profileId=$profileId, type=$type)"
}
