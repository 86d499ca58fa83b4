package usecase

/** The search tab's name for the popular keywords' use case. */
typealias GetRecommendedSearchKeywordsUseCase = app.editor.engine.PopularSearchFlow
