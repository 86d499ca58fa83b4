/*
 * Composite initializer that passes the Application to each wrapped step in turn, in constructor
 * argument order.
 */
package io.ixteto.app.initializer

import android.app.Application

internal class AppInitializerImpl(vararg initializers: AppInitializer) : AppInitializer {

    private val initializers = initializers

    override fun init(application: Application) {
        initializers.forEach { it.init(application) }
    }
}
