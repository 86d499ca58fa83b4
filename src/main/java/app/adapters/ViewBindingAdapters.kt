package app.adapters

import app.tracking.TrackerGroup

/** The screens' analytics helpers: each sends an event to the trackers it names ([lz.f0_2.w0]). */
object ViewBindingAdapters {
    @JvmStatic
    fun logEvent(event: TrackerGroup) = lz.f0_2.w0(event)

    @JvmStatic
    fun postEvent(event: TrackerGroup) = lz.f0_2.w0(event)
}
