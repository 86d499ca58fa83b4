/*
 * Observes the lifecycle of the owner delivered in a ReceiveLifeCycleOwner event and republishes
 * every event except ON_ANY through lifecycleEventsFlow, which starts as null. A
 * StatusBarHeightEvent stores its height in _pageIndex, which is exposed both as pageIndex and as
 * statusBarHeight. keyboardHeight reads pageIndexFlow instead, and effects exposes the base effect
 * flow unfiltered. Both height flows start at 0.
 */
package io.ixteto.base.fragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import flows.asObservable
import app.main.ui.LifeCycleReceiver
import app.main.ui.ReceiveLifeCycleOwner
import app.main.ui.StatusBarHeightEvent
import io.ixteto.data.repo.auth.AuthRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.viewmodel.BaseViewModel

class BaseBindingFragmentViewModel(
    authRepo: AuthRepository,
) :
    BaseViewModel<LifeCycleReceiver>(), LifecycleEventObserver {
    private val lifecycleEvents = MutableStateFlow<Lifecycle.Event?>(null)
    val lifecycleEventsFlow = lifecycleEvents.asObservable()


    private val _pageIndexFlow = MutableStateFlow(0)
    val pageIndexFlow = _pageIndexFlow.asStateFlow()

    /**
     * Holds the latest status bar height despite its name; it stays 0 until the first
     * StatusBarHeightEvent arrives.
     */
    private val _pageIndex: MutableStateFlow<Int> = MutableStateFlow(0)
    private val pageIndexReadOnly: StateFlow<Int> = _pageIndex.asStateFlow()
    val pageIndex: StateFlow<Int> get() = pageIndexReadOnly

    override suspend fun onEvent(event: LifeCycleReceiver) {
        when (event) {
            is LifeCycleReceiver -> {
                // Only these two LifeCycleReceiver subtypes act; any other event is ignored.
                if (event is ReceiveLifeCycleOwner) {
                    event.lifeCycleOwner.lifecycle.run {
                        // Removing before adding keeps a single registration when the same owner
                        // arrives again.
                        removeObserver(this@BaseBindingFragmentViewModel)
                        addObserver(this@BaseBindingFragmentViewModel)
                    }
                } else if (event is StatusBarHeightEvent) {
                    // A height equal to the stored one emits nothing new, because StateFlow skips
                    // equal values.
                    setPageIndex(event.height)
                }
            }
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // ON_ANY is skipped so that only concrete lifecycle states are published.
        if (event != Lifecycle.Event.ON_ANY) {
            lifecycleEvents.value = event
        }
    }

    private fun setPageIndex(newIndex: Int) {
        _pageIndex.value = newIndex
    }

    /** The keyboard height, for the fragment's onKeyboardHeightChanged. */
    val keyboardHeight: StateFlow<Int> get() = pageIndexFlow

    /** The status bar height, for the fragment's onStatusBarHeight. */
    val statusBarHeight: StateFlow<Int> get() = pageIndex

    /** The effects for the fragment's handleEffect. */
    val effects get() = effectFlow
}
