package io.ixteto.data.repo.report;

import io.ixteto.core.data.model.BaseResult;

import org.jetbrains.annotations.NotNull;

import ow.f_2;

public interface ReportRepo {
    Object report(Integer targetType,
                  Integer reasonId,
                  Integer targetId,
                  @NotNull String content,
                  @NotNull f_2<? super BaseResult<Boolean>> continuation);
}
