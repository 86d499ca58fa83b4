/*
 * Names a profile by its id, together with a type string, as a ReportItem.
 */
package report

data class ReportProfile(
    val profileId: Int,
    val type: String
) : ReportItem
