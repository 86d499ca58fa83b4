package ui.mccsearch

import country.mcc.CountryMCC
import java.text.Normalizer
import java.util.Locale

// The country picker's view of a country and of the query: the calling code (icc), the ISO code,
// the English name without accents for matching.

typealias Country = CountryMCC

/** The query's prefix of a calling code. */
const val JSON_FIELD_PLUS = "+"

object Constants {
    /** What separates the query's words. */
    const val WHITE_SPACE = "\\s+"
}

val CountryMCC.icc: String get() = mcc

val CountryMCC.iso: String get() = countryCode

/** The country's English name in upper case without accents (the query's words must start it). */
val CountryMCC.searchableUniCodeEnglishName: String
    get() = Locale("", countryCode).getDisplayCountry(Locale.ENGLISH).uppercase().normalizeDiacritic()

/** The text without its accents (É becomes E). */
fun String.normalizeDiacritic(): String = Normalizer.normalize(this, Normalizer.Form.NFD).replace(Regex("\\p{Mn}+"), "")
