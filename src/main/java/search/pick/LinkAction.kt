package search.pick

/** What the first pick tab's guide row asks of the screen: its "detail" button opens the celeb pick guide. */
interface LinkAction {
    fun startKeywordExperimentActivity()
}
