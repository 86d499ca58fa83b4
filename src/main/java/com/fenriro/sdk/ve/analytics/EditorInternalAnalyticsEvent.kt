/*
 * Defines the editor's analytics events: ExportFinished reports the exported videos' info together
 * with whether the export succeeded.
 */
package com.fenriro.sdk.ve.analytics

import com.fenriro.sdk.core.analytics.InternalAnalyticsEvent
import com.fenriro.sdk.ve.data.VideoInfo

sealed class EditorInternalAnalyticsEvent : InternalAnalyticsEvent {
    data class ExportFinished(
        val info: List<VideoInfo>,
        val exportSuccess: Boolean,
    ) : EditorInternalAnalyticsEvent()
}
