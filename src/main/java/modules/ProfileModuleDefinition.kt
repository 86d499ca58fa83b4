package modules

import app.di.ViewModelDefinition
import app.profile3.PersonalProfileViewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.named

/**
 * The Koin module of the personal profile screens: a scope named [scopeId] that holds the
 * personal profile view model under the same name, shared by the profile tab and the edit
 * profile screens that link the scope. [kind] 17 is the only module this builds.
 */
class ProfileModuleDefinition(private val scopeId: String, private val kind: Int) : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.scope(named(scopeId)) {
            scoped(named(scopeId)) { params -> ViewModelDefinition.LOGIN.invoke(this, params) as PersonalProfileViewModel }
        }
    }
}

/** The screens' modules under the name the other profile screen uses. */
object ModuleBuilder {
    /** The module of [activity]'s session: the scope named after its scope id. */
    fun forActivity(activity: app.actions.TrackedActivity): Module =
        org.koin.dsl.module { scope(named(activity.scopeId)) { } }
}
