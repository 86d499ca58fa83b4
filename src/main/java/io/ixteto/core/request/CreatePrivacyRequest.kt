package io.ixteto.core.request

/**
 * Body of the profile visibility setting.
 */
data class CreatePrivacyRequest(val isPublic: Boolean)
