package app.mcc

import country.mcc.CountryMCC

/** A country's mobile country code entry, as the code picker's filter names it. */
typealias Mcc = CountryMCC

/** The country's name, which the picker matches ignoring case. */
val CountryMCC.name: String get() = countryName

/** The dialling code, which the picker matches against typed digits. */
val CountryMCC.code: String get() = mcc

/** The row key: the country's code. */
val CountryMCC.id: String get() = countryCode
