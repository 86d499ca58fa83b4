package bitly;

import io.ixteto.core.data.model.BaseResponse;
import io.ixteto.core.data.model.response.BitlyResponse;

import org.jetbrains.annotations.NotNull;

/**
 * [BitlyLinkConverter]는 Bitly 서버 응답(BitlyResponse)을 링크(String)로 변환합니다.
 */
public interface BitlyLinkConverter {

    /**
     * BitlyResponse를 받아 링크 문자열로 변환합니다.
     *
     * @param bitlyResponse Bitly 서버 응답
     * @return 링크가 포함된 BaseResponse
     */
    @NotNull
    BaseResponse<String> bitlyResponseToLink(
            @NotNull BitlyResponse bitlyResponse
    );
}
