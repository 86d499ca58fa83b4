package app.home

import androidx.lifecycle.Lifecycle
import gc.l_2

/** Runs [observeJobsCoroutine] while the fragment is at least created. */
suspend fun HomeNavFragment.createdLifecycle() {
    // Inside the block this fragment is the receiver of observeJobsCoroutine.
    l_2.x0(this, Lifecycle.State.CREATED) { observeJobsCoroutine() }
}
