/*
 * Maps a top-level ReplyResponse to a Reply with the same field order and null defaults as
 * ReplyChildMapper.toReply. It hands the child list to ReplyChildMapper.toReplyList, so
 * ReplyChildMapper maps every level below the top.
 */
package io.ixteto.data.repo.remote.response;

import extensions.NullDefaultsKt;
import io.ixteto.core.data.model.response.ProfileResponseKt;
import io.ixteto.core.data.model.response.ReplyResponse;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.inbox2.Reply;
import support.CoroutineSupport;

public abstract class ReplyMapper {
    /**
     * A null response gives a default Reply, and no child list is mapped.
     */
    @NotNull
    public static final Reply toReply(@Nullable ReplyResponse response) {
        return response != null ? new Reply(CoroutineSupport.toInt(response.getId()), CoroutineSupport.toInt(response.getParentId()), CoroutineSupport.toInt(response.getFeedId()), response.getContent() != null ? response.getContent() : "", CoroutineSupport.toInt(response.getLikeCount()), NullDefaultsKt.orFalse(response.isLike()), response.getWrittenDateTime() != null ? response.getWrittenDateTime() : "", ProfileResponseKt.toProfile(response.getProfile()), ReplyChildMapper.toReplyList(response.getChildReplyList())) : new Reply();
    }

}
