package com.fenriro.sdk.ve.analytics

import com.fenriro.sdk.ve.data.aspect.AspectsProvider

/**
 * API-level converter for internal analytics.
 */
class ApiAnalyticsConverter(
    aspectsProvider: AspectsProvider
) : BaseInternalAnalyticsConverter(aspectsProvider)
