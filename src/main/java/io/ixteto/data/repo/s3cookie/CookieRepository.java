/*
 * Pairs a coroutine-style getCookie resolving to BaseResult<String> with a plain synchronous
 * getCurrentCookie returning a non-null String.
 */
package io.ixteto.data.repo.s3cookie;

import io.ixteto.core.data.model.BaseResult;

import org.jetbrains.annotations.NotNull;

import kotlin.coroutines.Continuation;

public interface CookieRepository {
    Object getCookie(
            @NotNull
            Continuation<? super BaseResult<String>> continuation);

    @NotNull
    String getCurrentCookie();
}
