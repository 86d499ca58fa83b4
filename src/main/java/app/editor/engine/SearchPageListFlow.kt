package app.editor.engine

/**
 * A search page's list.
 * Named only by the Koin definition in app/di2/ModuleFactories2 (searchRanker) and by its decompiled
 * frame FilterStepContinuationK, whose collectSearchPageList body is not in the tree; no file reads a
 * member of it, so it holds only what the definition hands its constructor.
 */
class SearchPageListFlow(private val source: Any)
