package app.home

import androidx.lifecycle.Lifecycle
import gc.l_2

/** Runs [startJobsCoroutine] while the fragment is at least created. */
suspend fun HomeNavFragment.startLifecycle() {
    // Same CREATED minimum as createdLifecycle, but this one runs startJobsCoroutine.
    l_2.x0(this, Lifecycle.State.CREATED) { startJobsCoroutine() }
}
