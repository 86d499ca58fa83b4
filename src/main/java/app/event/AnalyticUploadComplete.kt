/*
 * Wraps an AnalyticUpload value so it can travel as a PermissionEvent.
 */
package app.event

import io.ixteto.data.model.AnalyticUpload

data class AnalyticUploadComplete(val analyticUpload: AnalyticUpload) : PermissionEvent
