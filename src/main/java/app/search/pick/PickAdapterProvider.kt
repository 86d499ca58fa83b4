/*
 * Builds one of the first pick tab's adapters, its spacing decoration or its list view for each
 * index, and index 1 joins the other adapters into one ConcatAdapter that shows them in the order
 * passed.
 */
package app.search.pick

import search.pick.BannerSliderAdapter
import search.pick.CandidateAdapter
import search.pick.CandidateAdapter2
import search.pick.GuideAdapter
import androidx.recyclerview.widget.ConcatAdapter
import app.binding.RecyclerPanelBindingBase
import io.ixteto.ui.v2.search.tab.pick.tab.tab1st.SearchPick1stFragment

// Supplies the fragment's lazily created adapters, decoration and list view, selected by index.
class PickAdapterProvider(private val fragment: SearchPick1stFragment, private val index: Int) : () -> Any {
    override fun invoke(): Any = when (index) {
        0 -> BannerSliderAdapter(fragment)
        1 -> {
            // Reading each lazy's value creates that adapter if needed: banner slider first, then
            // guide, both candidate adapters, pick guide, search pick and preparing.
            ConcatAdapter(
                fragment.concatConfig.value,
                fragment.bannerSliderAdapter.value,
                fragment.guideAdapter.value,
                fragment.candidateAdapter2.value,
                fragment.candidateAdapter.value,
                fragment.pickGuideAdapter.value,
                fragment.searchPickAdapter.value,
                fragment.preparingAdapter.value
            )
        }
        2 -> GuideAdapter(fragment)
        3 -> CandidateAdapter2(fragment)
        4 -> CandidateAdapter(fragment)
        // The decoration gets candidateAdapter's position in the concat adapter, 3 with the order
        // above, or -1 if it is absent.
        5 -> SearchResultSpacingDecoration(
            fragment.requireContext(),
            fragment.itemSpacing.value,
            fragment.concatAdapter.value.adapters.indexOf(fragment.candidateAdapter.value)
        )
        else -> (fragment.binding!! as RecyclerPanelBindingBase).recyclerView
    }
}
