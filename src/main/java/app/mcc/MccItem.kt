/*
 * List item pairing a string id with a CountryMcc entry.
 */
package app.mcc

import recycler.ListItem
import country.mcc.CountryMcc

data class MccItem(
  override  val id: String,
  val mcc: CountryMcc,
): ListItem
