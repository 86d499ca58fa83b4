/*
 * Carries a user's profile details; private fields still count in equals, hashCode, toString and
 * copy but cannot be read from outside.
 */
package io.ixteto.core.data.model

data class User(
    private val advertisePushChangeDateTime: String,
    val birth: String,
    val countryNumber: String,
    private val email: String,
    val genderType: String,
    val isAllowMarketingPush: Boolean,
    private val kakaoCertificated: String,
    val phoneNumber: String,
    private val platformType: String,
    private val profileId: Int,
    private val providerType: String,
    private val pushToken: String,
    val regionType: String,
    private val uid: String
)
