/*
 * Koin definition building an ApiAnalyticsConverter, typed as the internal analytics event
 * converter.
 */
package com.fenriro.sdk.ve.di

import com.fenriro.sdk.core.analytics.InternalSdkAnalytics
import com.fenriro.sdk.ve.analytics.ApiAnalyticsConverter
import com.fenriro.sdk.ve.data.aspect.AspectsProvider

/**
 * Resolves AspectsProvider by type alone, with no qualifier and no parameters.
 */
val ApiAnalyticsConverterDefinition: org.koin.core.scope.Scope.(org.koin.core.parameter.ParametersHolder) -> InternalSdkAnalytics.InternalAnalyticsEventConverter = {
    ApiAnalyticsConverter(get<AspectsProvider>(null, null))
}
