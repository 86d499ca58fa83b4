/*
 * Converts a possibly null UserResponse into User, copying each field one to one after replacing
 * nulls.
 */
@file:JvmName("UserResponseKt")

package io.ixteto.core.data.model.response

import extensions.orFalse
import io.ixteto.core.data.model.User
import extensions.orZero

/**
 * profileId is non-null in the response, but the safe call on a null receiver makes it Int?, which
 * is why orZero is needed; isAdvertisePush is stored as isAllowMarketingPush.
 */
fun UserResponse?.toUser() = User(
    advertisePushChangeDateTime = this?.advertisePushChangeDateTime.orEmpty(),
    birth = this?.birth.orEmpty(),
    countryNumber = this?.countryNumber.orEmpty(),
    email = this?.email.orEmpty(),
    genderType = this?.genderType.orEmpty(),
    isAllowMarketingPush = this?.isAdvertisePush.orFalse(),
    kakaoCertificated = this?.kakaoCertificated.orEmpty(),
    phoneNumber = this?.phoneNumber.orEmpty(),
    platformType = this?.platformType.orEmpty(),
    profileId = this?.profileId.orZero(),
    providerType = this?.providerType.orEmpty(),
    pushToken = this?.pushToken.orEmpty(),
    regionType = this?.regionType.orEmpty(),
    uid = this?.uid.orEmpty()
)
