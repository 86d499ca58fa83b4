package app.language2

/** An intent of the language screen's view model (LanguageViewModel). */
interface LanguageAction
