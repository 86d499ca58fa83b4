package app.tabs

import app.search.controller.SearchControllerBase
import app.search.controller.SearchPickController
import app.search.controller.SearchPopularCreatorController

/** A page of the search main screen. */
typealias SearchTabFragment = SearchControllerBase<*>

/** The search main screen's first page: today's celeb pick. */
typealias TodayTabFragment = SearchPickController

/** The search main screen's second page: the popular creators. */
typealias PopularCreatorsTabFragment = SearchPopularCreatorController
