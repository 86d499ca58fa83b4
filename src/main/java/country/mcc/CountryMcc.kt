package country.mcc

/** A country and its mobile country code (CountryMCC), under the name most of its users give it. */
typealias CountryMcc = CountryMCC
