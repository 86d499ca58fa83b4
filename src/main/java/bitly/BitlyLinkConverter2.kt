/*
 * Wraps a shortened-link response in a BaseResponse, with the header HeaderResponse(true) only
 * when the link is non-empty and a null header otherwise.
 */
package bitly

import io.ixteto.core.data.model.BaseResponse
import io.ixteto.core.data.model.HeaderResponse
import io.ixteto.core.data.model.response.BitlyResponse

class BitlyLinkConverter2 : BitlyLinkConverter {

    override fun bitlyResponseToLink(response: BitlyResponse): BaseResponse<String> =
        if (response.link.isNotEmpty()) BaseResponse(
            HeaderResponse(true),
            response.link
        ) else BaseResponse(null, response.link)

}
