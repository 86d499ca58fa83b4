/*
 * Request body carrying a gender type given as a string.
 */
package io.ixteto.core.request

data class UpdateUserGenderRequest(val genderType: String)
