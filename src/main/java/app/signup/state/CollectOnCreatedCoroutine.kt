package app.signup.state

import io.ixteto.ui.v2.authentication.signup.SignUpActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

    /**
     * Restarts SignUpActivityCollector each time CREATED is reached, and cancels it at DESTROYED.
     */
    suspend fun SignUpActivity.collectOnCreated() =
        repeatOnLifecycle(Lifecycle.State.CREATED) { (SignUpActivityCollector(this@collectOnCreated, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit).invoke(this) }

/** Runs [collectOnCreated] for [activity], as a coroutine of the screen. */
class CollectOnCreatedCoroutine(private val activity: SignUpActivity, continuation: kotlin.coroutines.Continuation<*>?) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        activity.collectOnCreated()
    }
}
