/*
 * Holds a list of untyped items in an immutable data class, compared by value.
 */
package action

data class BindFAQ(val data: List<Any>)
