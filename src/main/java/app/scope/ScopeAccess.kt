package app.scope

import androidx.fragment.app.Fragment
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

/** A fragment's Koin scope, looked up in the order the profile tabs pass the lookup's parts. */
class ScopeAccess(private val scope: Scope) {
    fun get(parameters: (() -> ParametersHolder)?, clazz: KClass<*>, qualifier: Qualifier?): Any =
        scope.get(clazz, qualifier, parameters)

    companion object {
        fun of(fragment: Fragment): ScopeAccess = ScopeAccess(fragment.getKoinScope())
    }
}
