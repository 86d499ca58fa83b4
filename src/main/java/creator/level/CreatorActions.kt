package creator.level

/** Hands the level info results to the view model (the level screen's ResultCollector). */
typealias LevelInfoCollector = ResultCollector
