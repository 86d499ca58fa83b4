package app.signup.state

import io.ixteto.ui.v2.authentication.signup.SignUpActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

    /**
     * Restarts ShowMessageCoroutine each time CREATED is reached, and cancels it at DESTROYED.
     */
    suspend fun SignUpActivity.collectOnCreated() =
        repeatOnLifecycle(Lifecycle.State.CREATED) { ShowMessageCoroutine(this@collectOnCreated).run() }
