/*
 * Turns a response of recommended users into a response of entities, keeping the same header and
 * converting each body item with toEntity; a null body stays null.
 */
package app.recommend

import io.ixteto.core.data.model.BaseResponse
import io.ixteto.core.data.model.response.RecommendUserResponse
import io.ixteto.data.repo.remote.response.toEntity

internal class RecommendUserMapper2 :
    RecommendUserMapper {

    override fun recommendUserResponseToEntities(
        response: BaseResponse<List<RecommendUserResponse>>
    ) = response.run {
        BaseResponse(
            header = this.header,
            body = body?.map { it.toEntity() }
        )
    }

}
