/*
 * Wraps a StatusData value so it can be delivered as a MainActivityEffect.
 */
package app.event

import io.ixteto.core.data.model.StatusData

data class ChangeStatusBarLight(val statusData: StatusData):MainActivityEffect
