/*
 * Supplies a dependency from Koin's root scope on demand, chosen by kind: 0 yields AppViewModel,
 * and any other value yields AuthLocalRepo.
 */
package messaging

import app.di.get
import org.koin.core.context.GlobalContext
import feed.AppViewModel
import io.ixteto.app.service.AppFirebaseMessagingService
import app.prefs2.AuthLocalRepo
import kotlin.jvm.internal.Lambda

class ServiceProviderLambda(
    private val service: AppFirebaseMessagingService, val kind: Int
) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                // Each invoke asks the root scope again, so whether the same instance returns
                // depends on its Koin definition.
                GlobalContext.get().scopeRegistry.rootScope.get(null, AppViewModel::class, null) as AppViewModel
            }

            else -> {
                GlobalContext.get().scopeRegistry.rootScope.get(null, AuthLocalRepo::class, null) as AuthLocalRepo
            }
        }
    }
}
