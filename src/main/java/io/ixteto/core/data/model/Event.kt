package io.ixteto.core.data.model

/**
 * 이벤트 기본 정보
 */
data class Event(
        val id: Int = 0,
        val imageUrl: String = "", // 이미지 url
        val linkUrl: String = "", // 이벤트 링크 url
        val clickTrackingCode: String = "",
        val startDateTime: String = "", // 시작 시간
        val endDateTime: String = "", // 종료 시간
        val isEnd: Boolean = false // 이벤트 종료 여부
)
