/*
 * Carries the AR name to preselect; null selects None.
 */
package mellevio

data class ArNameParams(
  val selectedArName: String?
) {
  override fun toString() = "Params(selectedArName=$selectedArName)"
}
