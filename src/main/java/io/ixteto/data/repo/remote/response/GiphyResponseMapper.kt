/*
 * Copies Giphy API response objects field by field into the app's Giphy models. It recurses from
 * the top-level response through each GIF, its rendition set and each rendition image, and also
 * converts the pagination block. Nullable parts such as images or a single rendition stay null
 * instead of getting defaults.
 */
package io.ixteto.data.repo.remote.response

import io.ixteto.core.data.model.response.GiphyImageModelResponse
import io.ixteto.core.data.model.response.GiphyImageSetModelResponse
import io.ixteto.core.data.model.response.GiphyModelResponse
import io.ixteto.core.data.model.response.GiphyPaginationResponse
import io.ixteto.core.data.model.response.GiphyResponse
import app.inbox2.GiphyData
import app.inbox2.GiphyImageModel
import app.inbox2.GiphyImageSetModel
import app.inbox2.GiphyModel
import app.inbox2.GiphyPagination

fun GiphyResponse.toGiphyData() =
    GiphyData(
        data = this.data.map { it.toGiphyModel() },
        pagination = this.pagination.toGiphyPagination()
    )

fun GiphyModelResponse.toGiphyModel() =
    GiphyModel(
        type = this.type,
        id = this.id,
        url = this.url,
        slug = this.slug,
        images = this.images?.toGiphyImageSetModel()
    )

/**
 * Only original, fixed_width_downsampled and preview_gif are carried over. Each is converted on
 * its own, so one missing rendition does not affect the others.
 */
fun GiphyImageSetModelResponse.toGiphyImageSetModel() =
    GiphyImageSetModel(
        original = this.original?.toGiphyImageModel(),
        fixed_width_downsampled = this.fixed_width_downsampled?.toGiphyImageModel(),
        preview_gif = this.preview_gif?.toGiphyImageModel()
    )

fun GiphyImageModelResponse.toGiphyImageModel() =
    GiphyImageModel(
        height = this.height,
        width = this.width,
        size = this.size,
        url = this.url,
        mp4_size = this.mp4_size,
        mp4 = this.mp4,
        webp_size = this.webp_size,
        webp = this.webp,
        frames = this.frames,
        hash = this.hash,
    )

fun GiphyPaginationResponse.toGiphyPagination() =
    GiphyPagination(
        total_count = this.total_count,
        count = this.count,
        offset = this.offset
    )
