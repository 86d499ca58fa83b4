/*
 * Declares two suspend calls with no input besides the Continuation. One yields a Double in a
 * BaseResult, the other a list of MaxWtePointPerLevel entries.
 */
package io.ixteto.data.repo.point;

import io.ixteto.core.data.model.BaseResult;
import io.ixteto.core.data.model.MaxWtePointPerLevel;

import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface PointApi {
    Object getTodayWTEPoint(@NotNull Continuation<? super BaseResult<Double>> $result);
    Object getMaxWTEPointPerLevel(@NotNull Continuation<? super BaseResult<? extends List<MaxWtePointPerLevel>>> $result);
}
