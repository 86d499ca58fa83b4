/*
 * Maps nested reply responses to Reply models by mutual recursion. toReply maps one response and
 * passes its child list to toReplyList, which calls toReply on each element. The whole tree is
 * mapped, and recursion depth follows the nesting depth of the response.
 */
package io.ixteto.data.repo.remote.response;

import extensions.NullDefaultsKt;
import io.ixteto.core.data.model.response.ProfileResponseKt;
import io.ixteto.core.data.model.response.ReplyChildResponse;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.inbox2.Reply;
import support.CoroutineSupport;

public abstract class ReplyChildMapper {
    @NotNull
    public static final Reply toReply(@Nullable ReplyChildResponse response) {
        // A null response yields a default Reply. Otherwise null content and written-date values
        // become "", and recursion stops wherever a childReplyList is null or empty.
        return response != null ? new Reply(CoroutineSupport.toInt(response.getId()), CoroutineSupport.toInt(response.getParentId()), CoroutineSupport.toInt(response.getFeedId()), response.getContent() != null ? response.getContent() : "", CoroutineSupport.toInt(response.getLikeCount()), NullDefaultsKt.orFalse(response.isLike()), response.getWrittenDateTime() != null ? response.getWrittenDateTime() : "", ProfileResponseKt.toProfile(response.getProfile()), toReplyList(response.getChildReplyList())) : new Reply();
    }

    @NotNull
    public static final List<Reply> toReplyList(@Nullable List<ReplyChildResponse> list) {
        List<Reply> replies;
        if (list != null) {
            replies = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
            for (ReplyChildResponse response : list) {
                replies.add(toReply(response));
            }
        } else {
            replies = null;
        }
        // A null list gives the read-only EmptyList. A non-null list gives a new ArrayList of the
        // same length, one Reply per element even when the element is null.
        return replies == null ? (List) EmptyList.INSTANCE : replies;
    }

}
