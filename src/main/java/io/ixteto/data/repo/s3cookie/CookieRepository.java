package io.ixteto.data.repo.s3cookie;

import io.ixteto.core.data.model.BaseResult;

import org.jetbrains.annotations.NotNull;

import ow.f_2;

/**
 * getCookie uses a continuation, while getCurrentCookie answers directly.
 */
public interface CookieRepository {
    Object getCookie(
            @NotNull
            f_2<? super BaseResult<String>> continuation);

    /**
     * Returns at once with a string declared never null, and takes no continuation.
     */
    @NotNull
    String getCurrentCookie();
}
