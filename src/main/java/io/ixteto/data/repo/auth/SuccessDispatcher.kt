package io.ixteto.data.repo.auth

import com.google.android.gms.tasks.OnSuccessListener
import io.ixteto.ui.v2.login.LoginActivity
import io.ixteto.ui.v2.login.linkprovider.LinkProviderSelectActivity

internal class SuccessDispatcher(
    val kind: Int,
    val callback: (Any?) -> Unit
) : OnSuccessListener<Any?> {

    /**
     * Kind 0 goes through ProfileLoginCall's token handling; kinds 1, 2 and any other value pass
     * the result straight to the callback.
     */
    override fun onSuccess(result: Any?) {
        when (kind) {
            0 -> {
                ProfileLoginCall.invokeTokenCallback(result, callback)
            }

            1 -> {
                val i = LoginActivity.DEFAULT_VALUE
                callback.invoke(result)
            }

            2 -> {
                LinkProviderSelectActivity.defaultCode
                callback.invoke(result)
            }

            else -> {
                callback.invoke(result)
            }
        }
    }
}
