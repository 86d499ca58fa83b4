package app.di

import com.google.android.exoplayer2.upstream.cache.Cache as CacheSource
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition that builds a [CacheSource] for the given [label].
 */
class ScopedDefinitionLambda(@JvmField val label: String, @JvmField val kind: Int) :
    Lambda<CacheSource>(2), Function2<Scope, ParametersHolder, CacheSource> {
    /**
     * Both branches build the same source, so the value of kind does not change the result; only
     * the label differs between instances.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): CacheSource = when (kind) {
        0 -> AppModule.createExoCacheSource(scope.androidApplication(), label)
        else -> AppModule.createExoCacheSource(scope.androidApplication(), label)
    }

}
