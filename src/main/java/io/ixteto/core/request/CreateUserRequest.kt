package io.ixteto.core.request

/**
 * Body of POST auth/v1/users: the new profile's nickname and the sign-up consents, in this order.
 */
data class CreateUserRequest(
    val nickname: String,
    val isOver14Years: Boolean,
    val isTermsOfService: Boolean,
    val isPrivacyPolicy: Boolean,
    val isAdvertisePush: Boolean,
)
