/*
 * An immutable value pairing a country code and name with an mcc string.
 */
package country.mcc

data class CountryMCC(
    val countryCode: String,
    val countryName: String,
    val mcc: String
)
