package app.setup

import app.editor.dialog.VeBaseActivity
import org.koin.android.ext.android.getKoin
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/** The video SDK screens' setup once the SDK's Koin modules are loaded. */
object ActivitySetup {
    /**
     * Links [activity]'s scope to the SDK's "VEScopeId" scope ([scope], or the one the loaded
     * modules declare when it is null), so the screen's lookups reach the SDK's definitions.
     */
    @JvmStatic
    fun prepare(activity: VeBaseActivity, scope: Scope?) {
        val veScope = scope ?: activity.getKoin().getOrCreateScope("VEScopeId", named("VEScopeId"))
        activity.scopeHolder().setScope(veScope)
    }
}
