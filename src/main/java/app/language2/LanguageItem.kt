/*
 * One language option: its code, display name and checked state.
 */
package app.language2

data class LanguageItem(
    val code: String,
    val name: String,
    val checked: Boolean
)
