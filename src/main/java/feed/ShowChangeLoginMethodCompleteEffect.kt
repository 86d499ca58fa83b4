/*
 * Effect carrying a provider string, compared by value as a data class.
 */
package feed

data class ShowChangeLoginMethodCompleteEffect(val provider: String) : Effect

