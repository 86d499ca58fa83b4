package app.scope

import org.koin.core.Koin
import org.koin.core.context.GlobalContext
import org.koin.core.scope.Scope

/** The Koin scopes open now, looked up by their id. */
class OpenScopes(private val koin: Koin) {
    fun findScope(scopeId: String): Scope? = koin.getScopeOrNull(scopeId)
}

fun getScopeRegistry(): OpenScopes = OpenScopes(GlobalContext.get())
