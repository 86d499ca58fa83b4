package app.search

import app.main.flow.MainFlowNavigator
import io.ixteto.ui.v2.search.tab.pick.SearchPickFragment
import org.koin.androidx.viewmodel.ext.android.getViewModel

/** The main screen's navigator (its activity's MainFlowNavigator), as the celeb pick tab reads it. */
val SearchPickFragment.navigator: MainFlowNavigator get() = requireActivity().getViewModel()
