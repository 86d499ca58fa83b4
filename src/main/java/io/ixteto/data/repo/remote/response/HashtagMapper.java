/*
 * Maps hashtag responses to two models: toEntities and toEntity build a two-field HashtagEntity,
 * and toHashTag and toModel build the full HashTag. Every method accepts null and returns a
 * non-null value, using an empty list, an empty name or a default HashTag.
 */
package io.ixteto.data.repo.remote.response;

import io.ixteto.core.data.model.HashTag;
import io.ixteto.core.data.model.feed.HashtagEntity;
import io.ixteto.core.data.model.response.HashtagResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import support.CoroutineSupport;

public abstract class HashtagMapper {
    @NotNull
    public static final List<HashtagEntity> toEntities(@Nullable List<HashtagResponse> list) {
        List<HashtagEntity> entities;
        if (list != null) {
            // For any Collection, collectionSizeOrDefault returns its size, so the 10 is unused
            // here. Each element, null included, yields one entity in input order.
            entities = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
            for (HashtagResponse response : list) {
                entities.add(toEntity(response));
            }
        } else {
            entities = null;
        }
        // A null input returns Kotlin's shared read-only EmptyList, while any non-null input, even
        // an empty one, returns a new ArrayList. Callers should not rely on modifying the result.
        return entities == null ? (List) EmptyList.INSTANCE : entities;
    }

    @NotNull
    public static final HashtagEntity toEntity(@Nullable HashtagResponse response) {
        // A null response or null name still builds an entity with name "". For example, id 7 with
        // name null gives an entity from toInt(7) and "".
        return new HashtagEntity(CoroutineSupport.toInt(response != null ? response.getId() : null), response != null && response.getName() != null ? response.getName() : "");
    }

    @NotNull
    public static final HashTag toHashTag(@Nullable HashtagResponse response) throws IOException {
        // Same as toModel but never maps feeds, always using an empty list. A null response gives
        // a HashTag built with all five fields at their defaults.
        return response != null ? new HashTag(CoroutineSupport.toInt(response.getId()), response.getName() != null ? response.getName() : "", CoroutineSupport.toInt(response.getFeedCount()), (List) EmptyList.INSTANCE, FeedInfoMapper.toFeedInfo(response.getPlay())) : new HashTag();
    }

    @NotNull
    public static final HashTag toModel(@Nullable HashtagResponse response) throws IOException {
        // Feeds are mapped through FeedMapperKt.toFeeds, and play through
        // FeedInfoMapper.toFeedInfo, which yields null when play is null.
        return response != null ? new HashTag(CoroutineSupport.toInt(response.getId()), response.getName() != null ? response.getName() : "", CoroutineSupport.toInt(response.getFeedCount()), FeedMapperKt.toFeeds(response.getFeedList()), FeedInfoMapper.toFeedInfo(response.getPlay())) : new HashTag();
    }

}
