/*
 * Extends the base conversion with extra events and keys. Export-finished events get the
 * deserialized camera effects placed before the base properties. Editor-opened events get the
 * lowercased entry point name plus SDK info. Every other event gives an empty map.
 */
package com.fenriro.sdk.ve.analytics

import com.fenriro.sdk.core.analytics.InternalAnalyticsEvent
import com.fenriro.sdk.core.data.SessionSerializer
import com.fenriro.sdk.core.license.buildVideoEditorSdkInfo
import com.fenriro.sdk.ve.data.aspect.AspectsProvider

class FenriroAnalyticConverter(
    private val sessionSerializer: SessionSerializer,
    aspectsProvider: AspectsProvider
) : BaseInternalAnalyticsConverter(aspectsProvider) {

    override fun convert(event: InternalAnalyticsEvent): Map<String, Any?> {
        val props = super.convert(event)
        return when (event) {
            is EditorInternalAnalyticsEvent.ExportFinished -> {
                // Base properties sit on the right, so they win on any key clash, and the set
                // removes repeated camera effects.
                mapOf(KEY_CAMERA_EFFECTS to sessionSerializer.deserializeCameraEffects().toSet()) + props
            }
            is FlowInternalAnalyticsEvent.VideoEditorOpened -> {
                // The base result is not used here, because the base returns an empty map for this
                // event.
                mapOf(KEY_ENTRY_POINT to event.entryPoint.name.lowercase()) + buildVideoEditorSdkInfo()
            }
            else -> emptyMap()
        }
    }

    companion object {
        private const val KEY_CAMERA_EFFECTS = "camera_effects"
        private const val KEY_ENTRY_POINT = "entry_point"
    }
}
