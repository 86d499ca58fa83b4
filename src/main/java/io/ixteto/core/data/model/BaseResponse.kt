package io.ixteto.core.data.model

import com.squareup.moshi.JsonClass

// 서버 api response 가 header body 로 함께 오기에, 적합한 형태로 parsing 하기 위한 용도로 제작
@JsonClass(generateAdapter = true)
data class BaseResponse<T>(
    val header: HeaderResponse?,
    val body: T?,
)
