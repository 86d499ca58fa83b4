// Stand-in for the Kakao SDK's errors (com.kakao.sdk:v2-common is not served): the failure kinds that
// the app tells apart. The stand-in reports KakaoTalk as not installed.
package com.kakao.sdk.common.model

open class KakaoSdkError(message: String?) : RuntimeException(message)

enum class ClientErrorCause { Cancelled, NotSupported }

class ClientError(val reason: ClientErrorCause, message: String? = null) : KakaoSdkError(message ?: reason.name)
