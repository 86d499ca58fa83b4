/*
 * A fixed set of three attendance states: MISSED, PASSED and INCOMING.
 */
package io.ixteto.core.data.model

enum class AttendanceState {
    MISSED,
    PASSED,
    INCOMING
}
