/*
 * Reads the countries with the fragment's context and sends them as OnReceiveMccs, which the view
 * model stores as the unfiltered list.
 */
package ui.mccsearch

import country.CountryCodes

import search.event.OnReceiveMccs

import kotlinx.coroutines.CoroutineScope

internal class LoadMccList(private val fragment: ChooseMccFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        fragment.apply {
            val mccs = CountryCodes.getCountries(this.requireContext())
            viewModel.sendEvent(OnReceiveMccs(mccs))
        }
    }
}
