/*
 * Converts a BaseResponse wrapping a list of RecommendUserResponse into one wrapping a list of
 * CreatorEntity; argument and result are both non-null.
 */
package app.recommend;

import io.ixteto.core.data.model.BaseResponse;
import io.ixteto.core.data.model.CreatorEntity;
import io.ixteto.core.data.model.response.RecommendUserResponse;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface RecommendUserMapper {
    @NotNull
    BaseResponse<List<CreatorEntity>> recommendUserResponseToEntities(
            @NotNull BaseResponse<List<RecommendUserResponse>> from
    );
}
