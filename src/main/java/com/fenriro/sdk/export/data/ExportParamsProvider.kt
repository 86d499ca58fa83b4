package com.fenriro.sdk.export.data

import com.fenriro.sdk.ve.domain.VideoRangeList
import com.fenriro.sdk.ve.effects.Effects
import com.fenriro.sdk.ve.effects.music.MusicEffect

/**
 * Builds one export parameter set per video to be produced from the editing state.
 */
interface ExportParamsProvider {

    /**
     * @return list of [ExportParams] describing the content of the exported videos
     */
    fun provideExportParams(
        effects: Effects,
        videoRangeList: VideoRangeList,
        musicEffects: List<MusicEffect>,
        videoVolume: Float
    ): List<ExportParams>
}
