/*
 * Adapts a Play services OnSuccessListener to a plain Kotlin callback, choosing a branch by the
 * kind set at construction. The result object is passed on as received, with no cast or null
 * check, so callbacks must handle any type.
 */
package io.ixteto.data.repo.auth

import com.google.android.gms.tasks.OnSuccessListener
import io.ixteto.ui.v2.login.LoginActivity
import io.ixteto.ui.v2.login.linkprovider.LinkProviderSelectActivity

internal class SuccessDispatcher(
    val kind: Int,
    val callback: (Any?) -> Unit
) : OnSuccessListener<Any?> {

    /**
     * Every kind passes the result straight to the callback; kinds 1 and 2 first touch their
     * screen's constants.
     */
    override fun onSuccess(result: Any?) {
        // Kinds other than 1 and 2, including negative ones, forward the result directly.
        when (kind) {
            0 -> {
                callback.invoke(result)
            }

            1 -> {
                val i = LoginActivity.DEFAULT_VALUE
                callback.invoke(result)
            }

            2 -> {
                LinkProviderSelectActivity.DEFAULT_STATE
                callback.invoke(result)
            }

            else -> {
                callback.invoke(result)
            }
        }
    }
}
