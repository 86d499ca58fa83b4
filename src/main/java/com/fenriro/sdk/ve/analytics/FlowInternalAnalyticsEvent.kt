/*
 * Defines the flow analytics events: VideoEditorOpened records which entry point opened the video
 * editor.
 */
package com.fenriro.sdk.ve.analytics

import com.fenriro.sdk.core.analytics.InternalAnalyticsEvent
import com.fenriro.sdk.ve.domain.EntryPoint

sealed class FlowInternalAnalyticsEvent : InternalAnalyticsEvent {

    data class VideoEditorOpened(val entryPoint: EntryPoint) : FlowInternalAnalyticsEvent()

}
