/*
 * A single-method interface that builds an ApiClient from the context, base URL and stats
 * collector, so a lambda can implement it.
 */
package com.sendbird.android.internal.di

import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.network.client.ApiClient
import com.sendbird.android.internal.stats.StatCollector

internal fun interface ApiClientProvider {
    fun provide(context: SendbirdContext, baseUrl: String, statsCollector: StatCollector): ApiClient
}
