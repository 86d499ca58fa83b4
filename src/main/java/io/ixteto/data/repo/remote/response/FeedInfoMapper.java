/*
 * Converts a nullable FeedInfoResponse into the FeedInfo model. Each null String field becomes an
 * empty string, the id goes through CoroutineSupport.toInt, and the sound goes through
 * SoundMapper.toSound.
 */
package io.ixteto.data.repo.remote.response;

import io.ixteto.core.data.model.FeedInfo;
import io.ixteto.core.data.model.response.FeedInfoResponse;

import java.io.IOException;

import org.jetbrains.annotations.Nullable;

import support.CoroutineSupport;

public abstract class FeedInfoMapper {
    /**
     * Callers must handle the declared IOException; HashtagMapper.toHashTag and toModel declare it
     * because they call this. Example: description null and name "Rock" give description "" and
     * name "Rock".
     */
    @Nullable
    public static final FeedInfo toFeedInfo(@Nullable FeedInfoResponse response) throws IOException {
        // A null response maps to null, not to an empty FeedInfo. The feed count is left at 0.
        return response != null ? new FeedInfo(response.getDescription() != null ? response.getDescription() : "", response.getFeedClickTrackingCode() != null ? response.getFeedClickTrackingCode() : "", CoroutineSupport.toInt(response.getId()), response.getJoinTrackingCode() != null ? response.getJoinTrackingCode() : "", response.getName() != null ? response.getName() : "", SoundMapper.toSound(response.getSound()), response.getThumbnailUrl() != null ? response.getThumbnailUrl() : "", response.getUploadTrackingCode() != null ? response.getUploadTrackingCode() : "", 0) : null;
    }

}
