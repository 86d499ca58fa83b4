package app.attendance.intent

import io.ixteto.core.data.model.response.BlockUser

/**
 * The BlockItem Item - Sub class of the Attendance intent
 */
data class BlockItem(override val id: String, val blockUser: BlockUser): AttendanceIntent
