package pickaction

/** The pick guide's "go" button: the guide's feed is loaded (the pick detail view model's LoadGuideIntent). */
typealias PickAction = pickdetail.LoadGuideIntent

/** The pick guide's state: the id of the guide's feed, as the database holds it (0 when it holds none). */
data class PickIndex(val guideFeedId: Int)
