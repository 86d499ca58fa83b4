/*
 * Resumes the suspended pushToken call of AuthRepositoryImpl. It keeps the state-machine label and
 * the delivered result, then re-enters pushToken with null and itself as the continuation.
 */
package io.ixteto.data.repo.auth;

import org.jetbrains.annotations.NotNull;

public final class VideoRatioCreator extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    int label;
    Object result;

    final AuthRepositoryImpl repository;

    public VideoRatioCreator(AuthRepositoryImpl repository, kotlin.coroutines.Continuation<Object> continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return repository.pushToken(null, this);
    }
}
