package app.search.action

/**
 * The result tabs' actions ([ShowShimmer], [StartSearch]); they are search actions like the browser's.
 */
interface SearchAction : search.action.SearchAction
