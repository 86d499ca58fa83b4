/*
 * Declares two suspend calls: one with no input yields a BaseResult of Boolean, and one taking
 * provider and link Strings yields a BaseResult of String.
 */
package io.ixteto.data.repo.linkprovider;

import io.ixteto.core.data.model.BaseResult;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface LinkProviderApi {
    Object changingProvider(@NotNull Continuation<? super BaseResult<Boolean>> $result);
    Object changingOtherProvider(@NotNull String provider, @NotNull String link, @NotNull Continuation<? super BaseResult<String>> $result);
}
