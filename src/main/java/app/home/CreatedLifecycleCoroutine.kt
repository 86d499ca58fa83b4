package app.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

/** Runs [observeJobsCoroutine] while the fragment is at least created. */
suspend fun HomeNavFragment.createdLifecycle() {
    // Inside the block this fragment is the receiver of observeJobsCoroutine.
    this.repeatOnLifecycle(Lifecycle.State.CREATED) { observeJobsCoroutine() }
}
