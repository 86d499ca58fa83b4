package modules

import app.di.ViewModelDefinition
import app.profile3.PersonalProfileViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.qualifier.named

/**
 * The Koin module of the personal profile screens: a scope named [scopeId] that holds the
 * personal profile view model under the same name, shared by the profile tab and the edit
 * profile screens that link the scope (kind 17); kind 15 is the liked-videos tab's scope with its
 * view model.
 */
class ProfileModuleDefinition(private val scopeId: String, private val kind: Int) : (Module) -> Unit {
    override fun invoke(module: Module) {
        if (kind == 15) {
            // The liked-videos tab's view model, looked up as a ViewModel under the tab's scope id.
            module.scope(named(scopeId)) {
                scoped<androidx.lifecycle.ViewModel>(named(scopeId)) {
                    app.mivivex.MiviVexViewModel(
                        get(), androidContext(), get(), get(), get(), get(),
                        get(), get(), get(), get(), get(), get(),
                    )
                }
            }
            return
        }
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
