/*
 * Declares one suspend call with no input besides its Continuation, yielding a BaseResult that
 * wraps a list of CreatorEntity.
 */
package io.ixteto.data.repo.recommenduser;

import io.ixteto.core.data.model.BaseResult;
import io.ixteto.core.data.model.CreatorEntity;

import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface RecommendUserApi {
    Object getRecommendUserList(@NotNull Continuation<? super BaseResult<? extends List<CreatorEntity>>> $result);
}
