package io.ixteto.core.request

/**
 * Body of the marketing push consent.
 */
data class MarketingPushRequest(val isAllow: Boolean)
