package app.adapters

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.tracking.TrackerGroup
import kotlinx.coroutines.CoroutineScope

/** The screens' analytics helpers: each sends an event to the trackers it names ([lz.f0_2.trackEvent]). */
object ViewBindingAdapters {
    @JvmStatic
    fun logEvent(event: TrackerGroup) = lz.f0_2.trackEvent(event)

    @JvmStatic
    fun postEvent(event: TrackerGroup) = lz.f0_2.trackEvent(event)

    /** A view model's coroutine scope (the pick detail screen's paging launches in it). */
    @JvmStatic
    fun viewModelScope(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
}
