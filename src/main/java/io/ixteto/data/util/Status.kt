/*
 * Marks an operation as successful, failed with an error, or still loading.
 */
package io.ixteto.data.util

enum class Status {
    SUCCESSFUL,
    ERROR,
    LOADING
}
