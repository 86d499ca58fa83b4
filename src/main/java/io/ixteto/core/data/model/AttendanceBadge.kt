/*
 * A fixed set of three attendance badge kinds, including NONE.
 */
package io.ixteto.core.data.model

enum class AttendanceBadge {
    NONE,
    DOUBLE,
    BONUS
}
