/*
 * Final outcome of an export flow: Success carries the exported videos, a bundle and a preview,
 * and Failure carries a cause that may be null.
 */
package com.fenriro.sdk.export.data

import android.os.Bundle

sealed class ExportFlowState {
    // Export states
    data class Success(
        val videoList: List<ExportedVideo>,
        val exportBundle: Bundle,
        val preview: ExportedPreview
    ) : ExportFlowState()
    data class Failure(val exportedTaskException: Throwable?) : ExportFlowState()
}
