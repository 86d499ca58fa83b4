/*
 * Request body carrying a birth value as a plain string.
 */
package io.ixteto.core.request

data class UpdateUserBirthDayRequest(val birth: String)
