/*
 * Plants a Logger2 tree into Timber as an AndroidX Startup initializer that declares no
 * dependencies and produces Unit.
 */
package io.ixteto.app.initializer

import android.content.Context
import timber.log.Timber
import logtree.Logger2
import androidx.startup.Initializer

internal class TimberInitializer : Initializer<Unit> {

    override fun create(context: Context) = plantTimber(context)

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()

    private fun plantTimber(context: Context) {
        Timber.plant(Logger2(0))
    }
}
