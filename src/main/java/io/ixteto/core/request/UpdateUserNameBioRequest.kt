/*
 * Request body combining a name and an introduce string in one.
 */
package io.ixteto.core.request

data class UpdateUserNameBioRequest(val name: String, val introduce: String)
