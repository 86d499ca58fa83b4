package app.video

import io.ixteto.core.data.model.UploadVideo

/** The backend's answer to a new video post: the presigned URLs for its video and thumbnail. */
typealias VideoFeedResponse = UploadVideo
