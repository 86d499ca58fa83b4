package search.event

import country.mcc.CountryMcc

/**
 * Raised when the user picks one country MCC entry.
 */
data class OnMccItemClicked(val mcc: CountryMcc) : SearchEvent
