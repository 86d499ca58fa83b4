package app.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

/** Runs [startJobsCoroutine] while the fragment is at least created. */
suspend fun HomeNavFragment.startLifecycle() {
    // Same CREATED minimum as createdLifecycle, but this one runs startJobsCoroutine.
    this.repeatOnLifecycle(Lifecycle.State.CREATED) { startJobsCoroutine() }
}
