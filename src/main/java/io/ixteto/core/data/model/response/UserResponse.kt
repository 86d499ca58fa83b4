/*
 * Moshi JSON shape of an account record. Every field is nullable except profileId, so the
 * generated adapter throws JsonDataException when profileId is missing or null, failing the whole
 * parse instead of defaulting it. The strings arrive unparsed, so birth and the change date stay
 * in whatever text form the server sends.
 */
package io.ixteto.core.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserResponse(
    @Json(name = "advertisePushChangeDateTime") val advertisePushChangeDateTime: String?,
    @Json(name = "birth") val birth: String?,
    @Json(name = "countryNumber") val countryNumber: String?,
    @Json(name = "email") val email: String?,
    @Json(name = "genderType") val genderType: String?,
    @Json(name = "isAdvertisePush") val isAdvertisePush: Boolean?,
    @Json(name = "kakaoCertificated") val kakaoCertificated: String?,
    @Json(name = "phoneNumber") val phoneNumber: String?,
    @Json(name = "platformType") val platformType: String?,
    @Json(name = "profileId") val profileId: Int,
    @Json(name = "providerType") val providerType: String?,
    @Json(name = "pushToken") val pushToken: String?,
    @Json(name = "regionType") val regionType: String?,
    @Json(name = "uid") val uid: String?
)
