/*
 * Supplies Koin with a Cache that AppModule.createExoCacheSource builds from the running
 * Application and the label fixed at construction.
 */
package app.di

import com.google.android.exoplayer2.upstream.cache.Cache
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition that builds a [Cache] for the given [label].
 */
class ScopedDefinitionLambda(@JvmField val label: String, @JvmField val kind: Int) :
    Lambda<Cache>(2), Function2<Scope, ParametersHolder, Cache> {
    /**
     * Koin must have been started with an Android application. The label passes through unchanged,
     * so each label gets its own cache creation call.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Cache = when (kind) {
        0 -> AppModule.createExoCacheSource(scope.androidApplication(), label)
        else -> AppModule.createExoCacheSource(scope.androidApplication(), label)
    }

}
