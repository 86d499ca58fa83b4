package musicdetail

import analytics.AnalyticsRequest

/** A category's sound used from its detail screen ("sound_category_sound_complete"; the index is zero-based). */
fun AnalyticsRequest(profileId: Int, recommendSound: Int, index: Int, isAutoPlay: Boolean) =
    AnalyticsRequest(profileId, recommendSound, index, soundEdited = isAutoPlay)
