package io.ixteto.core.data.model

import od.k_2
import od.p_2

/**
 * Each field is nullable with a default, so a header missing from the input falls back to false or
 * "".
 */
@p_2(generateAdapter = true)
data class HeaderResponse(
    @k_2(name = "isSuccessful")
    val isSuccess: Boolean? = false,
    @k_2(name = "errorCode")
    val errorCode: String? = "",
    @k_2(name = "errorMessage")
    val errorMessage: String? = ""
)
