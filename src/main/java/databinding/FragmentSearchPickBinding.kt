package databinding

/** The celeb pick screen's binding (fragment_search_pick: the tabs over the pager). */
typealias FragmentSearchPickBinding = app.binding.TodayCelebTabBinding
