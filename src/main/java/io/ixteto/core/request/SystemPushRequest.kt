/*
 * Request body with one flag, serialized under the JSON key isPush.
 */
package io.ixteto.core.request

import com.squareup.moshi.Json

data class SystemPushRequest(@Json(name = "isPush")
                             val isPush: Boolean)
