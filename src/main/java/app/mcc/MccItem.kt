package app.mcc

import app.list.ListItem
import country.mcc.CountryMcc

data class MccItem(
  override  val id: String,
  val mcc: CountryMcc,
): ListItem
