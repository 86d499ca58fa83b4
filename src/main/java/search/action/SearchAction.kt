package search.action

/**
 * An action sent to the search screens' view models (search browser, its result tabs).
 */
interface SearchAction
