/*
 * Province list parameters, which are the country query's fields plus countryGeoId; toString
 * prints them under the Params label.
 */
package app.region

data class ProvinceQuery(val countryCode: String, val offset: Int, val languageCode: String, val countryGeoId: Int) {
    override fun toString(): String =
        "Params(countryCode=$countryCode, offset=$offset, languageCode=$languageCode, countryGeoId=$countryGeoId)"
}
