package io.ixteto.data.repo.report;

import io.ixteto.core.data.model.BaseResult;

import org.jetbrains.annotations.NotNull;

import kotlin.coroutines.Continuation;

public interface ReportRepo {
    Object report(Integer targetType,
                  Integer reasonId,
                  Integer targetId,
                  @NotNull String content,
                  @NotNull Continuation<? super BaseResult<Boolean>> continuation);
}
