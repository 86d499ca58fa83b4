/*
 * Search event delivering a list of CountryMcc entries.
 */
package search.event

import country.mcc.CountryMcc

data class OnReceiveMccs(val mccs: List<CountryMcc>):SearchEvent
