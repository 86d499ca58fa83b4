package io.ixteto.ui.v2.search.tab.pick.tab.tab1st

/** The first pick tab's view model under the name its jobs give it. */
typealias SearchPick1stViewModel = app.search.pick.SearchCandidatesViewModel
