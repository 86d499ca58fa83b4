/*
 * Declares one coroutine-style call, deleteReply, taking an int id and resolving to a
 * BaseResult<Boolean>.
 */
package io.ixteto.data.repo.reply;

import io.ixteto.core.data.model.BaseResult;

import org.jetbrains.annotations.NotNull;

import kotlin.coroutines.Continuation;

public interface ReplyRepository {
    Object deleteReply(
            int id,
            @NotNull
            Continuation<? super BaseResult<Boolean>> continuation);
}
