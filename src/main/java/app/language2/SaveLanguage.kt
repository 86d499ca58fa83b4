/*
 * Language action that carries the code of the language to save.
 */
package app.language2

data class SaveLanguage(
    val lang: String
) : LanguageAction
